// Stand-in for the simulation library's ControlTextArea: a JTextArea in a scroll pane.
package org.colos.ejs.library.control.swing;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ControlTextArea extends ControlSwingElement {
  private final JTextArea area = new JTextArea(4, 20);
  private final JScrollPane scrollPane = new JScrollPane(area);

  @Override
  public Object getObject() { return area; }

  @Override
  public Object getComponent() { return scrollPane; }
}
