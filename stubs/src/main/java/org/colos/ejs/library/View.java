// Stand-in for the simulation library's View: what the simulation and the model ask of a view.
package org.colos.ejs.library;

import javax.swing.JComponent;

public interface View {
  /** Pushes the model's values into the view's elements. */
  void update();
  void reset();
  void initialize();
  /** Clears the data that the view's elements have collected, such as the points of a trace. */
  void clearData();
  /** The named element's component; for a window, its content, which the window then no longer shows. */
  JComponent getComponent(String name);
}
