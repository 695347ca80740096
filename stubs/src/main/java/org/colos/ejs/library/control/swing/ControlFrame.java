// Stand-in for the simulation library's ControlFrame: a JFrame of a view.
package org.colos.ejs.library.control.swing;

import javax.swing.JFrame;

public class ControlFrame extends ControlWindow {
  public ControlFrame() { super(new JFrame()); }
}
