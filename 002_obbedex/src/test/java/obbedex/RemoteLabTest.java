package obbedex;

import static obbedex.Console.onEdt;
import static obbedex.Console.waitFor;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import labview.LabVIEWStandIn;

/** The remote jobs against the LabVIEW stand-in on localhost:2055, the address the model names. */
class RemoteLabTest {
  /**
   * One server for all tests, started before any and shut down after all, so variables written by
   * one test are still there in the next.
   */
  private static LabVIEWStandIn labVIEW;
  private pendulo_remoto2 model;

  @BeforeAll
  static void startLabVIEW() throws Exception {
    labVIEW = new LabVIEWStandIn(LabVIEWStandIn.PORT);
    labVIEW.start();
  }

  @AfterAll
  static void stopLabVIEW() { labVIEW.stop(); }

  @BeforeEach
  void connect() {
    model = Console.start();
    // Each test begins connected: the click is expected to connect and start the VI.
    onEdt(() -> model._view.Remote.doClick());
  }

  @AfterEach
  void close() { Console.close(model); }

  /**
   * Reads one variable straight from the server's table, bypassing the model; a variable never
   * written reads 0.0.
   */
  private Object server(String variable) { return labVIEW.vi.getValues(new Object[] {variable})[0]; }

  @Test
  void remoteConnectsRunsTheVIAndDisconnects() {
    onEdt(() -> {
      assertTrue(model.labview.isConnected());
      assertTrue(model._simulation.isPlaying());
      assertEquals("Desconectar", model._view.Remote.getText());
    });
    // Expects the model to have opened Pendulo/rip.vi and written empty custom code, initial code
    // setting both outputs to 0, and the flag true.
    assertEquals("Pendulo/rip.vi", labVIEW.vi.openedVI());
    assertTrue(labVIEW.vi.isRunning());
    assertEquals("", server("Code"));
    assertEquals("u[0]=0;u[1]=0;", server("InitCode"));
    assertEquals(true, server("Default Code/Custom Code"));

    onEdt(() -> model._view.Remote.doClick());
    onEdt(() -> {
      assertFalse(model.labview.isConnected());
      assertEquals("Conectar", model._view.Remote.getText());
    });
    assertFalse(labVIEW.vi.isRunning());
    assertEquals("", labVIEW.vi.openedVI());
  }

  @Test
  void closingTheWindowStopsAndClosesTheVI() {
    // Calls the closing method directly instead of dispatching a WINDOW_CLOSING event.
    onEdt(() -> model._method_for_ventana_onClosing());
    assertFalse(labVIEW.vi.isRunning());
    assertEquals("", labVIEW.vi.openedVI());
    onEdt(() -> assertFalse(model.labview.isConnected()));
  }

  @Test
  void eachStepShowsTheServersValues() {
    String[] variables = {"beta", "alpha", "dbeta", "dalpha", "signal", "energy"};
    // beta gets 0.5, alpha 1.5 and so on up to energy 5.5; the model is expected to show them as
    // theta, alfa, thetaPunto, alfaPunto, Vplot and Energia.
    for (int i = 0; i < variables.length; i++) labVIEW.vi.setValue(variables[i], 0.5 + i);
    // Values arrive on later steps of the running loop; tiempo above 0.1 at 0.007 per iteration
    // means at least 15 iterations have passed.
    waitFor("the values arrive", () -> model.theta == 0.5 && model.Energia == 5.5 && model.tiempo > 0.1);
    onEdt(() -> {
      assertEquals(1.5, model.alfa);
      assertEquals(2.5, model.thetaPunto);
      assertEquals(3.5, model.alfaPunto);
      assertEquals(4.5, model.Vplot);
      assertEquals(model.iterations * 0.007, model.tiempo);
      assertEquals("0.500", model._view.theta2.getText());
      assertEquals("3.500", model._view.alfaPunto2.getText());
      double[] last = model._view.Control2.getPoints().get(model._view.Control2.getPoints().size() - 1);
      assertEquals(4.5, last[1]);
      assertEquals(model.tiempo, last[0]);
      // Each recorded row is expected to end with the five values to two decimals and a newline.
      assertTrue(model.sbuilder.toString().contains("0.50 1.50 2.50 3.50 4.50\n"));
    });
  }

  @Test
  void theSliderWritesTheSetpointOnlyWhileConnected() {
    onEdt(() -> model._view.deslizador3.setDoubleValue(1.0));
    // While connected, the slider value reaches the server's Consigna, checked to within 0.01.
    assertEquals(1.0, (Double) server("Consigna"), 0.01);
    assertEquals(model.consigna, server("Consigna"));

    // After disconnecting, the slider still changes consigna but the server keeps 1.0.
    onEdt(() -> model._view.Remote.doClick());
    onEdt(() -> model._view.deslizador3.setDoubleValue(-1.0));
    assertEquals(-1.0, model.consigna, 0.01);
    assertEquals(1.0, (Double) server("Consigna"), 0.01);
  }

  @Test
  void pauseStopsTheVIAndResetDisconnects() {
    onEdt(() -> model._view.pause.doClick());
    assertFalse(labVIEW.vi.isRunning());
    onEdt(() -> assertFalse(model._simulation.isPlaying()));

    // Restarts the VI on the server directly so that reset has a running VI to stop.
    labVIEW.vi.runVI();
    onEdt(() -> model._view.reset.doClick());
    assertFalse(labVIEW.vi.isRunning());
    onEdt(() -> {
      assertFalse(model.labview.isConnected());
      assertFalse(model.connected);
      assertFalse(model.isRemoteMode);
      assertEquals("Conectar", model._view.Remote.getText());
    });
  }

  @Test
  void useThisCodeSendsTheCustomCodeFlag() {
    // Each click toggles the flag the server sees, first to false and then back to true.
    onEdt(() -> model._view.Customcode.doClick());
    assertEquals(false, server("Default Code/Custom Code"));
    onEdt(() -> model._view.Customcode.doClick());
    assertEquals(true, server("Default Code/Custom Code"));
  }
}
