// Stand-in for the simulation library's ControlTabbedPanel: a JTabbedPane whose children are its
// tabs, titled in order by the comma-separated tabTitles.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.util.List;

import javax.swing.JTabbedPane;

import org.colos.ejs.library.control.ControlElement;

public class ControlTabbedPanel extends ControlSwingElement {
  private final JTabbedPane tabs = new JTabbedPane();
  private String[] titles = {};

  @Override
  public Object getObject() { return tabs; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "tabTitles":
        titles = value.toString().split(",");
        for (int i = 0; i < tabs.getTabCount() && i < titles.length; i++) tabs.setTitleAt(i, titles[i]);
        break;
      case "placement":
        tabs.setTabPlacement(List.of("TOP", "LEFT", "BOTTOM", "RIGHT").indexOf(value.toString()) + 1);
        break;
      case "selected":
        int index = (int) toDouble(value);
        if (index < tabs.getTabCount()) tabs.setSelectedIndex(index);
        break;
      default:
        super.apply(property, value);
    }
  }

  @Override
  protected void addChild(ControlElement child) {
    int index = tabs.getTabCount();
    tabs.addTab(index < titles.length ? titles[index] : "", (Component) child.getComponent());
  }
}
