// Stand-in for the simulation library's ControlWindow: a frame or dialog of a view. Windows can be
// held hidden while a view is built, and a window whose content a host takes is never shown.
package org.colos.ejs.library.control.swing;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlWindow extends ControlSwingElement {
  private static boolean keepHidden;
  private static final Set<ControlWindow> held = new LinkedHashSet<>();
  private final Window window;
  private boolean captured;
  private boolean exit;

  protected ControlWindow(Window window) {
    this.window = window;
    window.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        act("onClosing");
        if (exit) System.exit(0);
      }
    });
  }

  /** While true, windows that are made visible wait; when set back to false, they show. */
  public static void setKeepHidden(boolean keep) {
    keepHidden = keep;
    if (keep) return;
    for (ControlWindow control : held) control.window.setVisible(true);
    held.clear();
  }

  @Override
  public Object getObject() { return window; }

  /** The window's content, menus included, for a host to show: the window itself no longer shows. */
  @Override
  public Object getComponent() {
    captured = true;
    held.remove(this);
    window.setVisible(false);
    return ((RootPaneContainer) window).getRootPane();
  }

  @Override
  protected JComponent visual() { return (JComponent) ((RootPaneContainer) window).getContentPane(); }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "title":
        if (window instanceof Frame) ((Frame) window).setTitle(value.toString());
        else ((Dialog) window).setTitle(value.toString());
        break;
      case "size":
        int[] size = toInts(value);
        window.setSize(size[0], size[1]);
        break;
      case "location":
        int[] location = toInts(value);
        window.setLocation(location[0], location[1]);
        break;
      case "layout":
        visual().setLayout(layout(visual(), value.toString()));
        break;
      case "exit":
        exit = toBoolean(value);
        break;
      case "visible":
        show(toBoolean(value));
        break;
      default:
        super.apply(property, value);
    }
  }

  private void show(boolean visible) {
    if (captured) return;
    if (keepHidden) {
      if (visible) held.add(this);
      else held.remove(this);
    } else if (window.isVisible() != visible) window.setVisible(visible);
  }

  @Override
  protected void addChild(ControlElement child) {
    if (child.getObject() instanceof JMenuBar) ((RootPaneContainer) window).getRootPane().setJMenuBar((JMenuBar) child.getObject());
    else super.addChild(child);
  }
}
