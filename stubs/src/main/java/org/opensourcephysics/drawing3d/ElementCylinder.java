// Stand-in for the simulation library's ElementCylinder: a cylinder that holds its properties.
package org.opensourcephysics.drawing3d;

public class ElementCylinder extends Element {
}
