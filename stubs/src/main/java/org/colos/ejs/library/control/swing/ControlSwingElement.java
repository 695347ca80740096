// Stand-in for the simulation library's ControlSwingElement: the properties that all Swing controls
// share (visibility, size, colour, text, image, borders) and the adding of children.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.text.JTextComponent;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class ControlSwingElement extends ControlElement {
  private final Map<String, Object> border = new HashMap<>();

  /** The component that shows this element's properties. */
  protected JComponent visual() { return (JComponent) getComponent(); }

  @Override
  protected void apply(String property, Object value) {
    Object object = getObject();
    switch (property) {
      case "visible":
        if (visual().isVisible() != toBoolean(value)) {
          visual().setVisible(toBoolean(value));
          if (visual().getParent() != null) visual().getParent().revalidate();
        }
        break;
      case "size":
        int[] size = toInts(value);
        visual().setPreferredSize(new Dimension(size[0], size[1]));
        break;
      case "background":
        visual().setBackground(toColor(value));
        break;
      case "editable":
        ((JTextComponent) object).setEditable(toBoolean(value));
        break;
      case "text":
        if (object instanceof AbstractButton) ((AbstractButton) object).setText(String.valueOf(value));
        else ((JLabel) object).setText(String.valueOf(value));
        break;
      case "image":
        if (object instanceof AbstractButton) ((AbstractButton) object).setIcon(ResourceLoader.getIcon(value.toString()));
        else ((JLabel) object).setIcon(ResourceLoader.getIcon(value.toString()));
        break;
      case "title": case "border": case "borderType": case "borderTitle": case "borderColor":
        this.border.put(property, value);
        visual().setBorder(border());
        break;
      default: // other properties change nothing in the stand-in
    }
  }

  /** A TITLED border (with its colour), or an EMPTY one with the "top,left,bottom,right" insets. */
  private Border border() {
    Object title = border.getOrDefault("borderTitle", border.get("title"));
    if ("EMPTY".equals(border.getOrDefault("borderType", title == null ? "EMPTY" : "TITLED"))) {
      int[] insets = toInts(border.getOrDefault("border", "0,0,0,0"));
      return BorderFactory.createEmptyBorder(insets[0], insets[1], insets[2], insets[3]);
    }
    Border line = border.containsKey("borderColor") ? BorderFactory.createLineBorder(toColor(border.get("borderColor"))) : BorderFactory.createEtchedBorder();
    return BorderFactory.createTitledBorder(line, title == null ? "" : title.toString());
  }

  @Override
  protected void addChild(ControlElement child) { add(visual(), child); }

  /** Adds the child's component, at its position when the container has a border layout. */
  protected static void add(Container container, ControlElement child) {
    Component component = (Component) child.getComponent();
    if (container.getLayout() instanceof BorderLayout) container.add(component, borderPosition(child.getPosition()));
    else container.add(component);
    container.revalidate();
  }

  private static String borderPosition(String position) {
    if (position == null) return BorderLayout.CENTER;
    switch (position) {
      case "north": return BorderLayout.NORTH;
      case "south": return BorderLayout.SOUTH;
      case "east": return BorderLayout.EAST;
      case "west": return BorderLayout.WEST;
      default: return BorderLayout.CENTER;
    }
  }

  /** BORDER[:hgap,vgap], VBOX, HBOX or GRID:rows,columns,hgap,vgap. */
  protected static LayoutManager layout(Container container, String layout) {
    String[] parts = layout.toUpperCase().split(":");
    switch (parts[0]) {
      case "VBOX": return new BoxLayout(container, BoxLayout.Y_AXIS);
      case "HBOX": return new BoxLayout(container, BoxLayout.X_AXIS);
      case "GRID":
        int[] grid = toInts(parts[1]);
        return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
      default:
        int[] gaps = parts.length > 1 ? toInts(parts[1]) : new int[] {0, 0};
        return new BorderLayout(gaps[0], gaps[1]);
    }
  }
}
