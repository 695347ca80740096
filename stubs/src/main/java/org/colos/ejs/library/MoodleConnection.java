// Stand-in for the simulation library's connection to a Moodle server, which can't be had here:
// it keeps the applet and the simulation it was given and opens no connection.
package org.colos.ejs.library;

public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
