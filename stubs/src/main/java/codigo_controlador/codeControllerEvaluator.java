// Stand-in for the lab's controller-code evaluator, on the BeanShell interpreter: the code reads
// the model's input fields and writes the output array.
package codigo_controlador;

import java.util.Arrays;

import bsh.EvalError;
import bsh.Interpreter;

public class codeControllerEvaluator {
  private final int outputSize;
  private final String[] inputs;
  private final String output;
  private final Object model;

  /** The inputs and the output name the model's public fields; the last argument is not used here. */
  public codeControllerEvaluator(int inputCount, String outputSize, String[] inputs, String output, Object model, String unused) {
    this.outputSize = Integer.parseInt(outputSize);
    this.inputs = inputs;
    this.output = output;
    this.model = model;
  }

  public Object getEvaluator() { return new Interpreter(); }

  /** Runs the code on the model's inputs and returns the output; on an error, the output as it was. */
  public double[] evaluateCode(String code, Object evaluator) {
    try {
      double[] current = (double[]) model.getClass().getField(output).get(model);
      if (code == null || code.isBlank()) return current;
      Interpreter interpreter = (Interpreter) evaluator;
      try {
        for (String input : inputs) interpreter.set(input, model.getClass().getField(input).get(model));
        interpreter.set(output, Arrays.copyOf(current, outputSize));
        interpreter.eval(code);
        return (double[]) interpreter.get(output);
      } catch (EvalError exc) {
        System.err.println("Controller code error: " + exc.getMessage());
        return current;
      }
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("The model has no field " + exc.getMessage(), exc);
    }
  }
}
