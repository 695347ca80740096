// Stand-in for the simulation library's rotation about the Z axis: holds an AxisRotation.
package org.colos.ejs.library.control.drawing3d.utils;

import org.colos.ejs.library.control.drawing3d.ControlElement3D;
import org.opensourcephysics.drawing3d.utils.transformations.AxisRotation;

public class ControlRotationZ3DTransformation extends ControlElement3D {
  public ControlRotationZ3DTransformation() { super(new AxisRotation()); }
}
