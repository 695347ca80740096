/*
 * Runs controller code through the model's evaluator with theta 0.5 and consigna 0.3. The first
 * script gives u = {-2*0.5, 0.3} = {-1.0, 0.3}. A syntax error or an empty script each leave u as
 * it was.
 */
package obbedex;

import static obbedex.Console.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ControllerCodeTest {
  @Test
  void theControllerCodeComputesUFromTheInputsAndAnErrorLeavesUAsItWas() {
    pendulo_remoto2 model = Console.start();
    try {
      onEdt(() -> {
        model.theta = 0.5;
        model.consigna = 0.3;
        model.u = model.codeControllerEvaluator.evaluateCode("u[0] = -2*theta; u[1] = consigna;", model.interpreterC);
        assertArrayEquals(new double[] {-1.0, 0.3}, model.u);
        model.u = model.codeControllerEvaluator.evaluateCode("u[0] = ;", model.interpreterC);
        assertArrayEquals(new double[] {-1.0, 0.3}, model.u);
        model.u = model.codeControllerEvaluator.evaluateCode("", model.interpreterC);
        assertArrayEquals(new double[] {-1.0, 0.3}, model.u);
      });
    } finally {
      Console.close(model);
    }
  }
}
