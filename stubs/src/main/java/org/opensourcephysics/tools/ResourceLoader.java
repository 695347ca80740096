// Stand-in for the simulation library's ResourceLoader: finds images in the search paths, then on
// the class path.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The image of that name, such as "./library/x.gif" or "/org/x.gif", or null. */
  public static ImageIcon getIcon(String name) {
    for (String path : searchPaths) {
      File file = new File(path, name);
      if (file.isFile()) return new ImageIcon(file.getPath());
    }
    URL url = ResourceLoader.class.getResource("/" + name.replaceFirst("^\\.?/", ""));
    return url == null ? null : new ImageIcon(url);
  }
}
