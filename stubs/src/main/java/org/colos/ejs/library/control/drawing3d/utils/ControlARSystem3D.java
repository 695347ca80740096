// Stand-in for the simulation library's control of the IP camera's stream: holds an ElementRemoteAR.
package org.colos.ejs.library.control.drawing3d.utils;

import org.colos.ejs.library.control.drawing3d.ControlElement3D;

import es.uhu.augmented_reality.ElementRemoteAR;

public class ControlARSystem3D extends ControlElement3D {
  public ControlARSystem3D() { super(new ElementRemoteAR()); }
}
