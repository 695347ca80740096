// Stand-in for the simulation library's ControlCheckBox: a check box whose state is "selected" or a
// bound "variable"; checking and unchecking call actionon and actionoff.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;
import javax.swing.JToggleButton;

public class ControlCheckBox extends ControlSwingElement {
  private final JToggleButton button;

  public ControlCheckBox() { this(new JCheckBox()); }

  protected ControlCheckBox(JToggleButton button) {
    this.button = button;
    button.addActionListener(event -> {
      changeVariable("variable", button.isSelected());
      act(button.isSelected() ? "actionon" : "actionoff");
    });
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("selected") || property.equals("variable")) button.setSelected(toBoolean(value));
    else super.apply(property, value);
  }
}
