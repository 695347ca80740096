/*
 * Drives the console's main window through its controls on the event dispatch thread and checks
 * what a user would see. The tests cover the Spanish labels and chosen look and feel at start, the
 * Remote button with nothing listening, and pause and reset. They also cover the code-editing
 * window, the switch between the 3D model and the webcam, and handing the content pane to another
 * frame. Each test keeps its model in a field so the after-each step can close it. That step also
 * puts Metal back, so a test that picks Nimbus leaves no trace in the next.
 */
package obbedex;

import static obbedex.Console.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConsoleTest {
  private pendulo_remoto2 model;

  @AfterEach
  void close() throws Exception {
    // model stays null in the getModelPane test, which disposes its own host frame.
    if (model != null) Console.close(model);
    UIManager.setLookAndFeel(new MetalLookAndFeel());
  }

  @Test
  void startsTheSpanishWindowWithEveryPartInTheChosenLookAndFeel() {
    // The argument pair names the look and feel; the next assertion expects Nimbus to be installed
    // by the time start returns.
    model = Console.start("-_lookAndFeel", "Nimbus");
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    pendulo_remoto2View view = model._view;
    JFrame frame = (JFrame) view.ventana;
    onEdt(() -> {
      assertTrue(frame.isShowing());
      assertEquals("Péndulo Invertido Rotatorio", frame.getTitle());
      assertEquals("Ficheros privados", frame.getJMenuBar().getMenu(0).getText());
      assertEquals("Idioma", frame.getJMenuBar().getMenu(1).getText());
      assertEquals("Posiciones", view.Graphics_panel.getTitleAt(0));
      assertEquals("Velocidades", view.Graphics_panel.getTitleAt(1));
      assertEquals("Señal de entrada", view.Graphics_panel.getTitleAt(2));
      assertEquals("Conectar", view.Remote.getText());
      assertEquals("Usar este código", view.Customcode.getText());
      // Expects alfa shown to three decimals, 3.142 for pi.
      assertEquals("3.142", view.alfa2.getText());
      for (JComponent part : new JComponent[] {view.Remote_Graphics, view._dmodel, view.webcam, view.deslizador3, view.pause, view.reset,
          view.areaTexto, view.Edit, view.Save, view.Load, view.Theta, view.ThetaPunto, view.Control, view.theta2, view.thetaPunto2, view.alfaPunto2})
        assertTrue(SwingUtilities.isDescendingFrom(part, frame));
    });
  }

  @Test
  void withNoServerRemoteStaysDisconnectedAndTheConsoleRuns() {
    model = Console.start();
    // With no server at the address the model uses, the click is expected to leave the connection
    // off and the label at Conectar while the simulation keeps playing.
    onEdt(() -> model._view.Remote.doClick());
    onEdt(() -> {
      assertFalse(model.labview.isConnected());
      assertFalse(model.connected);
      assertEquals("Conectar", model._view.Remote.getText());
      assertTrue(model._simulation.isPlaying());
    });
  }

  @Test
  void pauseStopsTheLoopAndResetClearsThePlotsAndInitialisesAgain() {
    model = Console.start();
    onEdt(() -> model._play());
    onEdt(() -> model._view.pause.doClick());
    onEdt(() -> {
      assertFalse(model._simulation.isPlaying());
      // With the loop paused, setting iterations and u by hand and calling updateAfterModelAction
      // adds one point, taking the plot from 1 to 2 points. Reset is then expected to leave one
      // point, with tiempo and u[0] at zero.
      model.iterations = 100;
      model.u[0] = 5;
      model._simulation.updateAfterModelAction();
      assertEquals(2, model._view.Theta2.getPoints().size());
      model._view.reset.doClick();
      assertEquals(1, model._view.Theta2.getPoints().size());
      assertEquals(0.0, model.tiempo);
      assertEquals(0.0, model.u[0]);
      assertFalse(model._simulation.isPlaying());
    });
  }

  @Test
  void editOpensTheCodeWindowAndClosingItCopiesTheCode() {
    model = Console.start();
    onEdt(() -> model._view.Edit.doClick());
    onEdt(() -> {
      assertTrue(model._view.ventana_codigo.isVisible());
      model._view.areaTexto2.setText("u[0] = -theta;");
      // Dispatching WINDOW_CLOSING runs the window's closing handler as a user closing it would;
      // the next onEdt task sees its effects.
      model._view.ventana_codigo.dispatchEvent(new WindowEvent(model._view.ventana_codigo, WindowEvent.WINDOW_CLOSING));
    });
    onEdt(() -> {
      assertFalse(model._view.ventana_codigo.isVisible());
      assertEquals("u[0] = -theta;", model.cadena);
      assertEquals("u[0] = -theta;", model._view.areaTexto.getText());
    });
  }

  @Test
  void theRadioButtonsSwitchBetweenThe3DModelAndTheWebcam() {
    model = Console.start();
    onEdt(() -> {
      assertTrue(model._view.Remote_Graphics.isVisible());
      assertFalse(model._view.Simulation.isVisible());
      // Clicking one radio button is expected to deselect the other, flip real, and swap which
      // view is visible.
      model._view._dmodel.doClick();
      assertFalse(model.real);
      assertTrue(model._view.Simulation.isVisible());
      assertFalse(model._view.Remote_Graphics.isVisible());
      assertFalse(model._view.webcam.isSelected());
      model._view.webcam.doClick();
      assertTrue(model.real);
      assertTrue(model._view.Remote_Graphics.isVisible());
      assertFalse(model._view._dmodel.isSelected());
    });
  }

  @Test
  void getModelPaneHandsTheWindowContentToAnotherFrame() {
    JFrame host = new JFrame("host");
    // The pane returned is expected to be a JRootPane whose menu bar goes with it into the host
    // frame.
    JComponent pane = pendulo_remoto2.getModelPane(new String[0], host);
    onEdt(() -> {
      host.setContentPane(pane);
      host.setSize(800, 500);
      host.setVisible(true);
    });
    onEdt(() -> {
      assertTrue(pane.isShowing());
      assertSame(host, SwingUtilities.getWindowAncestor(pane));
      assertEquals("Ficheros privados", ((JRootPane) pane).getJMenuBar().getMenu(0).getText());
      host.dispose();
    });
  }
}
