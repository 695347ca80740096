/*
 * Test helpers that start the console and work it on the event dispatch thread. The waitFor helper
 * polls a condition there every 20 ms for up to 10 seconds, and close pauses the model and
 * disposes both of its windows.
 */
package obbedex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

/** Starts the console as main does, and works it on the event dispatch thread, as a user would. */
final class Console {
  private Console() { }

  static pendulo_remoto2 start(String... args) {
    pendulo_remoto2._common_initialization(args);
    return new pendulo_remoto2(args);
  }

  static void onEdt(Runnable action) {
    // Any exception from invokeAndWait, including one thrown by the action and wrapped in
    // InvocationTargetException, becomes an AssertionError so the test fails.
    try { SwingUtilities.invokeAndWait(action); }
    catch (Exception exc) { throw new AssertionError(exc); }
  }

  static void waitFor(String what, BooleanSupplier condition) {
    boolean[] met = new boolean[1];
    for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
      // The one-element array carries the condition's result out of the lambda run on the event
      // thread.
      onEdt(() -> met[0] = condition.getAsBoolean());
      if (met[0]) return;
      try { Thread.sleep(20); } catch (InterruptedException exc) { throw new AssertionError(exc); }
    }
    // Reached only when time runs out with met[0] false, so this always fails with the message
    // given.
    assertTrue(met[0], what);
  }

  static void close(pendulo_remoto2 model) {
    onEdt(() -> {
      model._pause();
      ((Window) model._view.ventana).dispose();
      model._view.ventana_codigo.dispose();
    });
  }
}
