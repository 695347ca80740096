/*
 * Builds the model side of an EJS rotary inverted pendulum console that runs either as a local 3D
 * view or against a remote VI reached over XML-RPC, with a remote-lab session opened through
 * SarlabInterfaceEJS. _resetModel fills every field and creates the protocol, session and
 * controller-code evaluator, then _initializeModel, _stepModel and _updateModel run the enabled
 * initialization, evolution and constraint pages in a fixed order. In remote mode each step pulls
 * angles, velocities, signal, energy and iteration count from the VI, runs the user's controller
 * code and appends a formatted row to a bounded log. The log can be saved as an m-file, and view
 * callbacks connect, pause, reset and exchange controller code with the VI.
 */
package obbedex;

import codigo_controlador.codeControllerEvaluator;

import es.uhu.ejs.sarlab.SarlabInterfaceEJS;
import es.uned.dia.jcsombria.labview_connector.protocol.xmlrpc.XmlRpcProtocol;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.colos.ejs.model_elements.input_output.FileChooser;

public class pendulo_remoto2
   extends Model {
  public pendulo_remoto2Simulation _simulation = null;
  public pendulo_remoto2View _view = null;
  public pendulo_remoto2 _model = this;

  /**
   * Maps a class name to its help pages, one HtmlPageInfo per locale; filled by _addHtmlPageInfo
   * and read by _getHtmlPageClassInfo.
   */
  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
  static {
    __translatorUtil = new TranslatorResourceUtil("obbedex.pendulo_remoto2");
    __translatorUtil.addTranslation("en SH");
  }
  /**
   * Creates the set for a class on first use, so a class stays in the map even if its locale is
   * not recognised and nothing is added.
   */
  static public void _addHtmlPageInfo(String className, String locale, String page, String url) {
    Set<HtmlPageInfo> pages = __htmlPagesMap.get(className);
    if (pages==null) { pages = new HashSet<HtmlPageInfo>(); __htmlPagesMap.put(className, pages); }
    LocaleItem item = LocaleItem.getLocaleItem(locale);
    if (item!=null) {
      pages.add(new HtmlPageInfo(item, page, url));
    }
  }
  /**
   * Returns the page whose locale equals item, otherwise the default-locale page found while
   * scanning, otherwise null (also null when the class has no entry).
   */
  static public HtmlPageInfo _getHtmlPageClassInfo(String className, LocaleItem item) {
    Set<HtmlPageInfo> pages = __htmlPagesMap.get(className);
    if (pages==null) return null;
    HtmlPageInfo theDefault = null;
    for (HtmlPageInfo info : pages) {
      if (info.getLocaleItem().isDefaultItem()) theDefault = info;
      if (info.getLocaleItem().equals(item)) return info;
    }
    return theDefault;  
  }
  public HtmlPageInfo _getHtmlPageInfo(String className, LocaleItem item) {
    return _getHtmlPageClassInfo(className, item);  
  }
  static public String _getEjsModel() {
    return "/pendulo_remoto2.ejs";
  }
  static public String _getModelDirectory() {
    return "";
  }
  static public java.awt.Dimension _getEjsAppletDimension() {
    return new java.awt.Dimension(774, 536);
  }
  static public Set<String> _getEjsResources() {
    Set<String> resources = new HashSet<String>();
    resources.add("/library/PlottingPanel.gif");
    resources.add("/library/flag_es.png");
    resources.add("/library/jil.jar");
    resources.add("/library/flag_en.png");
    resources.add("/library/j2ee_rmi2.gif");
    resources.add("/library/webcam.jar");
    resources.add("/library/saveSmall.gif");
    return resources;
  }
  /**
   * Scans the arguments before anything is shown: "-_lookAndFeel" consumes the following argument
   * as the look-and-feel name, and the window-decoration flags only matter when a look-and-feel is
   * given. Returns true whenever it completes.
   */
  static public boolean _common_initialization(String[] _ejsArguments) {
    // --------- looks for application arguments
    String ejsLandF = null;
    boolean decorateWindows = true;
    if (_ejsArguments!=null) { // -- search only if arguments sent // arguments processed later
      for (int i=0; i<_ejsArguments.length; i++) {
        if (_ejsArguments[i].equals("-_lookAndFeel")) {
          ejsLandF = _ejsArguments[++i];
        } else if (_ejsArguments[i].equals("-_decorateWindows")) decorateWindows = true;
        else if  (_ejsArguments[i].equals("-_doNotDecorateWindows")) decorateWindows = false;
      }
    }
    // -- set look&feel before anything is shown
    if (ejsLandF!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(decorateWindows, ejsLandF);
    // --------- common initialization
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("."); // to look for the image files in the current directory
    boolean desktop = false;
    // Launcher mode is switched on only when the property is exactly "true"; a security exception
    // reading the property is ignored.
    try { if ("true".equals(System.getProperty("org.osp.launcher"))) org.opensourcephysics.display.OSPRuntime.setLauncherMode(true); } catch (Exception e) { }
    try {
      // A set "osp_ejs" property marks a desktop run; the non-desktop branch below sets the same
      // library path, so both cases end with it set.
      if (System.getProperty("osp_ejs")!=null) {
        desktop = true;
        Simulation.setPathToLibrary("C:/Users/Usuario/Desktop/UNED/Programas/EJS/EJS_5.1/bin/config/");
      }
    } catch (Exception e) { desktop = false;}
    // A missing or non-numeric "screen" property throws inside the try and leaves the default
    // screen unchanged.
    try {int screen = Integer.parseInt(System.getProperty("screen")); org.colos.ejs.library.control.EjsControl.setDefaultScreen(screen);}catch(Exception e){}
    if (!desktop) Simulation.setPathToLibrary("C:/Users/Usuario/Desktop/UNED/Programas/EJS/EJS_5.1/bin/config/");
    // --------- end
    return true;
  }
  
  /**
   * Exits with -1 on failed initialization unless running under the launcher, where exiting would
   * stop the host too.
   */
  static public void main(String[] _ejsArguments) {
    if (!_common_initialization(_ejsArguments)) {
      if (org.opensourcephysics.display.OSPRuntime.isLauncherMode()) return;
      else System.exit(-1);
    }
    new pendulo_remoto2(_ejsArguments); // create model
  }

  /**
   * Builds the model for embedding in another frame and hands back only the component named
   * "ventana"; null if initialization fails.
   */
  static public javax.swing.JComponent getModelPane(String[] _ejsArguments, javax.swing.JFrame frame) {
    if (!_common_initialization(_ejsArguments)) return null;
    pendulo_remoto2 owner = new pendulo_remoto2("ventana", frame, null, null, _ejsArguments, true);
    return (javax.swing.JComponent) owner._getView().getComponent("ventana");
  }

  public pendulo_remoto2() {
    this(null, null, null, null, null, false); 
  }
  public pendulo_remoto2(String[] _ejsArguments) {
    this(null, null, null, null, _ejsArguments, true); 
  }
  /**
   * Windows stay hidden while the simulation and view are built and the arguments applied, and are
   * released only afterwards, so nothing appears half-built.
   */
  public pendulo_remoto2(String _ejsViewName, java.awt.Frame frame, java.net.URL _ejsCodebase, org.colos.ejs.library.LauncherApplet _ejsApplet, String[] _ejsArguments, boolean withSimulation) {
    org.colos.ejs.library.control.swing.ControlWindow.setKeepHidden(true);  // keep windows hidden while the simulation is created
    __theArguments = _ejsArguments;
    __theApplet = _ejsApplet;
    java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
    if (nf instanceof java.text.DecimalFormat) {java.text.DecimalFormatSymbols dfs = ((java.text.DecimalFormat) nf ).getDecimalFormatSymbols(); dfs.setDecimalSeparator('.');}
    // Create the simulation
    _simulation = new pendulo_remoto2Simulation(this, _ejsViewName, frame, _ejsCodebase, withSimulation);
    _simulation.processArguments(_ejsArguments);
    org.colos.ejs.library.control.swing.ControlWindow.setKeepHidden(false);
  }
  public String _getClassEjsModel() {
    return _getEjsModel();
  }
  public Set<String> _getClassEjsResources() {
    return _getEjsResources();
  }
  public String _getClassModelDirectory() {
    return _getModelDirectory();
  }
  public org.colos.ejs.library.View _getView() { return _view; }
  public Simulation _getSimulation() { return _simulation; }

  public int _getPreferredStepsPerDisplay() { return 1; }

  /**
   * Restores every page flag and model variable to its declared start value, reallocates the
   * arrays (K is 1x4, u has two entries, the axis and origin vectors three each) and rebuilds the
   * file chooser, the remote protocol, the lab session and the code evaluator.
   */
  public void _resetModel() {
    _isEnabled_initialization1 = true;
    _isEnabled_initialization2 = true;
    _isEnabled_initialization3 = true;
    _isEnabled_initialization4 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_evolution2 = true;
    _isEnabled_constraints1 = true;
    _isEnabled_constraints2 = true;
    _isEnabled_constraints3 = true;
    longitudP =  0.337;
    lP =  0.156;
    longitudR =  0.216;
    theta =  0.0;
    thetaPunto =  0.0;
    alfa =  Math.PI;
    alfaPunto =  0.0;
    tiempo =  0.0;
    consigna =  0.0;
    umbral =  0.35;
    dt =  0.001;
    ganancia =  0.0;
    K =  new double[1][4];
    nolineal =  true;
    eje_rotacion =  new double[3];
    origenp =  new double[3];
    real =  true;
    u =  new double[2];
    InitCode =  "u[0]=0;u[1]=0;";
    sb =  null;
    sbuilder =  null;
    sbuilderSave =  null;
    df =  null;
    simbolos =  null;
    tant =  0.0;
    samplingPeriod =  5.0;
    lastSamplingTime =  0.0;
    vi =  null;
    isRemoteMode =  false;
    t_lab =  0.0;
    theta_lab =  0.0;
    alfa_lab =  0.0;
    thetaPunto_lab =  0.0;
    alfaPunto_lab =  0.0;
    timeSlot =  0.0;
    leftTime =  0.0;
    codetype =  true;
    iterations =  0.0;
    stringURL =  "http://127.0.0.1:8081/axis-cgi/mjpg/video.cgi";
    delay =  0;
    connected =  false;
    skip =  5;
    labelRemoteButton =  "Connect";
    indicateState =  "not connected";
    fileChooser =  new FileChooser (this, "XML files", "xml");
    // The protocol is an anonymous subclass: setValuesLater sends nothing, so step effectively
    // only queues reads of the seven VI variables, syncs, and copies the results into the *_lab
    // fields.
    try {
        // Connection to the LabVIEW XML-RPC server
        labview =  new XmlRpcProtocol("http://localhost:2055") {
    	/**
         * Set remote values asynchronously and synchronize with the remote VI.
         */
        @Override
        public void setValues() {
            // Pushes values only while the VI is both connected and running.
            if (isConnected() && isRunning()) {
                setValuesLater();
                syncVI();
            }
        } // end of setValues

        /**
         * Set remote values asynchronously.
         */
        @Override
        public void setValuesLater() {
            // none.
        } // end of setValuesLater

        /**
         * Get remote values asynchronously and synchronize with the remote VI.
         */
        @Override
        public void getValues() {
            if (isConnected() && isRunning()) {
                getValuesLater();
                syncVI();
            }
            // Results are read after the connected check, so they are copied on every call; each
            // is cast to Double before unboxing into the double fields.
            theta_lab =  (Double) getVariableResult("beta");
            alfa_lab =  (Double) getVariableResult("alpha");
            thetaPunto_lab =  (Double) getVariableResult("dbeta");
            alfaPunto_lab =  (Double) getVariableResult("dalpha");
            u_lab =  (Double) getVariableResult("signal");
            E_lab =  (Double) getVariableResult("energy");
            iterations =  (Double) getVariableResult("Iterations");
        } // end of getValues

        /**
         * Get remote values asynchronously.
         */
        @Override
        public void getValuesLater() {
            // Queues the reads; the values arrive with the following syncVI and are fetched by
            // name in getValues.
            getVariableLater("beta");
            getVariableLater("alpha");
            getVariableLater("dbeta");
            getVariableLater("dalpha");
            getVariableLater("signal");
            getVariableLater("energy");
            getVariableLater("Iterations");
        } // end of getValuesLater

        /**
         * Get/set values and wait for the event sync.
         */
        @Override
        public boolean step() {
            // Returns true only when a connected, running VI was actually read.
            boolean executed = false;
            if (isConnected() && isRunning()) {
                executed =  true;
                setValuesLater();
                getValues();
            }
            return executed;
        } // end of step

        /**
         * Open the default LabVIEW VI.
         */
        @Override
        public boolean openVI() {
            // Default VI path opened by the parameterless openVI used in acceptButtonAction.
            return openVI("Pendulo/rip.vi");
        } // end of openVI

    };
    }
    catch (Exception e) {
        e.printStackTrace();
    }
    nucleo =  SarlabInterfaceEJS.createConnection (this,"203.0.113.10","443","Pendulo Invertido Largo");
    // The evaluator gets the names of the five state and setpoint inputs and "u" as the output the
    // controller code writes.
    codeControllerEvaluator =  new codeControllerEvaluator(5,"2", new String[]{"theta","thetaPunto","alfa","alfaPunto","consigna"},"u", _model, "null");
  }

  public void _initializeSolvers(){
  }

  /**
   * The enable flags are copied first so a page that toggles a flag cannot change which pages run
   * in this pass; a page setting __shouldBreak stops the rest. The order matters: K and u must
   * already be allocated by _resetModel, and _initialization4 creates the builders and format that
   * recordData later casts.
   */
  public void _initializeModel() {
    __shouldBreak = false;
    boolean _ejsFlag_initialization1 = _isEnabled_initialization1;
    boolean _ejsFlag_initialization2 = _isEnabled_initialization2;
    boolean _ejsFlag_initialization3 = _isEnabled_initialization3;
    boolean _ejsFlag_initialization4 = _isEnabled_initialization4;
    if (_ejsFlag_initialization1) _initialization1();
    if (__shouldBreak) return;
    if (_ejsFlag_initialization2) _initialization2();
    if (__shouldBreak) return;
    if (_ejsFlag_initialization3) _initialization3();
    if (__shouldBreak) return;
    if (_ejsFlag_initialization4) _initialization4();
    if (__shouldBreak) return;
    _initializeSolvers ();
  }

  public void _automaticResetSolvers() {
  }

  public void _resetSolvers() {
  }

  /**
   * Reads the remote plant and runs the controller before recording, so each logged row holds the
   * freshly read state.
   */
  public void _stepModel() {
    __shouldBreak = false;
    boolean _ejsFlag_evolution1 = _isEnabled_evolution1;
    boolean _ejsFlag_evolution2 = _isEnabled_evolution2;
    if (_ejsFlag_evolution1) _evolution1();
    if (__shouldBreak) return;
    if (_ejsFlag_evolution2) _evolution2();
    if (__shouldBreak) return;
  }

  public void _updateModel() {
    __shouldBreak = false;
    boolean _ejsFlag_constraints1 = _isEnabled_constraints1;
    boolean _ejsFlag_constraints2 = _isEnabled_constraints2;
    boolean _ejsFlag_constraints3 = _isEnabled_constraints3;
    if (_ejsFlag_constraints1) _constraints1();
    if (__shouldBreak) return;
    if (_ejsFlag_constraints2) _constraints2();
    if (__shouldBreak) return;
    if (_ejsFlag_constraints3) _constraints3();
    if (__shouldBreak) return;
  }

  /**
   * Marks the simulation ended and drops the arrays; any page run after this would fail on the
   * nulled arrays.
   */
  public void _freeMemory() {
    getSimulation().setEnded();
    K =  null;
    eje_rotacion =  null;
    origenp =  null;
    u =  null;
    System.gc();
  }

  public double longitudP =  0.337;
  public double lP =  0.156;
  public double longitudR =  0.216;
  public double theta =  0.0;
  public double thetaPunto =  0.0;
  public double alfa =  Math.PI;
  public double alfa_f;
  public double alfaPunto =  0.0;
  public double tiempo =  0.0;
  public double Energia;
  public double Vplot;
  public double Vplotl;
  public double consigna =  0.0;
  public double umbral =  0.35;
  public double dt =  0.001;
  public double ganancia =  0.0;
  public double k1;
  public double k2;
  public double k3;
  public double k4;
  public double[][] K;
  public boolean nolineal =  true;
  public double[] eje_rotacion;
  public double[] origenp;
  public boolean real =  true;
  public double[] u;
  public String cadena =  "";
  public Object interpreterC = null;
  public boolean editCode;
  public String InitCode =  "u[0]=0;u[1]=0;";
  public Object sb =  null;
  public Object sbuilder =  null;
  public Object sbuilderSave =  null;
  public Object df =  null;
  public Object simbolos =  null;
  public double tant =  0.0;
  public double samplingPeriod =  5.0;
  public double lastSamplingTime =  0.0;
  public Object vi =  null;
  public boolean isRemoteMode =  false;
  public double t_lab =  0.0;
  public double theta_lab =  0.0;
  public double alfa_lab =  0.0;
  public double thetaPunto_lab =  0.0;
  public double alfaPunto_lab =  0.0;
  public double u_lab;
  public double E_lab;
  public double timeSlot =  0.0;
  public double leftTime =  0.0;
  public boolean codetype =  true;
  public double iterations =  0.0;
  public String stringURL =  "http://127.0.0.1:8081/axis-cgi/mjpg/video.cgi";
  public int delay =  0;
  public boolean connected =  false;
  public int skip =  5;
  public String labelRemoteButton =  "Connect";
  public String indicateState =  "not connected";
  public FileChooser fileChooser;
  public XmlRpcProtocol labview;
  public SarlabInterfaceEJS nucleo;
  public codeControllerEvaluator codeControllerEvaluator;

  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_initialization2 = true;
  private boolean _isEnabled_initialization3 = true;
  private boolean _isEnabled_initialization4 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_evolution2 = true;
  private boolean _isEnabled_constraints1 = true;
  private boolean _isEnabled_constraints2 = true;
  private boolean _isEnabled_constraints3 = true;

  /**
   * Each known page name sets exactly one enable flag; an unknown name changes nothing and only
   * prints a warning.
   */
  public void _setPageEnabled(String pageName, boolean isEnabled) {
    boolean isOK = false;
    if ("initVideo".equals(pageName)) {
      isOK = true;
      _isEnabled_initialization1 = isEnabled;
    }
    if ("Pendulo simple matrices".equals(pageName)) {
      isOK = true;
      _isEnabled_initialization2 = isEnabled;
    }
    if ("ControllerEvaluator".equals(pageName)) {
      isOK = true;
      _isEnabled_initialization3 = isEnabled;
    }
    if ("InitRegistrer".equals(pageName)) {
      isOK = true;
      _isEnabled_initialization4 = isEnabled;
    }
    if ("EvaluatorController".equals(pageName)) {
      isOK = true;
      _isEnabled_evolution1 = isEnabled;
    }
    if ("Data".equals(pageName)) {
      isOK = true;
      _isEnabled_evolution2 = isEnabled;
    }
    if ("Pendulum".equals(pageName)) {
      isOK = true;
      _isEnabled_constraints1 = isEnabled;
    }
    if ("Vista".equals(pageName)) {
      isOK = true;
      _isEnabled_constraints2 = isEnabled;
    }
    if ("Cons".equals(pageName)) {
      isOK = true;
      _isEnabled_constraints3 = isEnabled;
    }
    if (!isOK) {
      System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
    }
  }

  public void _initialization1() {
    // Opens the lab session and raises the priority of whichever thread runs initialization.
    nucleo.connect(); Thread.currentThread().setPriority(Thread.MAX_PRIORITY); // activa el hilo del core y le cambia la prioridad.
  }

  public void _initialization2() {
    K[0][0] = 0;
    K[0][1] = 0;
    K[0][2] = 0;
    K[0][3] = 0;
  }

  /**
   * Clears both outputs and takes the evaluator's interpreter for _evolution1; the display area is
   * read-only, so edits reach cadena only through the code window (see
   * _method_for_ventana_codigo_onClosing).
   */
  public void _initialization3() {
    u[0] = 0;
    u[1] = 0;
    interpreterC =  codeControllerEvaluator.getEvaluator();
    // Inicializamos el evaluador de codigo
    _view.areaTexto.setEditable (false);
  }

  /**
   * The '.' separator set on the symbols makes df print e.g. 1.5 as "1.50" whatever the default
   * locale.
   */
  public void _initialization4() {
    sb =  new StringBuffer ();
    sbuilder =  new StringBuilder();
    sbuilderSave =  new StringBuilder();
    simbolos =  new java.text.DecimalFormatSymbols();
    ((java.text.DecimalFormatSymbols) simbolos).setDecimalSeparator ('.');// fija el formato decimal
    df =  new java.text.DecimalFormat ("0.00", ((java.text.DecimalFormatSymbols) simbolos));
  }

  /**
   * Samples only in remote mode with a connected, running VI, and at most once per samplingPeriod
   * milliseconds of wall-clock time: with the default 5.0, a step 3 ms after the last sample does
   * nothing. Since lastSamplingTime starts at 0, the first qualifying step always samples.
   */
  public void _evolution1() {
    if (isRemoteMode && labview.isConnected() && labview.isRunning()) {
        double time = System.currentTimeMillis();
        if (time - lastSamplingTime > samplingPeriod) {
            lastSamplingTime = time;
            labview.step();
            theta =  theta_lab;
            alfa =  alfa_lab;
            thetaPunto =  thetaPunto_lab;
            alfaPunto =  alfaPunto_lab;
            Vplot =  u_lab;
            Energia =  E_lab;
            // Evaluamos el codigo
            u =  codeControllerEvaluator.evaluateCode(cadena,interpreterC);
        } 
    }
  }

  public void _evolution2() {
    recordData();
  }

  /**
   * Copies the gains k1..k4 into the single row of K on every update, so K tracks them.
   */
  public void _constraints1() {
    K[0][0] = k1;
    K[0][1] = k2;
    K[0][2] = k3;
    K[0][3] = k4;
  }

  /**
   * Places the end of the rotor arm on a circle of radius longitudR at angle theta and sets
   * eje_rotacion to the unit vector along the arm. tiempo comes from the remote iteration count:
   * 1000 iterations give 7.0.
   */
  public void _constraints2() {
    origenp[0] = longitudR*Math.cos(theta);
    origenp[1] = longitudR*Math.sin(theta);// posicion del inicio del eje de rotacion sobre el suelo
    origenp[2] = 0;
    eje_rotacion[0] = Math.cos(theta);
    eje_rotacion[1] = Math.sin(theta);// vector que indica la direccion del eje de rotacion
    eje_rotacion[2] = 0;
    tiempo = iterations*0.007;
  }

  /**
   * Refreshes connected from the protocol on each update; _method_for_Remote_action relies on it
   * to pick connect or disconnect.
   */
  public void _constraints3() {
    connected =  labview.isConnected();
    if (connected)
        indicateState =  _getStringProperty("Disconnect");
    else
        indicateState =  _getStringProperty("Connect");
  }

  /**
   * Wraps an angle into [-π, π] through atan2: 3π/2 becomes -π/2.
   */
  public double angulos(double angulo){
      return Math.atan2(Math.sin(angulo),Math.cos(angulo));
  }

   /**
    * Copies the editable code area into the read-only one and returns the text for cadena.
    */
   public String updateTextCode () {
      String aux =  _view.areaTexto2.getText();
      _view.areaTexto.setText(aux);
      return aux;
  }

  public void recordData() {
      // Si no hay cambio entre muestreo respecto a la anterior no la grabo
      if (tiempo != tant) {
        // Rows are added only when tiempo has changed, which in remote mode means a new iteration
        // count. Once tiempo exceeds 10000*dt (10.0 with dt 0.001), each new row drops the oldest,
        // so the log length stays fixed from then on.
        tant =  tiempo;
        ((StringBuilder) sbuilder).append(((DecimalFormat) df).format(tiempo) + " ");
        ((StringBuilder) sbuilder).append(((DecimalFormat) df).format(theta) + " ");
        ((StringBuilder) sbuilder).append(((DecimalFormat) df).format(alfa) + " ");
        ((StringBuilder) sbuilder).append(((DecimalFormat) df).format(thetaPunto) + " ");
        ((StringBuilder) sbuilder).append(((DecimalFormat) df).format(alfaPunto) + " ");
        ((StringBuilder) sbuilder).append(((DecimalFormat) df).format(Vplot) + "\n");
        // Limita el registro: descarta la linea mas antigua
        if (tiempo > 10000*dt) {
            ((StringBuilder) sbuilder).delete (0, ((StringBuilder) sbuilder).indexOf("\n")+1);
        }
      }
  }

  /**
   * Appends to sb rather than replacing it, so the text holds earlier calls too unless sb is
   * cleared; the save action clears it after writing. Builds a comment header, a dat matrix from
   * the logged rows, one variable per column, and a plot of all six.
   */
  public String generaMfile () {
      String modo;
      if (isRemoteMode) {
          modo = "remote";
      } else {
          modo = "simulation";
      }
      java.util.Date date = new java.util.Date ();
      ((StringBuffer) sb).append("% Data from console in " + modo + " mode" + "\n");
      ((StringBuffer) sb).append("% Date: " + date.toString () + "\n");
      ((StringBuffer) sb).append("% UNED Remote Lab: The Rotary Inverted Pendulum\n");
      ((StringBuffer) sb).append("% data format: tiempo theta alfa thetaPunto alfaPunto Vplot\n\n");
      ((StringBuffer) sb).append("dat=[\n");
      ((StringBuffer) sb).append(((StringBuilder) sbuilder).toString ());
      ((StringBuffer) sb).append("];\n");
      ((StringBuffer) sb).append("tiempo=dat(:,1);\n");
      ((StringBuffer) sb).append("theta=dat(:,2);\n");
      ((StringBuffer) sb).append("alfa=dat(:,3);\n");
      ((StringBuffer) sb).append("thetaPunto=dat(:,4);\n");
      ((StringBuffer) sb).append("alfaPunto=dat(:,5);\n");
      ((StringBuffer) sb).append("Vplot=dat(:,6);\n");
      ((StringBuffer) sb).append("figure(1)\n");
      ((StringBuffer) sb).append("plot([tiempo'],[theta'; alfa'; thetaPunto'; alfaPunto'; Vplot']);\n");
      return ((StringBuffer) sb).toString ();
  }

  /**
   * Connects, opens the default VI and sends the controller code, its init code and the
   * default/custom choice before the run starts; time and view are reset and every step is
   * displayed.
   */
  public void acceptButtonAction() {
    labview.connect();
    isRemoteMode =  true;
    labview.openVI();
    labview.setValue("Code", cadena);
    labview.setValue("InitCode", InitCode);
    labview.setValue("Default Code/Custom Code", codetype);
    tiempo =  0.0;
    _resetView();
    _setStepsPerDisplay(1);
    skip =  0;
    labelRemoteButton =  _getStringProperty("disconnectLabel");
  }

  /**
   * Sleeps for the given milliseconds; an interruption is only printed and the method returns
   * early.
   */
  private void delay (int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            System.out.println ("Delay interrupted!");
        }
   }

  /**
   * Stops the VI only if it is running, then closes it, disconnects and resets the model.
   */
  public void _method_for_ventana_onClosing() {
    if (labview.isRunning()) labview.stopVI();
    labview.closeVI();
    labview.disconnect();
    _reset();
  }

  public void _method_for_save_positions_action() {
    _saveImage("angles", "Angulos");
  }

  public void _method_for_save_velocities_action() {
    _saveImage("velocities", "Velocidades");
  }

  public void _method_for_save_control_action() {
    _saveImage("Control", "control");
  }

  /**
   * Writes the generated script to registroRIP.m, then empties sb so the next save does not repeat
   * this header and data.
   */
  public void _method_for_save_data_action() {
    sbuilderSave =  sbuilder;
    _saveText("registroRIP.m",generaMfile ());
    ((StringBuffer) sb).setLength (0);
  }

  public void _method_for_Español_action() {
    _view.setLocale("default" );
  }

  public void _method_for_English_action() {
    _view.setLocale("English" );
  }

  /**
   * The simulated 3D view shows only when the webcam view is not selected (real false).
   */
  public boolean _method_for_Simulation_visible() {
    return !real;
  }

  public double _method_for_Rotor_c_x() {
    return longitudR*Math.cos(theta)/2 ;
  }

  public double _method_for_Rotor_c_y() {
    return longitudR*Math.sin(theta)/2 ;
  }

  /**
   * Center of the pendulum rod: the arm end plus half the rod length, sideways by sin(alfa) and up
   * by cos(alfa). With alfa = π the z in _method_for_pendulo_c_z is -0.1685, the rod hanging
   * straight down.
   */
  public double _method_for_pendulo_c_x() {
    return longitudR*Math.cos(theta) + longitudP*Math.sin(alfa)*Math.sin(theta)/2 ;
  }

  public double _method_for_pendulo_c_y() {
    return longitudR*Math.sin(theta) - longitudP*Math.sin(alfa)*Math.cos(theta)/2 ;
  }

  public double _method_for_pendulo_c_z() {
    return longitudP*Math.cos(alfa)/2 ;
  }

  public boolean _method_for__dmodel_variable() {
    return !real ;
  }

  public void _method_for__dmodel_actionon() {
    real =  false;
  }

  public void _method_for_webcam_actionon() {
    real =  true;
  }

  /**
   * The setpoint slider spans -π to π.
   */
  public double _method_for_deslizador3_minimum() {
    return -Math.PI ;
  }

  public double _method_for_deslizador3_maximum() {
    return Math.PI ;
  }

  /**
   * The setpoint reaches the VI only while connected; otherwise only consigna changes locally.
   */
  public void _method_for_deslizador3_action() {
    if (connected)
        labview.setValue("Consigna", consigna);
  }

  /**
   * Toggles on the connected flag refreshed in _constraints3: when not connected it sets up, runs
   * the VI and starts playing; when connected it stops a running VI, closes, disconnects and
   * resets.
   */
  public void _method_for_Remote_action() {
    if (!connected) {
        acceptButtonAction();
        labview.runVI();
        _resetView();
        _play();
    } else {
        if (labview.isRunning()) {
            labview.stopVI();
        }
        labview.closeVI();
        labview.disconnect();
        connected =  false;
        _reset();
    }
  }

  public void _method_for_pause_action() {
    _pause();
    if (connected) labview.stopVI();
  }

  /**
   * Pauses first, stops and disconnects any connected VI, then resets and reinitializes so every
   * initialization page runs again.
   */
  public void _method_for_reset_action() {
    _pause();
    if (connected) {
        labview.stopVI();
        labview.disconnect();
    }
    _reset();
    _initialize();
  }

  /**
   * codetype false selects custom code; each toggle is sent to the VI at once and again at the
   * next connect.
   */
  public void _method_for_Customcode_actionon() {
    codetype =  false;
    labview.setValue("Default Code/Custom Code",codetype);

  }

  public void _method_for_Customcode_actionoff() {
    codetype =  true;
    labview.setValue("Default Code/Custom Code",codetype);

  }

  public void _method_for_Edit_action() {
    _pause();
   editCode = true;
  }

  public void _method_for_Save_action() {
         String s = _view.areaTexto.getText();
         String file = fileChooser.chooseFilename(_view.ventana, true);
         if(file != null ) _saveText(file,s);
  }

  /**
   * A cancelled dialog or failed read leaves cadena as "" rather than null, and the areas are
   * filled only with text actually read.
   */
  public void _method_for_Load_action() {
        cadena =  null;
        String file = fileChooser.chooseFilename(_view.ventana, false);
        if (file != null)
            cadena =  _readText(file);
        if (cadena != null) {
            _view.areaTexto.setText(cadena);
            _view.areaTexto2.setText(cadena);
        } else
            cadena = "";
  }

  /**
   * Java % keeps the sign, so theta is reduced to (-2π, 2π) before conversion: 7 rad gives about
   * 41.1°, -7 rad about -41.1°.
   */
  public double _method_for_Theta2_y() {
    return theta%(2.0*Math.PI)*180.0/Math.PI ;
  }

  /**
   * angulos already keeps alfa in [-π, π], so the plotted value lies in [-180°, 180°].
   */
  public double _method_for_Alfa2_y() {
    return angulos(alfa)%(2.0*Math.PI)*180.0/Math.PI ;
  }

  /**
   * Closing the code window ends editing and takes the editable area's text as the controller
   * code, which _evolution1 evaluates from then on.
   */
  public void _method_for_ventana_codigo_onClosing() {
    editCode = false;
    cadena =  updateTextCode();
  }

}
