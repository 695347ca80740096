// Stand-in for the simulation library's ControlMenu: a JMenu.
package org.colos.ejs.library.control.swing;

import javax.swing.JMenu;

public class ControlMenu extends ControlSwingElement {
  private final JMenu menu = new JMenu();

  @Override
  public Object getObject() { return menu; }
}
