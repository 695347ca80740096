// Stand-in for the simulation library's ControlMenuItem: a JMenuItem that calls its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JMenuItem;

public class ControlMenuItem extends ControlSwingElement {
  private final JMenuItem item = new JMenuItem();

  public ControlMenuItem() { item.addActionListener(event -> act("action")); }

  @Override
  public Object getObject() { return item; }
}
