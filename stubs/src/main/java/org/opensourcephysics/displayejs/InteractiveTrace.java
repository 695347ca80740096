// Stand-in for the simulation library's InteractiveTrace: the points of a curve.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class InteractiveTrace {
  private final List<double[]> points = new ArrayList<>();
  private Color color = Color.BLACK;
  private boolean connected = true;
  private boolean noRepeat;

  /** Adds a point, unless noRepeat is set and it is the same as the last one. */
  public void addPoint(double x, double y) {
    if (noRepeat && !points.isEmpty()) {
      double[] last = points.get(points.size() - 1);
      if (last[0] == x && last[1] == y) return;
    }
    points.add(new double[] {x, y});
  }

  public void clear() { points.clear(); }
  public List<double[]> getPoints() { return points; }
  public Color getColor() { return color; }
  public void setColor(Color color) { this.color = color; }
  public boolean isConnected() { return connected; }
  public void setConnected(boolean connected) { this.connected = connected; }
  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }
}
