// Stand-in for the simulation library's rotation about an axis: holds an AxisRotation.
package org.colos.ejs.library.control.drawing3d.utils;

import org.colos.ejs.library.control.drawing3d.ControlElement3D;
import org.opensourcephysics.drawing3d.utils.transformations.AxisRotation;

public class ControlRotationAxis3DTransformation extends ControlElement3D {
  public ControlRotationAxis3DTransformation() { super(new AxisRotation()); }
}
