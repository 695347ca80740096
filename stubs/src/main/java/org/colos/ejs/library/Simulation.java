// Stand-in for the simulation library's Simulation: the play/pause loop of a model and its view,
// reset and initialisation, and the language of the view.
package org.colos.ejs.library;

import java.net.URL;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

public abstract class Simulation {
  protected VideoUtil videoUtil;
  public MoodleConnection moodle;
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("default");
  // Steps run on the event dispatch thread, like the controls' actions, so they never overlap.
  private final Timer timer = new Timer(40, event -> step());

  /** The stand-in finds its files through ResourceLoader and needs no library path. */
  public static void setPathToLibrary(String path) { }
  public void setUnderEjs(boolean underEjs) { }
  public void setCodebase(URL codebase) { }
  /** Arguments are read by the model's own start-up code. */
  public void processArguments(String[] args) { }
  /** The stand-in has no description panel. */
  public void recreateDescriptionPanel() { }

  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void play() { timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }
  public void setEnded() { pause(); }

  public void step() {
    for (int i = 0; i < stepsPerDisplay; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    updateAfterModelAction();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    view.initialize();
    updateAfterModelAction();
  }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  /**
   * Relabels the view in the given language (kept as it is when null), then updates it, so that
   * the texts that come from the model's own strings change too. The stand-in has no use for the
   * second argument.
   */
  public void setLocaleItem(LocaleItem item, boolean fromUser) {
    if (item != null) localeItem = item;
    setViewLocale();
    updateAfterModelAction();
  }

  /** The model's translation of key for the current language, else the default. */
  public String translateString(String key, String defaultValue) {
    return Model.__translatorUtil.getString(localeItem, key, defaultValue);
  }

  protected void setViewLocale() { }

  public LauncherApplet initMoodle() { return model._getApplet(); }
}
