// Stand-in for the pendulum's LabVIEW controller (a device that can't be had here): an XML-RPC
// server on localhost that keeps the open VI, whether it runs, and a table of variables.
// Iterations counts the VI's 7 ms loops while it runs; every other variable reads back what was
// last written to it, 0.0 at first. It prints each call it gets.
package labview;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.server.PropertyHandlerMapping;
import org.apache.xmlrpc.webserver.WebServer;

public class LabVIEWStandIn {
  public static final int PORT = 2055;
  private final WebServer server;
  public final VI vi = new VI();

  /** What the XML-RPC calls "LabVIEW.name" reach. */
  public static class VI {
    private final Map<String, Object> variables = new HashMap<>();
    private String path;
    private boolean running;
    private long iterations;
    private long runningSince;

    private static void print(String call) { System.out.println("LabVIEW stand-in: " + call); }

    public synchronized boolean connect() { print("connect"); return true; }
    public synchronized boolean disconnect() { print("disconnect"); return true; }

    public synchronized boolean openVI(String path) {
      print("openVI " + path);
      this.path = path;
      running = false;
      iterations = 0;
      return true;
    }

    public synchronized boolean runVI() {
      print("runVI");
      if (path == null) return false;
      if (!running) runningSince = System.nanoTime();
      running = true;
      return true;
    }

    public synchronized boolean stopVI() {
      print("stopVI");
      iterations = iterations();
      running = false;
      return true;
    }

    public synchronized boolean closeVI() {
      stopVI();
      print("closeVI");
      path = null;
      return true;
    }

    public synchronized boolean isRunning() { return running; }
    public synchronized String openedVI() { return path == null ? "" : path; }

    public synchronized boolean setValue(String name, String value) { return set(name, value); }
    public synchronized boolean setValue(String name, boolean value) { return set(name, value); }
    public synchronized boolean setValue(String name, double value) { return set(name, value); }

    private boolean set(String name, Object value) {
      print("setValue " + name + " = " + value);
      variables.put(name, value);
      return true;
    }

    public synchronized Object[] getValues(Object[] names) {
      print("getValues " + Arrays.toString(names));
      return Arrays.stream(names).map(name -> "Iterations".equals(name) ? (double) iterations() : variables.getOrDefault(name, 0.0)).toArray();
    }

    private long iterations() { return running ? iterations + (System.nanoTime() - runningSince) / 7_000_000 : iterations; }
  }

  public LabVIEWStandIn(int port) throws XmlRpcException {
    server = new WebServer(port, InetAddress.getLoopbackAddress());
    PropertyHandlerMapping mapping = new PropertyHandlerMapping();
    mapping.setRequestProcessorFactoryFactory(type -> request -> vi);
    mapping.addHandler("LabVIEW", VI.class);
    server.getXmlRpcServer().setHandlerMapping(mapping);
  }

  public void start() throws IOException { server.start(); }
  public void stop() { server.shutdown(); }

  public static void main(String[] args) throws Exception {
    new LabVIEWStandIn(PORT).start();
    System.out.println("LabVIEW stand-in listening on localhost:" + PORT);
  }
}
