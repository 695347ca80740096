// Stand-in for the simulation library's LauncherApplet, the panel that a web page hosts: it answers
// its parameters and takes a model's window into itself.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Unlike the library's LauncherApplet, a JApplet, this is a JPanel fed name=value strings.
 */
public class LauncherApplet extends JPanel {
  private final Map<String, String> parameters = new HashMap<>();

  /** The page's parameters, each given as name=value. */
  public LauncherApplet(String... parameters) {
    super(new BorderLayout());
    for (String parameter : parameters) {
      int equals = parameter.indexOf('=');
      if (equals > 0) this.parameters.put(parameter.substring(0, equals), parameter.substring(equals + 1));
    }
  }

  public String getParameter(String name) { return parameters.get(name); }

  /** Shows the model's window inside this panel, in place of the window. */
  public void captureWindow(Model model, String windowName) {
    add(model._getView().getComponent(windowName), BorderLayout.CENTER);
    revalidate();
  }
}
