// Stand-in for the simulation library's AxisRotation: a rotation that holds its properties.
package org.opensourcephysics.drawing3d.utils.transformations;

import org.opensourcephysics.drawing3d.Element;

public class AxisRotation extends Element {
}
