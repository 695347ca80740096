package obbedex;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.LauncherApplet;

/**
 * Plays the part of the Moodle page that hosts the console: its arguments are the applet's
 * parameters, each as name=value (locale, and moodle_upload_file, ejsapp_id, user_id, context_id,
 * language and username for the Moodle connection).
 */
public class MoodlePageExample {
  public static void main(String[] args) throws Exception {
    LauncherApplet applet = new LauncherApplet(args);
    // invokeAndWait, so the frame holds the applet and is showing before the model is built on
    // this thread.
    SwingUtilities.invokeAndWait(() -> {
      JFrame page = new JFrame("Moodle page");
      page.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      page.add(applet);
      page.setSize(800, 560);
      page.setVisible(true);
    });
    pendulo_remoto2 model = new pendulo_remoto2(null, null, null, applet, args, true);
    // The print below shows that moodle stays null unless every Moodle parameter is given (see
    // MoodleTest).
    model._getSimulation().initMoodle();
    System.out.println(model._simulation.moodle != null ? "Moodle connection made" : "No Moodle connection: a Moodle parameter is missing");
  }
}
