// Stand-in for the simulation library's PlottingPanel2D: draws its traces, scaled to fit, with a
// title and axis titles.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveTrace;

public class PlottingPanel2D extends JPanel {
  private static final int LEFT = 45, RIGHT = 10, TOP = 20, BOTTOM = 30;
  private final List<InteractiveTrace> traces = new ArrayList<>();
  private String title = "";
  private String titleX = "";
  private String titleY = "";

  public PlottingPanel2D() {
    setBackground(Color.WHITE);
    setPreferredSize(new Dimension(250, 160));
  }

  public void addTrace(InteractiveTrace trace) { traces.add(trace); }
  public String getTitle() { return title; }
  public void setTitle(String title) { this.title = title; repaint(); }
  public void setTitleX(String title) { titleX = title; repaint(); }
  public void setTitleY(String title) { titleY = title; repaint(); }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    FontMetrics metrics = g.getFontMetrics();
    int width = getWidth() - LEFT - RIGHT, height = getHeight() - TOP - BOTTOM;
    g.setColor(Color.BLACK);
    g.drawString(title, LEFT + (width - metrics.stringWidth(title)) / 2, TOP - 5);
    g.drawString(titleX, LEFT + (width - metrics.stringWidth(titleX)) / 2, getHeight() - 5);
    g.drawRect(LEFT, TOP, width, height);
    double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
    for (InteractiveTrace trace : traces) {
      for (double[] point : trace.getPoints()) {
        minX = Math.min(minX, point[0]); maxX = Math.max(maxX, point[0]);
        minY = Math.min(minY, point[1]); maxY = Math.max(maxY, point[1]);
      }
    }
    if (minX <= maxX) {
      if (maxX == minX) { minX -= 1; maxX += 1; }
      if (maxY == minY) { minY -= 1; maxY += 1; }
      g.drawString(String.format("%.2g", minY), 2, TOP + height);
      g.drawString(String.format("%.2g", maxY), 2, TOP + metrics.getAscent());
      g.drawString(String.format("%.2g", minX), LEFT, TOP + height + metrics.getAscent());
      for (InteractiveTrace trace : traces) {
        g.setColor(trace.getColor());
        int[] last = null;
        for (double[] point : trace.getPoints()) {
          int[] screen = {LEFT + (int) ((point[0] - minX) / (maxX - minX) * width), TOP + height - (int) ((point[1] - minY) / (maxY - minY) * height)};
          if (last != null && trace.isConnected()) g.drawLine(last[0], last[1], screen[0], screen[1]);
          else g.fillRect(screen[0] - 1, screen[1] - 1, 3, 3);
          last = screen;
        }
      }
    }
    g.setColor(Color.BLACK);
    g.rotate(-Math.PI / 2);
    g.drawString(titleY, -(TOP + (height + metrics.stringWidth(titleY)) / 2), LEFT - 5);
    g.dispose();
  }
}
