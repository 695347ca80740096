// Stand-in for the LabVIEW connector's XML-RPC protocol: a client of a LabVIEW server (the
// LabVIEW stand-in here) on Apache XML-RPC. A call that fails leaves it disconnected and says why.
package es.uned.dia.jcsombria.labview_connector.protocol.xmlrpc;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;

public abstract class XmlRpcProtocol {
  private final XmlRpcClient client = new XmlRpcClient();
  private final List<String> requested = new ArrayList<>();
  private final Map<String, Object> results = new HashMap<>();
  private boolean connected;
  private boolean running;

  public XmlRpcProtocol(String serverURL) throws MalformedURLException {
    XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
    config.setServerURL(new URL(serverURL));
    config.setConnectionTimeout(2000);
    config.setReplyTimeout(5000);
    client.setConfig(config);
  }

  public abstract void setValues();
  public abstract void setValuesLater();
  public abstract void getValues();
  public abstract void getValuesLater();
  public abstract boolean step();
  public abstract boolean openVI();

  private Object call(String method, Object... params) {
    if (!connected) return null;
    try {
      return client.execute("LabVIEW." + method, params);
    } catch (XmlRpcException exc) {
      System.out.println("LabVIEW " + method + " failed, disconnected: " + exc.getMessage());
      connected = false;
      running = false;
      return null;
    }
  }

  public void connect() {
    connected = true;
    call("connect");
  }

  public void disconnect() {
    call("disconnect");
    connected = false;
    running = false;
  }

  public boolean isConnected() { return connected; }
  public boolean isRunning() { return running; }

  public boolean openVI(String path) { return Boolean.TRUE.equals(call("openVI", path)); }
  public void runVI() { running = Boolean.TRUE.equals(call("runVI")); }

  public void stopVI() {
    call("stopVI");
    running = false;
  }

  public void closeVI() {
    call("closeVI");
    running = false;
  }

  /** Writes a String, boolean or double control of the VI. */
  public void setValue(String name, Object value) { call("setValue", name, value); }

  /** Asks for the variable at the next syncVI. */
  public void getVariableLater(String name) { requested.add(name); }

  /** Reads the variables asked for since the last sync. */
  public void syncVI() {
    if (requested.isEmpty()) return;
    Object[] values = (Object[]) call("getValues", (Object) requested.toArray());
    if (values != null) for (int i = 0; i < values.length; i++) results.put(requested.get(i), values[i]);
    requested.clear();
  }

  /** The value that the last sync read for the variable. */
  public Object getVariableResult(String name) { return results.get(name); }
}
