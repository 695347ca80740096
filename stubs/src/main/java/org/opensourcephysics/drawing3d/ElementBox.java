// Stand-in for the simulation library's ElementBox: a box that holds its properties.
package org.opensourcephysics.drawing3d;

public class ElementBox extends Element {
}
