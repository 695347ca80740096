// Stand-in for the simulation library's ControlButton: a JButton that calls its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

public class ControlButton extends ControlSwingElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(event -> act("action")); }

  @Override
  public Object getObject() { return button; }
}
