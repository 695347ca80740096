// Stand-in for the simulation library's ControlTrace: an InteractiveTrace that takes the point
// (x, y) on each update.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private double x;
  private double y;

  @Override
  public Object getObject() { return trace; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "x": x = toDouble(value); break;
      case "y": y = toDouble(value); break;
      case "norepeat": trace.setNoRepeat(toBoolean(value)); break;
      case "connected": trace.setConnected(toBoolean(value)); break;
      case "color": trace.setColor(toColor(value)); break;
      default: // other properties change nothing in the stand-in
    }
  }

  @Override
  protected void updated() { trace.addPoint(x, y); }

  @Override
  protected void clearData() { trace.clear(); }
}
