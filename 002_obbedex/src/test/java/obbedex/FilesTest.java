/*
 * Checks the console's file actions: saving controller code and loading it back, a cancelled load,
 * the data script written by save_data, and the three plot images. save_data and the image buttons
 * write into the working directory under fixed names, so each test deletes what it reads in a
 * finally block. A fresh model is started before each test and closed after it.
 */
package obbedex;

import static obbedex.Console.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import org.colos.ejs.model_elements.input_output.FileChooser;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FilesTest {
  private pendulo_remoto2 model;

  @BeforeEach
  void start() { model = Console.start(); }

  @AfterEach
  void close() { Console.close(model); }

  /** A chooser that answers as if the user had picked this path, or cancelled with null. */
  private void choose(String path) {
    // Replaces the model's fileChooser field, which the Save and Load actions then use in place of
    // a dialog.
    model.fileChooser = new FileChooser(model, "XML files", "xml") {
      @Override
      public String chooseFilename(Component parent, boolean save) { return path; }
    };
  }

  @Test
  void saveThenLoadGivesTheCodeBackAndACancelledLoadLeavesItEmpty(@TempDir Path folder) {
    String file = folder.resolve("code.xml").toString();
    choose(file);
    onEdt(() -> {
      model._view.areaTexto.setText("u[0] = -theta;");
      model._view.Save.doClick();
      model._view.areaTexto.setText("");
      model._view.Load.doClick();
      assertEquals("u[0] = -theta;", model.cadena);
      assertEquals("u[0] = -theta;", model._view.areaTexto.getText());
      assertEquals("u[0] = -theta;", model._view.areaTexto2.getText());
    });
    // A cancelled load is expected to empty cadena, not keep the code just loaded.
    choose(null);
    onEdt(() -> model._view.Load.doClick());
    onEdt(() -> assertEquals("", model.cadena));
  }

  @Test
  void saveDataWritesAScriptWhoseIndexesMatchTheRecordedColumns() throws Exception {
    File script = new File("registroRIP.m");
    try {
      onEdt(() -> {
        for (int i = 1; i <= 3; i++) {
          // Each pass records one row, with tiempo expected as iterations times 0.007: 100, 200
          // and 300 give 0.70, 1.40 and 2.10. theta runs 1 to 3 and Vplot 10 to 30, while alfa
          // stays 3.14 and both velocities 0.
          model.iterations = 100 * i;
          model.theta = i;
          model.Vplot = 10 * i;
          model._updateModel();
          model._stepModel();
        }
        model._view.save_data.doClick();
      });
      List<String> lines = Files.readAllLines(script.toPath());
      // The data rows are the lines strictly between dat=[ and ];.
      List<String> rows = lines.subList(lines.indexOf("dat=[") + 1, lines.indexOf("];"));
      assertEquals(List.of("0.70 1.00 3.14 0.00 0.00 10.00", "1.40 2.00 3.14 0.00 0.00 20.00", "2.10 3.00 3.14 0.00 0.00 30.00"), rows);
      assertTrue(lines.contains("% data format: tiempo theta alfa thetaPunto alfaPunto Vplot"));
      String[] names = {"tiempo", "theta", "alfa", "thetaPunto", "alfaPunto", "Vplot"};
      // Each name must read the column matching its place in the format line, counted from 1 as
      // the script's indexing is.
      for (int column = 1; column <= names.length; column++) assertTrue(lines.contains(names[column - 1] + "=dat(:," + column + ");"));
    } finally {
      script.delete();
    }
  }

  @Test
  void saveImagesWritesEachPanelAtItsSize() throws Exception {
    onEdt(() -> {
      model._view.save_positions.doClick();
      model._view.save_velocities.doClick();
      model._view.save_control.doClick();
    });
    Component[] panels = {model._view.Angles, model._view.Velocities, model._view.Control};
    String[] files = {"Angulos.png", "Velocidades.png", "control.png"};
    for (int i = 0; i < files.length; i++) {
      File file = new File(files[i]);
      try {
        BufferedImage image = ImageIO.read(file);
        // The image must match the panel's size at the time of the click, and the width check
        // rules out a panel never laid out.
        assertEquals(panels[i].getWidth(), image.getWidth());
        assertEquals(panels[i].getHeight(), image.getHeight());
        assertTrue(panels[i].getWidth() > 0);
      } finally {
        file.delete();
      }
    }
  }
}
