/*
 * Builds the model inside a LauncherApplet, as a hosting page would. Checks that the view lands in
 * the applet with the frame left hidden, and that the applet's locale parameter sets the language.
 * initMoodle is expected to return the applet and to connect only when all six Moodle parameters
 * are given.
 */
package obbedex;

import static obbedex.Console.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.LauncherApplet;
import org.junit.jupiter.api.Test;

class MoodleTest {
  private static final String[] MOODLE = {"moodle_upload_file=data", "ejsapp_id=1", "user_id=2", "context_id=3", "language=en", "username=student"};

  @Test
  void theWindowIsCapturedInTheAppletInItsLocaleAndMoodleNeedsAllSixParameters() {
    // One slot more than MOODLE, for the locale parameter placed first.
    String[] parameters = new String[MOODLE.length + 1];
    parameters[0] = "locale=en SH";
    System.arraycopy(MOODLE, 0, parameters, 1, MOODLE.length);
    LauncherApplet applet = new LauncherApplet(parameters);
    pendulo_remoto2 model = new pendulo_remoto2(null, null, null, applet, new String[0], true);
    onEdt(() -> {
      assertTrue(SwingUtilities.isDescendingFrom(model._view.Remote, applet));
      assertFalse(model._view.ventana.isVisible());
      assertEquals("Rotary Inverted Pendulum", ((JFrame) model._view.ventana).getTitle());
      assertEquals("Connect", model._view.Remote.getText());
      assertSame(applet, model._simulation.initMoodle());
      assertNotNull(model._simulation.moodle);
      ((Window) model._view.ventana).dispose();
    });

    // Drops username and gives no locale, so the title is expected in Spanish and moodle stays
    // null.
    LauncherApplet noUser = new LauncherApplet(java.util.Arrays.copyOf(MOODLE, MOODLE.length - 1));
    pendulo_remoto2 other = new pendulo_remoto2(null, null, null, noUser, new String[0], true);
    onEdt(() -> {
      assertEquals("Péndulo Invertido Rotatorio", ((JFrame) other._view.ventana).getTitle());
      assertSame(noUser, other._simulation.initMoodle());
      assertNull(other._simulation.moodle);
      ((Window) other._view.ventana).dispose();
    });
  }
}
