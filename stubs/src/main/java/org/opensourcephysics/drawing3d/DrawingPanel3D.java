// Stand-in for the simulation library's DrawingPanel3D: a plain panel that keeps its elements; it
// renders none of them.
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel3D extends JPanel {
  private final List<Element> elements = new ArrayList<>();

  public DrawingPanel3D() {
    setBackground(Color.WHITE);
    setPreferredSize(new Dimension(300, 220));
  }

  public void addElement(Element element) { elements.add(element); }
}
