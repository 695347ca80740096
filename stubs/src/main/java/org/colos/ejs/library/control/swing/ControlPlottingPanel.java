// Stand-in for the simulation library's ControlPlottingPanel: a PlottingPanel2D with its titles and traces.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlSwingElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "title": panel.setTitle(value.toString()); break;
      case "titleX": panel.setTitleX(value.toString()); break;
      case "titleY": panel.setTitleY(value.toString()); break;
      default: super.apply(property, value);
    }
  }

  @Override
  protected void addChild(ControlElement child) { panel.addTrace((InteractiveTrace) child.getObject()); }

  @Override
  protected void updated() { panel.repaint(); }

  @Override
  protected void clearData() { panel.repaint(); }
}
