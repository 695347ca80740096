// Stand-in for the simulation library's FileChooser model element: a file dialog with one filter.
package org.colos.ejs.model_elements.input_output;

import java.awt.Component;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.colos.ejs.library.Model;

public class FileChooser {
  private final FileNameExtensionFilter filter;

  public FileChooser(Model model, String description, String... extensions) {
    filter = new FileNameExtensionFilter(description, extensions);
  }

  /** Asks for a file to save to, or to open; the chosen path, or null when cancelled. */
  public String chooseFilename(Component parent, boolean save) {
    JFileChooser chooser = new JFileChooser(".");
    chooser.setFileFilter(filter);
    int answer = save ? chooser.showSaveDialog(parent) : chooser.showOpenDialog(parent);
    return answer == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile().getPath() : null;
  }
}
