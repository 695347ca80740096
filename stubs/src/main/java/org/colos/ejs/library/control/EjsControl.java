// Stand-in for the simulation library's EjsControl: the elements of a view by name, the model
// variables they are bound to, and the targets whose methods their actions call.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.utils.LocaleItem;

public abstract class EjsControl implements View {
  private final Simulation simulation;
  private final String hostedWindow;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Value> variables = new HashMap<>();
  private final Set<String> listeners = new HashSet<>();
  private boolean updateSimulation = true;

  /** A variable's value as the view holds it. */
  public static class Value {
    private final Object object;
    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }

  /** With a host's frame, the named window is the one whose content the host shows: see getComponent. */
  public EjsControl(Simulation simulation, String windowName, Frame frame) {
    this.simulation = simulation;
    hostedWindow = frame == null ? null : windowName;
  }

  /** The stand-in shows its windows on the default screen. */
  public static void setDefaultScreen(int screen) { }
  /** Images are found through ResourceLoader. */
  public void setUserCodebase(URL codebase) { }
  /** The stand-in has no menu of elements. */
  public void addElementsMenuEntries() { }

  public abstract void read(String variable);
  public abstract void propagateValues();

  public void addTarget(String name, Object target) { targets.put(name, target); }
  /** A control that changes this variable hands it to the model through read(variable). */
  public void addListener(String variable) { listeners.add(variable); }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    if (name.equals(hostedWindow)) element.getComponent();
    return element;
  }

  /** The element of that name, or else the one whose name matches without regard to case. */
  public ControlElement getElement(String name) {
    ControlElement element = elements.get(name);
    if (element != null) return element;
    for (Map.Entry<String, ControlElement> entry : elements.entrySet())
      if (entry.getKey().equalsIgnoreCase(name)) return entry.getValue();
    return null;
  }

  public ControlElement getConfigurableElement(String name) { return getElement(name); }

  public JComponent getComponent(String name) { return (JComponent) getElement(name).getComponent(); }

  public void setValue(String variable, Object value) { variables.put(variable, new Value(value)); }
  public Value getValue(String variable) { return variables.get(variable); }
  public Object getObject(String variable) { return variables.get(variable).getObject(); }
  public double getDouble(String variable) { return ((Number) getObject(variable)).doubleValue(); }
  public int getInt(String variable) { return ((Number) getObject(variable)).intValue(); }
  public boolean getBoolean(String variable) { return (Boolean) getObject(variable); }
  public String getString(String variable) { return (String) getObject(variable); }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void reset() { clearData(); }
  public void initialize() { clearData(); }
  public void clearData() {
    for (ControlElement element : elements.values()) element.clearData();
  }

  public void setLocale(String name) { simulation.setLocaleItem(LocaleItem.getLocaleItem(name), true); }

  boolean isVariable(String name) { return variables.containsKey(name); }

  /** A control changed a variable: it goes into the model, which is then updated. */
  void variableChanged(String variable, Object value) {
    setValue(variable, value);
    if (listeners.contains(variable)) read(variable);
    if (updateSimulation) simulation.updateAfterModelAction();
  }

  /**
   * A variable's value, or the result of a call such as "_model._method_for_x()"; a call with no
   * target goes to the simulation. Either may stand between % signs.
   */
  Object evaluate(String expression) {
    String text = expression.startsWith("%") ? expression.substring(1, expression.length() - 1) : expression;
    if (!text.endsWith("()")) return getObject(text);
    int dot = text.indexOf('.');
    Object target = dot < 0 ? simulation : targets.get(text.substring(0, dot));
    try {
      return target.getClass().getMethod(text.substring(dot + 1, text.length() - 2)).invoke(target);
    } catch (InvocationTargetException exc) {
      exc.getCause().printStackTrace();
    } catch (ReflectiveOperationException exc) {
      exc.printStackTrace();
    }
    return null;
  }
}
