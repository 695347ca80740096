// Stand-in for the simulation library's ControlParsedNumberField: a text field that shows a number.
package org.colos.ejs.library.control.swing;

import java.util.Locale;

import javax.swing.JTextField;

public class ControlParsedNumberField extends ControlSwingElement {
  private final JTextField field = new JTextField(6);

  @Override
  public Object getObject() { return field; }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("variable")) field.setText(String.format(Locale.ROOT, "%.3f", toDouble(value)));
    else super.apply(property, value);
  }
}
