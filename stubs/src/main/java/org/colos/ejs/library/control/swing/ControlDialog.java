// Stand-in for the simulation library's ControlDialog: a JDialog of a view.
package org.colos.ejs.library.control.swing;

import javax.swing.JDialog;

public class ControlDialog extends ControlWindow {
  public ControlDialog() { super(new JDialog()); }
}
