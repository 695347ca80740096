// Stand-in for the simulation library's VideoUtil (video capture of a view): the model only creates
// it, so it holds nothing.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
