// Stand-in for the simulation library's ControlElement: one element of a view and its properties.
// A property value is a "quoted" literal, a %expression% or a bare model variable (both evaluated
// again on each update), or else a constant. Action properties name model methods to call.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ControlElement {
  private static final String SECOND_ACTION = "_ejs_SecondAction_";
  EjsControl control;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();
  private String position;

  /** The object that the view holds for this element. */
  public abstract Object getObject();
  /** What a parent element holds. */
  public Object getComponent() { return getObject(); }
  /** The position given to this element in a parent with a border layout. */
  public String getPosition() { return position; }

  protected abstract void apply(String property, Object value);
  protected void addChild(ControlElement child) { }
  /** Runs after each update of the element's bound properties. */
  protected void updated() { }
  protected void clearData() { }

  public ControlElement setProperty(String property, String value) {
    switch (property) {
      case "parent":
        control.getElement(value).addChild(this);
        return this;
      case "position":
        position = value;
        return this;
      case "action": case "actionon": case "actionoff": case "onClosing": case SECOND_ACTION:
        actions.put(property, value);
        return this;
      default:
    }
    bindings.remove(property);
    Object object = value;
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) object = value.substring(1, value.length() - 1);
    else if ((value.length() > 1 && value.startsWith("%") && value.endsWith("%")) || control.isVariable(value)) {
      bindings.put(property, value);
      object = control.evaluate(value);
    }
    apply(property, object);
    return this;
  }

  void update() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) apply(binding.getKey(), control.evaluate(binding.getValue()));
    updated();
  }

  /** Calls the action given for this property, then the second action. */
  protected void act(String property) {
    String action = actions.get(property);
    if (action == null) return;
    control.evaluate(action);
    if (actions.containsKey(SECOND_ACTION)) control.evaluate(actions.get(SECOND_ACTION));
  }

  /** The user changed the value of this property: a variable bound to it takes the new value. */
  protected void changeVariable(String property, Object value) {
    String variable = bindings.get(property);
    if (variable != null && control.isVariable(variable)) control.variableChanged(variable, value);
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  /** "774,490" as {774, 490}. */
  protected static int[] toInts(Object value) {
    return Arrays.stream(value.toString().split(",")).mapToInt(part -> Integer.parseInt(part.trim())).toArray();
  }

  /** A colour by name, such as BLUE, or as "r,g,b". */
  protected static Color toColor(Object value) {
    String text = value.toString();
    if (text.contains(",")) {
      int[] rgb = toInts(text);
      return new Color(rgb[0], rgb[1], rgb[2]);
    }
    try { return (Color) Color.class.getField(text.toUpperCase()).get(null); }
    catch (ReflectiveOperationException exc) { return Color.BLACK; }
  }
}
