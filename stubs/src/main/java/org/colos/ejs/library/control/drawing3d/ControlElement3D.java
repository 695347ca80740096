// Stand-in for the simulation library's 3D control elements: each holds an Element that keeps the
// properties it is given (nothing is rendered).
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.Element;

public abstract class ControlElement3D extends ControlElement {
  private final Element element;

  protected ControlElement3D(Element element) { this.element = element; }

  @Override
  public Object getObject() { return element; }

  @Override
  protected void apply(String property, Object value) { element.setProperty(property, value); }
}
