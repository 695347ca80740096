// Stand-in for the simulation library's Model: the base class of a generated model, with the
// services the model calls (simulation control, translated strings, text and image files).
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.TranslatorResourceUtil;

public abstract class Model {
  protected static TranslatorResourceUtil __translatorUtil;
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected boolean __shouldBreak;

  public abstract View _getView();
  public abstract Simulation _getSimulation();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();

  public Simulation getSimulation() { return _getSimulation(); }
  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }

  public void _play() { getSimulation().play(); }
  public void _pause() { getSimulation().pause(); }
  public void _reset() { getSimulation().reset(); }
  public void _initialize() { getSimulation().initialize(); }
  public void _resetView() { _getView().clearData(); }
  public void _setStepsPerDisplay(int steps) { getSimulation().setStepsPerDisplay(steps); }

  /** The model's own string for the simulation's current language, or the key if there is none. */
  public String _getStringProperty(String key) {
    return __translatorUtil.getString(getSimulation().getLocaleItem(), key, key);
  }

  public void _saveText(String file, String text) {
    try { Files.writeString(Path.of(file), text); }
    catch (IOException exc) { System.err.println("Could not save " + file + ": " + exc); }
  }

  /** The file's text, or null when it can't be read. */
  public String _readText(String file) {
    try { return Files.readString(Path.of(file)); }
    catch (IOException exc) { return null; }
  }

  /** Writes a PNG image of the view element (its name matched without regard to case) as it shows. */
  public void _saveImage(String element, String file) {
    Component component = (Component) ((EjsControl) _getView()).getElement(element).getObject();
    BufferedImage image = new BufferedImage(Math.max(1, component.getWidth()), Math.max(1, component.getHeight()), BufferedImage.TYPE_INT_RGB);
    Graphics2D graphics = image.createGraphics();
    component.printAll(graphics);
    graphics.dispose();
    try { ImageIO.write(image, "png", new File(file.contains(".") ? file : file + ".png")); }
    catch (IOException exc) { System.err.println("Could not save " + file + ": " + exc); }
  }
}
