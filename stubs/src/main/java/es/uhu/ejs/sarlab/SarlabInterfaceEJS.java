// Stand-in for the lab's network gateway (a server that can't be had here): it keeps what it is
// given and opens no connection.
package es.uhu.ejs.sarlab;

public class SarlabInterfaceEJS {
  private final Object model;
  private final String host;
  private final String port;
  private final String experience;
  private boolean connected;

  private SarlabInterfaceEJS(Object model, String host, String port, String experience) {
    this.model = model;
    this.host = host;
    this.port = port;
    this.experience = experience;
  }

  public static SarlabInterfaceEJS createConnection(Object model, String host, String port, String experience) {
    return new SarlabInterfaceEJS(model, host, port, experience);
  }

  /** Marks the gateway as asked for; nothing is sent. */
  public void connect() { connected = true; }
}
