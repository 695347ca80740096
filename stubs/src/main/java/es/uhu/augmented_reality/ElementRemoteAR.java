// Stand-in for the IP camera's stream element: it keeps the properties it is given (url,
// resolution, fps, user) and opens no connection.
package es.uhu.augmented_reality;

import org.opensourcephysics.drawing3d.Element;

public class ElementRemoteAR extends Element {
}
