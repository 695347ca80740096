// Stand-in for the simulation library's 3D element: it keeps the properties it is given; nothing is rendered.
package org.opensourcephysics.drawing3d;

import java.util.HashMap;
import java.util.Map;

public class Element {
  private final Map<String, Object> properties = new HashMap<>();

  public void setProperty(String name, Object value) { properties.put(name, value); }
  public Object getProperty(String name) { return properties.get(name); }
}
