// Stand-in for the simulation library's ControlMenuBar: the JMenuBar of a window.
package org.colos.ejs.library.control.swing;

import javax.swing.JMenuBar;

public class ControlMenuBar extends ControlSwingElement {
  private final JMenuBar menuBar = new JMenuBar();

  @Override
  public Object getObject() { return menuBar; }
}
