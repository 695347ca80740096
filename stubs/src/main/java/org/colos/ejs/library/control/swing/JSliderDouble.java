// Stand-in for the simulation library's JSliderDouble: a JSlider over a range of doubles.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  private double minimum = 0.0;
  private double maximum = 1.0;

  public JSliderDouble() { super(0, 1000, 0); }

  public void setDoubleMinimum(double value) {
    double current = getDoubleValue();
    minimum = value;
    setDoubleValue(current);
  }

  public void setDoubleMaximum(double value) {
    double current = getDoubleValue();
    maximum = value;
    setDoubleValue(current);
  }

  public double getDoubleValue() { return minimum + (maximum - minimum) * getValue() / getMaximum(); }

  public void setDoubleValue(double value) { setValue((int) Math.round((value - minimum) / (maximum - minimum) * getMaximum())); }
}
