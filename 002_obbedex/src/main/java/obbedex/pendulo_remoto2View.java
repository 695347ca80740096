/*
 * Builds the window of a rotary inverted pendulum simulation on top of the EJS control framework
 * and keeps it in step with the model object's public fields. The constructor resets the model and
 * creates every widget and 3D element on the Swing event thread through createControl and
 * createControl50. It then registers each model variable name as a listener. After that,
 * read(String) copies one changed widget value into the matching model field, propagateValues()
 * pushes model fields back to the widgets, and blockVariable(String) holds back that push for a
 * single variable. reset() restores the fixed widget properties and clears every block before
 * handing over to the framework.
 */
package obbedex;

import es.uhu.augmented_reality.ElementRemoteAR;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing3d.ControlBox3D;
import org.colos.ejs.library.control.drawing3d.ControlCylinder3D;
import org.colos.ejs.library.control.drawing3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.drawing3d.utils.ControlARSystem3D;
import org.colos.ejs.library.control.drawing3d.utils.ControlRotationAxis3DTransformation;
import org.colos.ejs.library.control.drawing3d.utils.ControlRotationZ3DTransformation;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlMenu;
import org.colos.ejs.library.control.swing.ControlMenuBar;
import org.colos.ejs.library.control.swing.ControlMenuItem;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTabbedPanel;
import org.colos.ejs.library.control.swing.ControlTextArea;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.ElementBox;
import org.opensourcephysics.drawing3d.ElementCylinder;
import org.opensourcephysics.drawing3d.utils.transformations.AxisRotation;

/**
 * Each model variable is handled by name in several places that must stay in step: an addListener
 * call in the constructor, a branch in read(String), a line in propagateValues(), a line in
 * blockVariable(String), its flag field and its line in reset(). Adding or renaming a variable
 * means editing all of them with the same spelling. The names are compared with equals, so a
 * mismatch is silently ignored instead of failing.
 */
class pendulo_remoto2View extends EjsControl implements View {
	/**
	 * Set once in the constructor; it supplies the model and the playing and paused state that
	 * propagateValues() publishes.
	 */
	private pendulo_remoto2Simulation _simulation;
	/**
	 * The model whose public fields read(String) and propagateValues() access directly. The
	 * constructor gives it a back reference to this view.
	 */
	private pendulo_remoto2 _model;

																								/**
																								 * Widget and drawing-element references, each taken
																								 * from getObject() in createControl or
																								 * createControl50 and cast to the type that element
																								 * produces. They stay null until those methods have
																								 * run. They are public, so code that holds this
																								 * view, such as the model through its _view field,
																								 * can reach the live components.
																								 */
																								public Component ventana;
																					public JMenuBar MenuBar;
																				public JMenu priv_files;
																			public JMenuItem save_positions;
																		public JMenuItem save_velocities;
																		public JMenuItem save_control;
																		public JMenuItem save_data;
																						public JMenu Lenguage;
																				public JMenuItem Español;
																			public JMenuItem English;
																															public JPanel left_panel;
																									/**
																									 * The 3D scene that holds the base, the pillars, the
																									 * arm and the pendulum rod; its visibility comes
																									 * from a model method.
																									 */
																									public DrawingPanel3D Simulation;
																								public ElementBox base;
																								public ElementBox pilar1;
																								public ElementBox pilar2;
																								public ElementBox pilar3;
																								public ElementBox pilar4;
																								public ElementBox base2;
																	public ElementCylinder Rotor_c;
																						public AxisRotation rotacionZ3D;
																	public ElementCylinder pendulo_c;
																								public AxisRotation rotacion3D;
																							public DrawingPanel3D Remote_Graphics;
																/**
																 * Cast from the object of a ControlARSystem3D
																 * element. Its enabled state and its stream address
																 * are bound to model variables rather than fixed.
																 */
																public ElementRemoteAR remoteARSystem;
																									public JPanel selection_panel;
																											public JPanel model;
																										public JRadioButton _dmodel;
																										public JRadioButton webcam;
																									public JPanel Sliders;
																								public JPanel Consigna;
																								public JLabel Consigna3;
																								public JSliderDouble deslizador3;
																									public JPanel Rem;
																									public JButton Remote;
																									public JButton pause;
																									public JButton reset;
																							public JPanel ControllerPanel;
																						public JTextArea areaTexto;
																									public JPanel OptionsPanel;
																							public JCheckBox Customcode;
																										public JButton Edit;
																										public JButton Save;
																										public JButton Load;
																															public JPanel right_panel;
																								public JTabbedPane Graphics_panel;
																										public JPanel Angles;
																									public PlottingPanel2D Theta;
																										public InteractiveTrace Theta2;
																									public PlottingPanel2D Alfa;
																										public InteractiveTrace Alfa2;
																										public JPanel Velocities;
																									public PlottingPanel2D ThetaPunto;
																										public InteractiveTrace ThetaPunto2;
																									public PlottingPanel2D AlfaPunto;
																										public InteractiveTrace AlfaPunto2;
																									public JPanel Control_Energy;
																									public PlottingPanel2D Control;
																										public InteractiveTrace Control2;
																									public PlottingPanel2D Energia;
																										public InteractiveTrace Energia2;
																								public JPanel Variables_nonlinear;
																										public JPanel Brazo_rotatorio3;
																										public JPanel Posicion4;
																										public JLabel etiqueta333;
																										public JTextField theta2;
																										public JPanel Velocidad4;
																										public JLabel etiqueta35;
																										public JTextField thetaPunto2;
																										public JPanel Péndulo3;
																										public JPanel Posicion23;
																										public JLabel Consigna3223;
																										public JTextField alfa2;
																										public JPanel Velocidad23;
																										public JLabel etiqueta323;
																										public JTextField alfaPunto2;
																															/**
																															 * Separate dialog holding areaTexto2; it is shown or
																															 * hidden through the editCode variable, not by
																															 * direct calls in this class.
																															 */
																															public JDialog ventana_codigo;
																									public JTextArea areaTexto2;

	/**
	 * One flag per model variable, and all of them start true. propagateValues() pushes a variable
	 * to the view only while its flag is true. blockVariable(String) clears the flag, and
	 * read(String) for the same name or reset() sets it again. While a flag is cleared, the value
	 * the view holds for that name is not overwritten by the model's copy.
	 */
	private boolean __longitudP_canBeChanged__ = true;
	private boolean __lP_canBeChanged__ = true;
	private boolean __longitudR_canBeChanged__ = true;
	private boolean __theta_canBeChanged__ = true;
	private boolean __thetaPunto_canBeChanged__ = true;
	private boolean __alfa_canBeChanged__ = true;
	private boolean __alfa_f_canBeChanged__ = true;
	private boolean __alfaPunto_canBeChanged__ = true;
	private boolean __tiempo_canBeChanged__ = true;
	private boolean __Energia_canBeChanged__ = true;
	private boolean __Vplot_canBeChanged__ = true;
	private boolean __Vplotl_canBeChanged__ = true;
	private boolean __consigna_canBeChanged__ = true;
	private boolean __umbral_canBeChanged__ = true;
	private boolean __dt_canBeChanged__ = true;
	private boolean __ganancia_canBeChanged__ = true;
	private boolean __k1_canBeChanged__ = true;
	private boolean __k2_canBeChanged__ = true;
	private boolean __k3_canBeChanged__ = true;
	private boolean __k4_canBeChanged__ = true;
	private boolean __K_canBeChanged__ = true;
	private boolean __nolineal_canBeChanged__ = true;
	private boolean __eje_rotacion_canBeChanged__ = true;
	private boolean __origenp_canBeChanged__ = true;
	private boolean __real_canBeChanged__ = true;
	private boolean __u_canBeChanged__ = true;
	private boolean __cadena_canBeChanged__ = true;
	private boolean __interpreterC_canBeChanged__ = true;
	private boolean __editCode_canBeChanged__ = true;
	private boolean __InitCode_canBeChanged__ = true;
	private boolean __sb_canBeChanged__ = true;
	private boolean __sbuilder_canBeChanged__ = true;
	private boolean __sbuilderSave_canBeChanged__ = true;
	private boolean __df_canBeChanged__ = true;
	private boolean __simbolos_canBeChanged__ = true;
	private boolean __tant_canBeChanged__ = true;
	private boolean __samplingPeriod_canBeChanged__ = true;
	private boolean __lastSamplingTime_canBeChanged__ = true;
	private boolean __vi_canBeChanged__ = true;
	private boolean __isRemoteMode_canBeChanged__ = true;
	private boolean __t_lab_canBeChanged__ = true;
	private boolean __theta_lab_canBeChanged__ = true;
	private boolean __alfa_lab_canBeChanged__ = true;
	private boolean __thetaPunto_lab_canBeChanged__ = true;
	private boolean __alfaPunto_lab_canBeChanged__ = true;
	private boolean __u_lab_canBeChanged__ = true;
	private boolean __E_lab_canBeChanged__ = true;
	private boolean __timeSlot_canBeChanged__ = true;
	private boolean __leftTime_canBeChanged__ = true;
	private boolean __codetype_canBeChanged__ = true;
	private boolean __iterations_canBeChanged__ = true;
	private boolean __stringURL_canBeChanged__ = true;
	private boolean __delay_canBeChanged__ = true;
	private boolean __connected_canBeChanged__ = true;
	private boolean __skip_canBeChanged__ = true;
	private boolean __labelRemoteButton_canBeChanged__ = true;
	private boolean __indicateState_canBeChanged__ = true;

	
	/**
	 * Order matters here. The model is reset and the view initialized before any widget exists,
	 * and the widgets are built on the event thread. Only after that are updates to the simulation
	 * turned back on and the variable names registered. The listeners are added last, after the
	 * second update(), so the values pushed while building the interface do not pass through
	 * read(String).
	 */
	public pendulo_remoto2View(pendulo_remoto2Simulation simulation, String _interface, Frame _frame) {
		super(simulation, _interface, _frame);
		_simulation = simulation;
		// The cast assumes the simulation was built with a pendulo_remoto2 model; any other model
		// type throws ClassCastException here. Storing this view in _model._view gives model code
		// a path back to the widgets.
		_model = (pendulo_remoto2) _simulation.getModel();
		_model._view = this;

		// Registers the simulation and the model under the names used inside property strings.
		// This lets an action text such as _model._method_for_reset_action() in createControl
		// resolve to a method on this model.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);



		// Called before initialize() and before either update(), so the values first pushed to the
		// widgets come from the model's reset state.
		_model._resetModel();
		initialize();
		// Turned off while the interface is assembled and turned back on after the second
		// update(). The property changes made during construction are therefore not fed back as
		// simulation updates.
		setUpdateSimulation(false);
		try {
			// Resolves resources against the jnlp.codebase system property. When the property is
			// unset or is not a valid URL, the URL constructor throws. The catch swallows that
			// exception and leaves the codebase as the framework already had it.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch (Exception _exc) {
			// no JNLP codebase available
		}
		// This first update runs before any control has been created, while simulation updates are
		// still switched off.
		update();
		// Swing components must be built on the event dispatch thread. If the constructor already
		// runs there, createControl is called directly. Otherwise invokeAndWait blocks until it
		// finishes, so the fields are assigned before addElementsMenuEntries() and update() run.
		// If createControl throws, the exception arrives wrapped in InvocationTargetException, is
		// printed, and construction goes on with only the fields set before the failure.
		if (SwingUtilities.isEventDispatchThread()) createControl(); 
		else {
			try{ SwingUtilities.invokeAndWait(new Runnable() {
				public void run() { createControl(); }});
			} catch (InvocationTargetException exc) {
				exc.printStackTrace();
			} catch (InterruptedException exc) {
				exc.printStackTrace();
			}
		}
		// Runs only after createControl has returned, so every element registered through
		// addElement already exists.
		addElementsMenuEntries();

		// This second update runs with every element in place, and simulation updates are switched
		// back on right after it.
		update();
		setUpdateSimulation(true);

		// Each name here must match a model field handled in read(String), propagateValues() and
		// blockVariable(String). A widget bound to one of these names through its variable
		// property, such as the slider bound to consigna, reports its changes under that name.
		addListener("longitudP");
		addListener("lP");
		addListener("longitudR");
		addListener("theta");
		addListener("thetaPunto");
		addListener("alfa");
		addListener("alfa_f");
		addListener("alfaPunto");
		addListener("tiempo");
		addListener("Energia");
		addListener("Vplot");
		addListener("Vplotl");
		addListener("consigna");
		addListener("umbral");
		addListener("dt");
		addListener("ganancia");
		addListener("k1");
		addListener("k2");
		addListener("k3");
		addListener("k4");
		addListener("K");
		addListener("nolineal");
		addListener("eje_rotacion");
		addListener("origenp");
		addListener("real");
		addListener("u");
		addListener("cadena");
		addListener("interpreterC");
		addListener("editCode");
		addListener("InitCode");
		addListener("sb");
		addListener("sbuilder");
		addListener("sbuilderSave");
		addListener("df");
		addListener("simbolos");
		addListener("tant");
		addListener("samplingPeriod");
		addListener("lastSamplingTime");
		addListener("vi");
		addListener("isRemoteMode");
		addListener("t_lab");
		addListener("theta_lab");
		addListener("alfa_lab");
		addListener("thetaPunto_lab");
		addListener("alfaPunto_lab");
		addListener("u_lab");
		addListener("E_lab");
		addListener("timeSlot");
		addListener("leftTime");
		addListener("codetype");
		addListener("iterations");
		addListener("stringURL");
		addListener("delay");
		addListener("connected");
		addListener("skip");
		addListener("labelRemoteButton");
		addListener("indicateState");
	}

	/**
	 * The no-argument form does nothing. All transfer from the view to the model goes through
	 * read(String), one variable at a time.
	 */
	public void read() {
	}

	/**
	 * Copies the view's current value for one variable name into the model field of the same name,
	 * then re-enables propagation of that variable. The tests are separate ifs, not an else chain,
	 * so each call compares the name against all the variables. At most one matches because the
	 * names are distinct, and an unknown name changes nothing. Scalars are read with getDouble,
	 * getInt, getBoolean, getString or getObject according to the type of the model field.
	 */
	public void read(String _vName) {
		if ("longitudP".equals(_vName)) {
			_model.longitudP = getDouble("longitudP");
			__longitudP_canBeChanged__ = true;
		}
		if ("lP".equals(_vName)) {
			_model.lP = getDouble("lP");
			__lP_canBeChanged__ = true;
		}
		if ("longitudR".equals(_vName)) {
			_model.longitudR = getDouble("longitudR");
			__longitudR_canBeChanged__ = true;
		}
		if ("theta".equals(_vName)) {
			_model.theta = getDouble("theta");
			__theta_canBeChanged__ = true;
		}
		if ("thetaPunto".equals(_vName)) {
			_model.thetaPunto = getDouble("thetaPunto");
			__thetaPunto_canBeChanged__ = true;
		}
		if ("alfa".equals(_vName)) {
			_model.alfa = getDouble("alfa");
			__alfa_canBeChanged__ = true;
		}
		if ("alfa_f".equals(_vName)) {
			_model.alfa_f = getDouble("alfa_f");
			__alfa_f_canBeChanged__ = true;
		}
		if ("alfaPunto".equals(_vName)) {
			_model.alfaPunto = getDouble("alfaPunto");
			__alfaPunto_canBeChanged__ = true;
		}
		if ("tiempo".equals(_vName)) {
			// tiempo is the x value of all six traces, so every plot shares it as its time axis.
			_model.tiempo = getDouble("tiempo");
			__tiempo_canBeChanged__ = true;
		}
		if ("Energia".equals(_vName)) {
			_model.Energia = getDouble("Energia");
			__Energia_canBeChanged__ = true;
		}
		if ("Vplot".equals(_vName)) {
			_model.Vplot = getDouble("Vplot");
			__Vplot_canBeChanged__ = true;
		}
		if ("Vplotl".equals(_vName)) {
			_model.Vplotl = getDouble("Vplotl");
			__Vplotl_canBeChanged__ = true;
		}
		if ("consigna".equals(_vName)) {
			// consigna is the variable of the deslizador3 slider, so dragging the slider lands
			// here. The slider value is stored in _model.consigna and the flag is set back to
			// true, which lets the next propagateValues() push the model's value again.
			_model.consigna = getDouble("consigna");
			__consigna_canBeChanged__ = true;
		}
		if ("umbral".equals(_vName)) {
			_model.umbral = getDouble("umbral");
			__umbral_canBeChanged__ = true;
		}
		if ("dt".equals(_vName)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if ("ganancia".equals(_vName)) {
			_model.ganancia = getDouble("ganancia");
			__ganancia_canBeChanged__ = true;
		}
		if ("k1".equals(_vName)) {
			_model.k1 = getDouble("k1");
			__k1_canBeChanged__ = true;
		}
		if ("k2".equals(_vName)) {
			_model.k2 = getDouble("k2");
			__k2_canBeChanged__ = true;
		}
		if ("k3".equals(_vName)) {
			_model.k3 = getDouble("k3");
			__k3_canBeChanged__ = true;
		}
		if ("k4".equals(_vName)) {
			_model.k4 = getDouble("k4");
			__k4_canBeChanged__ = true;
		}
		if ("K".equals(_vName)) {
			// Arrays are copied element by element into the model's existing array, never
			// replaced. The copy covers only the overlap of the two shapes, so no index goes out
			// of bounds and the model keeps the same array object. For example, an incoming 3x5
			// value and a 4x4 model matrix copy rows 0 to 2 and, in each row, columns 0 to 3.
			// Model row 3 and incoming column 4 are left alone.
			double[][] _arrayValue = (double[][]) getValue("K").getObject();
			int valDim=_arrayValue.length, objDim=_model.K.length, toApply;
			// toApply is the smaller of the two row counts: incoming 3 against model 4 gives 3.
			toApply = (valDim>objDim) ? objDim : valDim;
			for (int _i=0;_i<toApply;_i++) {
				// The column limit is recomputed for every row, so ragged arrays are clamped row
				// by row and not by the first row's length.
				valDim=_arrayValue[_i].length;objDim=_model.K[_i].length;
				int rowToApply = (valDim>objDim) ? objDim : valDim;
				for (int _j=0;_j<rowToApply;_j++) _model.K[_i][_j] = _arrayValue[_i][_j];
			}
			__K_canBeChanged__ = true;
		}
		if ("nolineal".equals(_vName)) {
			// nolineal is the visible property of the 3D boxes and cylinders and of the four
			// read-only number fields. Changing it therefore shows or hides all of them together.
			_model.nolineal = getBoolean("nolineal");
			__nolineal_canBeChanged__ = true;
		}
		if ("eje_rotacion".equals(_vName)) {
			// The same clamped in-place copy as for K, in one dimension. An incoming array of
			// length 2 against a model array of length 3 updates indexes 0 and 1 and leaves index
			// 2 unchanged. rotacion3D uses this array as its axis.
			double[] _arrayValue = (double[]) getValue("eje_rotacion").getObject();
			int valDim=_arrayValue.length, objDim=_model.eje_rotacion.length, toApply;
			toApply = (valDim>objDim) ? objDim : valDim;
			for (int _i=0;_i<toApply;_i++) _model.eje_rotacion[_i] = _arrayValue[_i];
			__eje_rotacion_canBeChanged__ = true;
		}
		if ("origenp".equals(_vName)) {
			// A clamped in-place copy. origenp is the position property of rotacion3D, so changing
			// it moves the point about which the pendulum rod is rotated.
			double[] _arrayValue = (double[]) getValue("origenp").getObject();
			int valDim=_arrayValue.length, objDim=_model.origenp.length, toApply;
			toApply = (valDim>objDim) ? objDim : valDim;
			for (int _i=0;_i<toApply;_i++) _model.origenp[_i] = _arrayValue[_i];
			__origenp_canBeChanged__ = true;
		}
		if ("real".equals(_vName)) {
			// real is both the variable of the webcam radio button and the visible property of
			// Remote_Graphics.
			_model.real = getBoolean("real");
			__real_canBeChanged__ = true;
		}
		if ("u".equals(_vName)) {
			// A clamped in-place copy like eje_rotacion. Entries beyond the shorter of the two
			// lengths keep their previous model values.
			double[] _arrayValue = (double[]) getValue("u").getObject();
			int valDim=_arrayValue.length, objDim=_model.u.length, toApply;
			toApply = (valDim>objDim) ? objDim : valDim;
			for (int _i=0;_i<toApply;_i++) _model.u[_i] = _arrayValue[_i];
			__u_canBeChanged__ = true;
		}
		if ("cadena".equals(_vName)) {
			_model.cadena = getString("cadena");
			__cadena_canBeChanged__ = true;
		}
		if ("interpreterC".equals(_vName)) {
			// The object returned by getObject is assigned to the model field as it is, with no
			// conversion or type check. The same holds for sb, sbuilder, sbuilderSave, df,
			// simbolos and vi.
			_model.interpreterC = getObject("interpreterC");
			__interpreterC_canBeChanged__ = true;
		}
		if ("editCode".equals(_vName)) {
			// editCode is the visible property of the ventana_codigo dialog.
			_model.editCode = getBoolean("editCode");
			__editCode_canBeChanged__ = true;
		}
		if ("InitCode".equals(_vName)) {
			_model.InitCode = getString("InitCode");
			__InitCode_canBeChanged__ = true;
		}
		if ("sb".equals(_vName)) {
			_model.sb = getObject("sb");
			__sb_canBeChanged__ = true;
		}
		if ("sbuilder".equals(_vName)) {
			_model.sbuilder = getObject("sbuilder");
			__sbuilder_canBeChanged__ = true;
		}
		if ("sbuilderSave".equals(_vName)) {
			_model.sbuilderSave = getObject("sbuilderSave");
			__sbuilderSave_canBeChanged__ = true;
		}
		if ("df".equals(_vName)) {
			_model.df = getObject("df");
			__df_canBeChanged__ = true;
		}
		if ("simbolos".equals(_vName)) {
			_model.simbolos = getObject("simbolos");
			__simbolos_canBeChanged__ = true;
		}
		if ("tant".equals(_vName)) {
			_model.tant = getDouble("tant");
			__tant_canBeChanged__ = true;
		}
		if ("samplingPeriod".equals(_vName)) {
			_model.samplingPeriod = getDouble("samplingPeriod");
			__samplingPeriod_canBeChanged__ = true;
		}
		if ("lastSamplingTime".equals(_vName)) {
			_model.lastSamplingTime = getDouble("lastSamplingTime");
			__lastSamplingTime_canBeChanged__ = true;
		}
		if ("vi".equals(_vName)) {
			_model.vi = getObject("vi");
			__vi_canBeChanged__ = true;
		}
		if ("isRemoteMode".equals(_vName)) {
			_model.isRemoteMode = getBoolean("isRemoteMode");
			__isRemoteMode_canBeChanged__ = true;
		}
		if ("t_lab".equals(_vName)) {
			_model.t_lab = getDouble("t_lab");
			__t_lab_canBeChanged__ = true;
		}
		if ("theta_lab".equals(_vName)) {
			_model.theta_lab = getDouble("theta_lab");
			__theta_lab_canBeChanged__ = true;
		}
		if ("alfa_lab".equals(_vName)) {
			_model.alfa_lab = getDouble("alfa_lab");
			__alfa_lab_canBeChanged__ = true;
		}
		if ("thetaPunto_lab".equals(_vName)) {
			_model.thetaPunto_lab = getDouble("thetaPunto_lab");
			__thetaPunto_lab_canBeChanged__ = true;
		}
		if ("alfaPunto_lab".equals(_vName)) {
			_model.alfaPunto_lab = getDouble("alfaPunto_lab");
			__alfaPunto_lab_canBeChanged__ = true;
		}
		if ("u_lab".equals(_vName)) {
			_model.u_lab = getDouble("u_lab");
			__u_lab_canBeChanged__ = true;
		}
		if ("E_lab".equals(_vName)) {
			_model.E_lab = getDouble("E_lab");
			__E_lab_canBeChanged__ = true;
		}
		if ("timeSlot".equals(_vName)) {
			_model.timeSlot = getDouble("timeSlot");
			__timeSlot_canBeChanged__ = true;
		}
		if ("leftTime".equals(_vName)) {
			_model.leftTime = getDouble("leftTime");
			__leftTime_canBeChanged__ = true;
		}
		if ("codetype".equals(_vName)) {
			_model.codetype = getBoolean("codetype");
			__codetype_canBeChanged__ = true;
		}
		if ("iterations".equals(_vName)) {
			// iterations is read with getDouble, while delay and skip below are read with getInt.
			_model.iterations = getDouble("iterations");
			__iterations_canBeChanged__ = true;
		}
		if ("stringURL".equals(_vName)) {
			// stringURL feeds the url property of remoteARSystem through the %stringURL%
			// expression.
			_model.stringURL = getString("stringURL");
			__stringURL_canBeChanged__ = true;
		}
		if ("delay".equals(_vName)) {
			_model.delay = getInt("delay");
			__delay_canBeChanged__ = true;
		}
		if ("connected".equals(_vName)) {
			// connected is the enabled property of remoteARSystem.
			_model.connected = getBoolean("connected");
			__connected_canBeChanged__ = true;
		}
		if ("skip".equals(_vName)) {
			_model.skip = getInt("skip");
			__skip_canBeChanged__ = true;
		}
		if ("labelRemoteButton".equals(_vName)) {
			_model.labelRemoteButton = getString("labelRemoteButton");
			__labelRemoteButton_canBeChanged__ = true;
		}
		if ("indicateState".equals(_vName)) {
			// indicateState supplies the text of the Remote button.
			_model.indicateState = getString("indicateState");
			__indicateState_canBeChanged__ = true;
		}
	}

	/**
	 * Pushes model state into the view. First goes the simulation's playing and paused state, then
	 * every model variable whose flag is still true. A blocked variable is skipped until
	 * read(String) or reset() re-enables it, and until then the view keeps the value it already
	 * shows.
	 */
	public void propagateValues() {
		// _isPlaying and _isPaused are pushed unconditionally. They have no flag and no branch in
		// read(String), so this class only ever writes them to the view.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());

		if (__longitudP_canBeChanged__) setValue("longitudP",_model.longitudP);
		if (__lP_canBeChanged__) setValue("lP",_model.lP);
		if (__longitudR_canBeChanged__) setValue("longitudR",_model.longitudR);
		if (__theta_canBeChanged__) setValue("theta",_model.theta);
		if (__thetaPunto_canBeChanged__) setValue("thetaPunto",_model.thetaPunto);
		if (__alfa_canBeChanged__) setValue("alfa",_model.alfa);
		if (__alfa_f_canBeChanged__) setValue("alfa_f",_model.alfa_f);
		if (__alfaPunto_canBeChanged__) setValue("alfaPunto",_model.alfaPunto);
		if (__tiempo_canBeChanged__) setValue("tiempo",_model.tiempo);
		if (__Energia_canBeChanged__) setValue("Energia",_model.Energia);
		if (__Vplot_canBeChanged__) setValue("Vplot",_model.Vplot);
		if (__Vplotl_canBeChanged__) setValue("Vplotl",_model.Vplotl);
		if (__consigna_canBeChanged__) setValue("consigna",_model.consigna);
		if (__umbral_canBeChanged__) setValue("umbral",_model.umbral);
		if (__dt_canBeChanged__) setValue("dt",_model.dt);
		if (__ganancia_canBeChanged__) setValue("ganancia",_model.ganancia);
		if (__k1_canBeChanged__) setValue("k1",_model.k1);
		if (__k2_canBeChanged__) setValue("k2",_model.k2);
		if (__k3_canBeChanged__) setValue("k3",_model.k3);
		if (__k4_canBeChanged__) setValue("k4",_model.k4);
		// For K, eje_rotacion, origenp and u, the model's own array objects are passed to
		// setValue. read(String) copies incoming values into those same arrays in place.
		if (__K_canBeChanged__) setValue("K",_model.K);
		if (__nolineal_canBeChanged__) setValue("nolineal",_model.nolineal);
		if (__eje_rotacion_canBeChanged__) setValue("eje_rotacion",_model.eje_rotacion);
		if (__origenp_canBeChanged__) setValue("origenp",_model.origenp);
		if (__real_canBeChanged__) setValue("real",_model.real);
		if (__u_canBeChanged__) setValue("u",_model.u);
		if (__cadena_canBeChanged__) setValue("cadena",_model.cadena);
		if (__interpreterC_canBeChanged__) setValue("interpreterC",_model.interpreterC);
		if (__editCode_canBeChanged__) setValue("editCode",_model.editCode);
		if (__InitCode_canBeChanged__) setValue("InitCode",_model.InitCode);
		if (__sb_canBeChanged__) setValue("sb",_model.sb);
		if (__sbuilder_canBeChanged__) setValue("sbuilder",_model.sbuilder);
		if (__sbuilderSave_canBeChanged__) setValue("sbuilderSave",_model.sbuilderSave);
		if (__df_canBeChanged__) setValue("df",_model.df);
		if (__simbolos_canBeChanged__) setValue("simbolos",_model.simbolos);
		if (__tant_canBeChanged__) setValue("tant",_model.tant);
		if (__samplingPeriod_canBeChanged__) setValue("samplingPeriod",_model.samplingPeriod);
		if (__lastSamplingTime_canBeChanged__) setValue("lastSamplingTime",_model.lastSamplingTime);
		if (__vi_canBeChanged__) setValue("vi",_model.vi);
		if (__isRemoteMode_canBeChanged__) setValue("isRemoteMode",_model.isRemoteMode);
		if (__t_lab_canBeChanged__) setValue("t_lab",_model.t_lab);
		if (__theta_lab_canBeChanged__) setValue("theta_lab",_model.theta_lab);
		if (__alfa_lab_canBeChanged__) setValue("alfa_lab",_model.alfa_lab);
		if (__thetaPunto_lab_canBeChanged__) setValue("thetaPunto_lab",_model.thetaPunto_lab);
		if (__alfaPunto_lab_canBeChanged__) setValue("alfaPunto_lab",_model.alfaPunto_lab);
		if (__u_lab_canBeChanged__) setValue("u_lab",_model.u_lab);
		if (__E_lab_canBeChanged__) setValue("E_lab",_model.E_lab);
		if (__timeSlot_canBeChanged__) setValue("timeSlot",_model.timeSlot);
		if (__leftTime_canBeChanged__) setValue("leftTime",_model.leftTime);
		if (__codetype_canBeChanged__) setValue("codetype",_model.codetype);
		if (__iterations_canBeChanged__) setValue("iterations",_model.iterations);
		if (__stringURL_canBeChanged__) setValue("stringURL",_model.stringURL);
		if (__delay_canBeChanged__) setValue("delay",_model.delay);
		if (__connected_canBeChanged__) setValue("connected",_model.connected);
		if (__skip_canBeChanged__) setValue("skip",_model.skip);
		if (__labelRemoteButton_canBeChanged__) setValue("labelRemoteButton",_model.labelRemoteButton);
		if (__indicateState_canBeChanged__) setValue("indicateState",_model.indicateState);
	}

	/**
	 * Clears the propagation flag of the named variable, so propagateValues() stops sending it.
	 * Names not listed are ignored, and a second call has the same effect as the first. The block
	 * lasts until read(String) for that name or reset().
	 */
	public void blockVariable(String _varName) {
		if ("longitudP".equals(_varName)) __longitudP_canBeChanged__ = false;
		if ("lP".equals(_varName)) __lP_canBeChanged__ = false;
		if ("longitudR".equals(_varName)) __longitudR_canBeChanged__ = false;
		if ("theta".equals(_varName)) __theta_canBeChanged__ = false;
		if ("thetaPunto".equals(_varName)) __thetaPunto_canBeChanged__ = false;
		if ("alfa".equals(_varName)) __alfa_canBeChanged__ = false;
		if ("alfa_f".equals(_varName)) __alfa_f_canBeChanged__ = false;
		if ("alfaPunto".equals(_varName)) __alfaPunto_canBeChanged__ = false;
		if ("tiempo".equals(_varName)) __tiempo_canBeChanged__ = false;
		if ("Energia".equals(_varName)) __Energia_canBeChanged__ = false;
		if ("Vplot".equals(_varName)) __Vplot_canBeChanged__ = false;
		if ("Vplotl".equals(_varName)) __Vplotl_canBeChanged__ = false;
		if ("consigna".equals(_varName)) __consigna_canBeChanged__ = false;
		if ("umbral".equals(_varName)) __umbral_canBeChanged__ = false;
		if ("dt".equals(_varName)) __dt_canBeChanged__ = false;
		if ("ganancia".equals(_varName)) __ganancia_canBeChanged__ = false;
		if ("k1".equals(_varName)) __k1_canBeChanged__ = false;
		if ("k2".equals(_varName)) __k2_canBeChanged__ = false;
		if ("k3".equals(_varName)) __k3_canBeChanged__ = false;
		if ("k4".equals(_varName)) __k4_canBeChanged__ = false;
		if ("K".equals(_varName)) __K_canBeChanged__ = false;
		if ("nolineal".equals(_varName)) __nolineal_canBeChanged__ = false;
		if ("eje_rotacion".equals(_varName)) __eje_rotacion_canBeChanged__ = false;
		if ("origenp".equals(_varName)) __origenp_canBeChanged__ = false;
		if ("real".equals(_varName)) __real_canBeChanged__ = false;
		if ("u".equals(_varName)) __u_canBeChanged__ = false;
		if ("cadena".equals(_varName)) __cadena_canBeChanged__ = false;
		if ("interpreterC".equals(_varName)) __interpreterC_canBeChanged__ = false;
		if ("editCode".equals(_varName)) __editCode_canBeChanged__ = false;
		if ("InitCode".equals(_varName)) __InitCode_canBeChanged__ = false;
		if ("sb".equals(_varName)) __sb_canBeChanged__ = false;
		if ("sbuilder".equals(_varName)) __sbuilder_canBeChanged__ = false;
		if ("sbuilderSave".equals(_varName)) __sbuilderSave_canBeChanged__ = false;
		if ("df".equals(_varName)) __df_canBeChanged__ = false;
		if ("simbolos".equals(_varName)) __simbolos_canBeChanged__ = false;
		if ("tant".equals(_varName)) __tant_canBeChanged__ = false;
		if ("samplingPeriod".equals(_varName)) __samplingPeriod_canBeChanged__ = false;
		if ("lastSamplingTime".equals(_varName)) __lastSamplingTime_canBeChanged__ = false;
		if ("vi".equals(_varName)) __vi_canBeChanged__ = false;
		if ("isRemoteMode".equals(_varName)) __isRemoteMode_canBeChanged__ = false;
		if ("t_lab".equals(_varName)) __t_lab_canBeChanged__ = false;
		if ("theta_lab".equals(_varName)) __theta_lab_canBeChanged__ = false;
		if ("alfa_lab".equals(_varName)) __alfa_lab_canBeChanged__ = false;
		if ("thetaPunto_lab".equals(_varName)) __thetaPunto_lab_canBeChanged__ = false;
		if ("alfaPunto_lab".equals(_varName)) __alfaPunto_lab_canBeChanged__ = false;
		if ("u_lab".equals(_varName)) __u_lab_canBeChanged__ = false;
		if ("E_lab".equals(_varName)) __E_lab_canBeChanged__ = false;
		if ("timeSlot".equals(_varName)) __timeSlot_canBeChanged__ = false;
		if ("leftTime".equals(_varName)) __leftTime_canBeChanged__ = false;
		if ("codetype".equals(_varName)) __codetype_canBeChanged__ = false;
		if ("iterations".equals(_varName)) __iterations_canBeChanged__ = false;
		if ("stringURL".equals(_varName)) __stringURL_canBeChanged__ = false;
		if ("delay".equals(_varName)) __delay_canBeChanged__ = false;
		if ("connected".equals(_varName)) __connected_canBeChanged__ = false;
		if ("skip".equals(_varName)) __skip_canBeChanged__ = false;
		if ("labelRemoteButton".equals(_varName)) __labelRemoteButton_canBeChanged__ = false;
		if ("indicateState".equals(_varName)) __indicateState_canBeChanged__ = false;
	}

	/**
	 * Creates the element tree. Each addElement call registers a control under a name, its parent
	 * property names the container it goes into, and getObject() returns the underlying Swing or
	 * drawing object kept in the public fields. Every element is added after the element its
	 * parent property names. A bare variable name such as nolineal binds a property to that model
	 * variable, text between percent signs is an expression, and action properties name model
	 * methods.
	 */
	private void createControl() {
		// An invisible 100 by 100 frame named _TOP_SECRET_ with waitForReset set. No element names
		// it as parent, and this class never makes it visible.
		addElement(new ControlFrame(),"_TOP_SECRET_")
				.setProperty("waitForReset","true")
				.setProperty("visible","false")
				.setProperty("background","green")
				.setProperty("size","100,100");
		// The main window. Closing it runs the model's onClosing method, and exit is set to true.
		// Its contents use a border layout with no gaps. Title and size pass through
		// translateString with quoted defaults, and those quote marks mark them as text constants.
		// The Remote button's %indicateState% is left unquoted as an expression.
		ventana = (Component) addElement(new ControlFrame(),"ventana")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("exit","true")
				.setProperty("waitForReset","true")
				.setProperty("title",_simulation.translateString("View.ventana.title","\"Péndulo Invertido Rotatorio\""))
				.setProperty("layout","BORDER:0,0")
				.setProperty("visible","true")
				.setProperty("onClosing","_model._method_for_ventana_onClosing()")
				.setProperty("location","339,119")
				.setProperty("size",_simulation.translateString("View.ventana.size","\"774,490\""))
				.getObject();
		// The menu bar placed in ventana. The two menus below attach to it by the name MenuBar.
		MenuBar = (JMenuBar) addElement(new ControlMenuBar(),"MenuBar")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","ventana")
				.getObject();
		priv_files = (JMenu) addElement(new ControlMenu(),"priv_files")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","MenuBar")
				.setProperty("text",_simulation.translateString("View.priv_files.text","\"Ficheros privados\""))
				.getObject();
		// Each of the four save items calls its own model method. They differ only in text, icon
		// and the method they call.
		save_positions = (JMenuItem) addElement(new ControlMenuItem(),"save_positions")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","priv_files")
				.setProperty("text",_simulation.translateString("View.save_positions.text","\"Guardar posiciones\""))
				.setProperty("image",_simulation.translateString("View.save_positions.image","\"./library/PlottingPanel.gif\""))
				.setProperty("action","_model._method_for_save_positions_action()")
				.getObject();
		save_velocities = (JMenuItem) addElement(new ControlMenuItem(),"save_velocities")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","priv_files")
				.setProperty("text",_simulation.translateString("View.save_velocities.text","\"Guardar velocidades\""))
				.setProperty("image",_simulation.translateString("View.save_velocities.image","\"./library/PlottingPanel.gif\""))
				.setProperty("action","_model._method_for_save_velocities_action()")
				.getObject();
		save_control = (JMenuItem) addElement(new ControlMenuItem(),"save_control")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","priv_files")
				.setProperty("text",_simulation.translateString("View.save_control.text","\"Guardar control\""))
				.setProperty("image",_simulation.translateString("View.save_control.image","\"./library/PlottingPanel.gif\""))
				.setProperty("action","_model._method_for_save_control_action()")
				.getObject();
		save_data = (JMenuItem) addElement(new ControlMenuItem(),"save_data")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","priv_files")
				.setProperty("text",_simulation.translateString("View.save_data.text","\"Guardar datos\""))
				.setProperty("image",_simulation.translateString("View.save_data.image","\"./library/saveSmall.gif\""))
				.setProperty("action","_model._method_for_save_data_action()")
				.getObject();
		// The language menu. Its two items call the model's Español and English methods, and their
		// own labels also pass through translateString.
		Lenguage = (JMenu) addElement(new ControlMenu(),"Lenguage")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","MenuBar")
				.setProperty("text",_simulation.translateString("View.Lenguage.text","\"Idioma\""))
				.getObject();
		Español = (JMenuItem) addElement(new ControlMenuItem(),"Español")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Lenguage")
				.setProperty("text",_simulation.translateString("View.Español.text","\"Español\""))
				.setProperty("image",_simulation.translateString("View.Español.image","\"./library/flag_es.png\""))
				.setProperty("action","_model._method_for_Español_action()")
				.getObject();
		English = (JMenuItem) addElement(new ControlMenuItem(),"English")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Lenguage")
				.setProperty("text",_simulation.translateString("View.English.text","\"Inglés\""))
				.setProperty("image",_simulation.translateString("View.English.image","\"./library/flag_en.png\""))
				.setProperty("action","_model._method_for_English_action()")
				.getObject();
		// The west region of ventana. It stacks the 3D scene, the remote view, the selection
		// controls and the controller code panel vertically, in the order they are added.
		left_panel = (JPanel) addElement(new ControlPanel(),"left_panel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","west")
				.setProperty("parent","ventana")
				.setProperty("layout","VBOX")
				.getObject();
		// A 3D scene spanning x 0 to 0.5, y 0 to 0.5 and z -0.5 to 0.5, with a fixed camera and no
		// decoration. Its visibility is computed by a model method, while Remote_Graphics simply
		// follows real.
		Simulation = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"Simulation")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","left_panel")
				.setProperty("minimumX","0")
				.setProperty("maximumX","0.5")
				.setProperty("minimumY","0")
				.setProperty("maximumY","0.5")
				.setProperty("minimumZ","-0.5")
				.setProperty("maximumZ","0.5")
				.setProperty("cameraAzimuth","-0.5551980684239712")
				.setProperty("cameraAltitude","0.17306907545798036")
				.setProperty("cameraFocusX","0.0")
				.setProperty("cameraFocusY","0.0")
				.setProperty("cameraFocusZ","0.0")
				.setProperty("cameraRotation","0.0")
				.setProperty("cameraDistanceToScreen","5.0")
				.setProperty("decorationType","NONE")
				.setProperty("visible","%_model._method_for_Simulation_visible()%")
				.getObject();
		// The base, the four pillars and base2 are fixed black boxes shown only while nolineal is
		// true. Among the 3D elements, only Rotor_c, pendulo_c and their rotations take values
		// from the changing state.
		base = (ElementBox) addElement(new ControlBox3D(),"base")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Simulation")
				.setProperty("z","-0.02")
				.setProperty("sizeX","0.2")
				.setProperty("sizeY","0.2")
				.setProperty("sizeZ","0.02")
				.setProperty("visible","nolineal")
				.setProperty("fillColor","BLACK")
				.getObject();
		// The four pillars share size and z and differ only in the signs of x and y, plus or minus
		// 0.08. They therefore stand symmetrically about the z axis.
		pilar1 = (ElementBox) addElement(new ControlBox3D(),"pilar1")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Simulation")
				.setProperty("x","-0.08")
				.setProperty("y","-0.08")
				.setProperty("z","-0.095")
				.setProperty("sizeX","0.03")
				.setProperty("sizeY","0.03")
				.setProperty("sizeZ","0.15")
				.setProperty("visible","nolineal")
				.setProperty("fillColor","BLACK")
				.getObject();
		pilar2 = (ElementBox) addElement(new ControlBox3D(),"pilar2")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Simulation")
				.setProperty("x","0.08")
				.setProperty("y","-0.08")
				.setProperty("z","-0.095")
				.setProperty("sizeX","0.03")
				.setProperty("sizeY","0.03")
				.setProperty("sizeZ","0.15")
				.setProperty("visible","nolineal")
				.setProperty("fillColor","BLACK")
				.getObject();
		pilar3 = (ElementBox) addElement(new ControlBox3D(),"pilar3")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Simulation")
				.setProperty("x","0.08")
				.setProperty("y","0.08")
				.setProperty("z","-0.095")
				.setProperty("sizeX","0.03")
				.setProperty("sizeY","0.03")
				.setProperty("sizeZ","0.15")
				.setProperty("visible","nolineal")
				.setProperty("fillColor","BLACK")
				.getObject();
		pilar4 = (ElementBox) addElement(new ControlBox3D(),"pilar4")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Simulation")
				.setProperty("x","-0.08")
				.setProperty("y","0.08")
				.setProperty("z","-0.095")
				.setProperty("sizeX","0.03")
				.setProperty("sizeY","0.03")
				.setProperty("sizeZ","0.15")
				.setProperty("visible","nolineal")
				.setProperty("fillColor","BLACK")
				.getObject();
		// The lower plate, with the same footprint as base but placed at z -0.15.
		base2 = (ElementBox) addElement(new ControlBox3D(),"base2")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Simulation")
				.setProperty("z","-0.15")
				.setProperty("sizeX","0.2")
				.setProperty("sizeY","0.2")
				.setProperty("sizeZ","0.02")
				.setProperty("visible","nolineal")
				.setProperty("fillColor","BLACK")
				.getObject();
		// The rotating arm. Its length follows longitudR and its x and y come from two model
		// methods. The fixed y:90d transformation turns the cylinder a quarter turn about y, so
		// its length axis, z, is turned toward x.
		Rotor_c = (ElementCylinder) addElement(new ControlCylinder3D(),"Rotor_c")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Simulation")
				.setProperty("x","%_model._method_for_Rotor_c_x()%")
				.setProperty("y","%_model._method_for_Rotor_c_y()%")
				.setProperty("z","0")
				.setProperty("sizeX","0.02")
				.setProperty("sizeY","0.05")
				.setProperty("sizeZ","longitudR")
				.setProperty("transformation","y:90d")
				.setProperty("visible","nolineal")
				.setProperty("lineColor","BLACK")
				.getObject();
		// A rotation about z attached to Rotor_c, turning it by the model's theta around origin 0.
		// theta is also shown in the theta2 field.
		rotacionZ3D = (AxisRotation) addElement(new ControlRotationZ3DTransformation(),"rotacionZ3D")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Rotor_c")
				.setProperty("angle","theta")
				.setProperty("origin","0")
				.getObject();
		// The pendulum rod. Its length follows longitudP, and x, y and z all come from model
		// methods. It has no fixed transformation of its own.
		pendulo_c = (ElementCylinder) addElement(new ControlCylinder3D(),"pendulo_c")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Simulation")
				.setProperty("x","%_model._method_for_pendulo_c_x()%")
				.setProperty("y","%_model._method_for_pendulo_c_y()%")
				.setProperty("z","%_model._method_for_pendulo_c_z()%")
				.setProperty("sizeX","0.02")
				.setProperty("sizeY","0.02")
				.setProperty("sizeZ","longitudP")
				.setProperty("visible","nolineal")
				.getObject();
		// Turns pendulo_c by alfa about the axis held in eje_rotacion, at the point held in
		// origenp. read(String) updates both arrays in place, so the rotation keeps referring to
		// the same arrays.
		rotacion3D = (AxisRotation) addElement(new ControlRotationAxis3DTransformation(),"rotacion3D")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","pendulo_c")
				.setProperty("angle","alfa")
				.setProperty("axis","eje_rotacion")
				.setProperty("position","origenp")
				.getObject();
		// A second 3D panel that hosts the remote camera element. It is visible only while real is
		// true, and real is the variable of the webcam radio button.
		Remote_Graphics = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"Remote_Graphics")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","left_panel")
				.setProperty("minimumX","-1.0")
				.setProperty("maximumX","1.0")
				.setProperty("minimumY","0.0")
				.setProperty("maximumY","1.0")
				.setProperty("minimumZ","-1.0")
				.setProperty("maximumZ","1.0")
				.setProperty("cameraAzimuth","0.0")
				.setProperty("cameraAltitude","0.0")
				.setProperty("cameraFocusX","0.0")
				.setProperty("cameraFocusY","0.0")
				.setProperty("cameraFocusZ","0.0")
				.setProperty("cameraRotation","0.0")
				.setProperty("cameraDistanceToScreen","5.0")
				.setProperty("decorationType","NONE")
				.setProperty("visible","real")
				.getObject();
		// The camera stream element. enabled follows connected and the address is the %stringURL%
		// expression. It requests 640 by 480 frames at 10 frames per second and has fixed username
		// and password properties, which reset() applies again.
		remoteARSystem = (ElementRemoteAR) addElement(new ControlARSystem3D(),"remoteARSystem")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Remote_Graphics")
				.setProperty("enabled","connected")
				.setProperty("url","%stringURL%")
				.setProperty("resolution","640,480")
				.setProperty("fps","10")
				.setProperty("username","ejs")
				.setProperty("password","PASSWORD_PLACEHOLDER")
				.getObject();
		selection_panel = (JPanel) addElement(new ControlPanel(),"selection_panel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","left_panel")
				.setProperty("layout","VBOX")
				.getObject();
		model = (JPanel) addElement(new ControlPanel(),"model")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","selection_panel")
				.setProperty("layout","HBOX")
				.getObject();
		// _dmodel and webcam share one HBOX panel. webcam is bound directly to real, while the
		// selected state of _dmodel comes from a model method. Each button has its own actionon
		// method.
		_dmodel = (JRadioButton) addElement(new ControlRadioButton(),"_dmodel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","model")
				.setProperty("variable","%_model._method_for__dmodel_variable()%")
				.setProperty("text",_simulation.translateString("View._dmodel.text","\"3D model\""))
				.setProperty("actionon","_model._method_for__dmodel_actionon()")
				.getObject();
		webcam = (JRadioButton) addElement(new ControlRadioButton(),"webcam")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","model")
				.setProperty("variable","real")
				.setProperty("text",_simulation.translateString("View.webcam.text","\"Webcam\""))
				.setProperty("actionon","_model._method_for_webcam_actionon()")
				.getObject();
		Sliders = (JPanel) addElement(new ControlPanel(),"Sliders")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","selection_panel")
				.setProperty("layout","HBOX")
				.getObject();
		Consigna = (JPanel) addElement(new ControlPanel(),"Consigna")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","Sliders")
				.setProperty("layout","VBOX")
				.getObject();
		Consigna3 = (JLabel) addElement(new ControlLabel(),"Consigna3")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","north")
				.setProperty("parent","Consigna")
				.setProperty("text",_simulation.translateString("View.Consigna3.text","\"Consigna\""))
				.getObject();
		// A slider that writes to consigna. Its minimum and maximum are evaluated from model
		// methods, and its action method runs on change in addition to the write to the variable.
		deslizador3 = (JSliderDouble) addElement(new ControlSlider(),"deslizador3")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","Consigna")
				.setProperty("variable","consigna")
				.setProperty("minimum","%_model._method_for_deslizador3_minimum()%")
				.setProperty("maximum","%_model._method_for_deslizador3_maximum()%")
				.setProperty("action","_model._method_for_deslizador3_action()")
				.getObject();
		// Holds the Remote, pause and reset buttons in a one-row grid.
		Rem = (JPanel) addElement(new ControlPanel(),"Rem")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","south")
				.setProperty("parent","selection_panel")
				.setProperty("layout","GRID:1,4,0,0")
				.getObject();
		// The Remote button's label is the %indicateState% expression, so the text follows the
		// model's indicateState. reset() re-applies only the icon and leaves the label as it is.
		Remote = (JButton) addElement(new ControlButton(),"Remote")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","west")
				.setProperty("parent","Rem")
				.setProperty("text",_simulation.translateString("View.Remote.text","%indicateState%"))
				.setProperty("image",_simulation.translateString("View.Remote.image","\"./library/j2ee_rmi2.gif\""))
				.setProperty("action","_model._method_for_Remote_action()")
				.getObject();
		// The pause and reset buttons show only icons loaded from the library resource path. Each
		// calls its own model method.
		pause = (JButton) addElement(new ControlButton(),"pause")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","north")
				.setProperty("parent","Rem")
				.setProperty("image",_simulation.translateString("View.pause.image","\"/org/opensourcephysics/resources/controls/images/pause.gif\""))
				.setProperty("action","_model._method_for_pause_action()")
				.getObject();
		reset = (JButton) addElement(new ControlButton(),"reset")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","south")
				.setProperty("parent","Rem")
				.setProperty("image",_simulation.translateString("View.reset.image","\"/org/opensourcephysics/resources/controls/images/reset.gif\""))
				.setProperty("action","_model._method_for_reset_action()")
				.getObject();
		// A titled panel for the controller code. It holds areaTexto, then a row with the
		// Customcode check box and the Edit, Save and Load buttons, each tied to its own model
		// method.
		ControllerPanel = (JPanel) addElement(new ControlPanel(),"ControllerPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","left_panel")
				.setProperty("layout","VBOX")
				.setProperty("visible","true")
				.setProperty("borderType","TITLED")
				.setProperty("borderTitle",_simulation.translateString("View.ControllerPanel.borderTitle","\"Código del controlador\""))
				.getObject();
		areaTexto = (JTextArea) addElement(new ControlTextArea(),"areaTexto")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","ControllerPanel")
				.getObject();
		OptionsPanel = (JPanel) addElement(new ControlPanel(),"OptionsPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","ControllerPanel")
				.setProperty("layout","HBOX")
				.getObject();
		// Starts unselected, and reset() sets selected back to false. Selecting and unselecting
		// call separate model methods.
		Customcode = (JCheckBox) addElement(new ControlCheckBox(),"Customcode")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","OptionsPanel")
				.setProperty("selected","false")
				.setProperty("text",_simulation.translateString("View.Customcode.text","\"Usar este código\""))
				.setProperty("actionon","_model._method_for_Customcode_actionon()")
				.setProperty("actionoff","_model._method_for_Customcode_actionoff()")
				.getObject();
		Edit = (JButton) addElement(new ControlButton(),"Edit")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","OptionsPanel")
				.setProperty("text",_simulation.translateString("View.Edit.text","\"Edit\""))
				.setProperty("action","_model._method_for_Edit_action()")
				.getObject();
		Save = (JButton) addElement(new ControlButton(),"Save")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","OptionsPanel")
				.setProperty("text",_simulation.translateString("View.Save.text","\"Save\""))
				.setProperty("action","_model._method_for_Save_action()")
				.getObject();
		Load = (JButton) addElement(new ControlButton(),"Load")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","OptionsPanel")
				.setProperty("text",_simulation.translateString("View.Load.text","\"Load\""))
				.setProperty("action","_model._method_for_Load_action()")
				.getObject();
		// The centre of ventana: the tabbed plots on top and the read-only state fields below, in
		// the order they are added.
		right_panel = (JPanel) addElement(new ControlPanel(),"right_panel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","ventana")
				.setProperty("layout","VBOX")
				.getObject();
		// The comma-separated tabTitles go to the child panels in the order they are added:
		// Angles, Velocities, then Control_Energy. Inserting a child panel here would shift every
		// later title. selected 0 opens on the first tab, and the size 500,1000 also passes
		// through translateString.
		Graphics_panel = (JTabbedPane) addElement(new ControlTabbedPanel(),"Graphics_panel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","north")
				.setProperty("parent","right_panel")
				.setProperty("placement","TOP")
				.setProperty("tabTitles",_simulation.translateString("View.Graphics_panel.tabTitles","\"Posiciones,Velocidades,Señal de entrada\""))
				.setProperty("selected","0")
				.setProperty("size",_simulation.translateString("View.Graphics_panel.size","\"500,1000\""))
				.getObject();
		Angles = (JPanel) addElement(new ControlPanel(),"Angles")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Graphics_panel")
				.setProperty("layout","VBOX")
				.getObject();
		// A plot of the arm angle over time with both axes autoscaled. The Alfa plot beside it,
		// built in createControl50, uses the same settings for the pendulum.
		Theta = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Theta")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","west")
				.setProperty("parent","Angles")
				.setProperty("autoscaleX","true")
				.setProperty("autoscaleY","true")
				.setProperty("title",_simulation.translateString("View.Theta.title","\"Brazo rotatorio\""))
				.setProperty("titleX",_simulation.translateString("View.Theta.titleX","\"Tiempo (s)\""))
				.setProperty("titleY",_simulation.translateString("View.Theta.titleY","\"Ángulo (º)\""))
				.getObject();
		// The arm angle trace. x is tiempo and y is computed by a model method, whereas the
		// velocity traces plot thetaPunto and alfaPunto directly. connected joins successive
		// points with lines.
		Theta2 = (InteractiveTrace) addElement(new ControlTrace(),"Theta2")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Theta")
				.setProperty("x","tiempo")
				.setProperty("y","%_model._method_for_Theta2_y()%")
				.setProperty("norepeat","true")
				.setProperty("connected","true")
				.setProperty("color","BLUE")
				.getObject();
		// The rest of the tree is built by createControl50, which must run after this method
		// because its first elements are children of Angles, created above.
		createControl50();
	}

	/**
	 * Continues createControl with the remaining plots, the read-only state fields and the code
	 * dialog. It relies on Angles, Graphics_panel and right_panel already being registered.
	 */
	private void createControl50() {
		Alfa = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Alfa")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","east")
				.setProperty("parent","Angles")
				.setProperty("autoscaleX","true")
				.setProperty("autoscaleY","true")
				.setProperty("title",_simulation.translateString("View.Alfa.title","\"Péndulo\""))
				.setProperty("titleX",_simulation.translateString("View.Alfa.titleX","\"Tiempo (s)\""))
				.setProperty("titleY",_simulation.translateString("View.Alfa.titleY","\"Ángulo (º)\""))
				.getObject();
		// The pendulum angle trace. Like Theta2, it takes its y value from a model method and not
		// from alfa directly.
		Alfa2 = (InteractiveTrace) addElement(new ControlTrace(),"Alfa2")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Alfa")
				.setProperty("x","tiempo")
				.setProperty("y","%_model._method_for_Alfa2_y()%")
				.setProperty("norepeat","true")
				.setProperty("connected","true")
				.setProperty("color","BLUE")
				.getObject();
		// The second tab, holding the arm and pendulum velocity plots.
		Velocities = (JPanel) addElement(new ControlPanel(),"Velocities")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Graphics_panel")
				.setProperty("layout","VBOX")
				.getObject();
		ThetaPunto = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"ThetaPunto")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","west")
				.setProperty("parent","Velocities")
				.setProperty("autoscaleX","true")
				.setProperty("autoscaleY","true")
				.setProperty("title",_simulation.translateString("View.ThetaPunto.title","\"Brazo rotatorio\""))
				.setProperty("titleX",_simulation.translateString("View.ThetaPunto.titleX","\"Tiempo (s)\""))
				.setProperty("titleY",_simulation.translateString("View.ThetaPunto.titleY","\"Velocidad (rad/s)\""))
				.getObject();
		ThetaPunto2 = (InteractiveTrace) addElement(new ControlTrace(),"ThetaPunto2")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","ThetaPunto")
				.setProperty("x","tiempo")
				.setProperty("y","thetaPunto")
				.setProperty("norepeat","true")
				.setProperty("connected","true")
				.setProperty("color","BLUE")
				.getObject();
		AlfaPunto = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"AlfaPunto")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","east")
				.setProperty("parent","Velocities")
				.setProperty("autoscaleX","true")
				.setProperty("autoscaleY","true")
				.setProperty("title",_simulation.translateString("View.AlfaPunto.title","\"Péndulo\""))
				.setProperty("titleX",_simulation.translateString("View.AlfaPunto.titleX","\"Tiempo (s)\""))
				.setProperty("titleY",_simulation.translateString("View.AlfaPunto.titleY","\"Velocidad (rad/s)\""))
				.getObject();
		AlfaPunto2 = (InteractiveTrace) addElement(new ControlTrace(),"AlfaPunto2")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","AlfaPunto")
				.setProperty("x","tiempo")
				.setProperty("y","alfaPunto")
				.setProperty("norepeat","true")
				.setProperty("connected","true")
				.setProperty("color","BLUE")
				.getObject();
		// The third tab, which pairs the control signal plot with the energy plot.
		Control_Energy = (JPanel) addElement(new ControlPanel(),"Control_Energy")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","south")
				.setProperty("parent","Graphics_panel")
				.setProperty("layout","VBOX")
				.getObject();
		Control = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Control")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","east")
				.setProperty("parent","Control_Energy")
				.setProperty("autoscaleX","true")
				.setProperty("autoscaleY","true")
				.setProperty("title",_simulation.translateString("View.Control.title","\"Señal de control\""))
				.setProperty("titleX",_simulation.translateString("View.Control.titleX","\"Tiempo (s)\""))
				.setProperty("titleY",_simulation.translateString("View.Control.titleY","\"Voltaje (V)\""))
				.getObject();
		// The control signal trace plots Vplot against tiempo.
		Control2 = (InteractiveTrace) addElement(new ControlTrace(),"Control2")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Control")
				.setProperty("x","tiempo")
				.setProperty("y","Vplot")
				.setProperty("norepeat","true")
				.setProperty("connected","true")
				.setProperty("color","BLUE")
				.getObject();
		Energia = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Energia")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","west")
				.setProperty("parent","Control_Energy")
				.setProperty("autoscaleX","true")
				.setProperty("autoscaleY","true")
				.setProperty("title",_simulation.translateString("View.Energia.title","\"Energía - Caso No Lineal\""))
				.setProperty("titleX",_simulation.translateString("View.Energia.titleX","\"Tiempo (s)\""))
				.setProperty("titleY",_simulation.translateString("View.Energia.titleY","\"Energía (J)\""))
				.getObject();
		// The energy trace plots the model's Energia against tiempo in the Energia plot.
		Energia2 = (InteractiveTrace) addElement(new ControlTrace(),"Energia2")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Energia")
				.setProperty("x","tiempo")
				.setProperty("y","Energia")
				.setProperty("norepeat","true")
				.setProperty("connected","true")
				.setProperty("color","BLUE")
				.getObject();
		// The bottom row of right_panel, with two titled groups, arm and pendulum. Each group is a
		// one-row, two-column grid of a position field and a velocity field.
		Variables_nonlinear = (JPanel) addElement(new ControlPanel(),"Variables_nonlinear")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","right_panel")
				.setProperty("layout","HBOX")
				.setProperty("borderType","EMPTY")
				.setProperty("borderTitle",_simulation.translateString("View.Variables_nonlinear.borderTitle","\"Variables: No lineal\""))
				.getObject();
		Brazo_rotatorio3 = (JPanel) addElement(new ControlPanel(),"Brazo_rotatorio3")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","Variables_nonlinear")
				.setProperty("layout","GRID:1,2,0,0")
				.setProperty("border","0,0,0,0")
				.setProperty("borderType","TITLED")
				.setProperty("borderColor","0,64,128")
				.setProperty("borderTitle",_simulation.translateString("View.Brazo_rotatorio3.borderTitle","\"Brazo rotatorio\""))
				.setProperty("borderPosition","TOP")
				.getObject();
		Posicion4 = (JPanel) addElement(new ControlPanel(),"Posicion4")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Brazo_rotatorio3")
				.setProperty("layout","VBOX")
				.setProperty("size",_simulation.translateString("View.Posicion4.size","\"0,0\""))
				.setProperty("borderType","EMPTY")
				.getObject();
		etiqueta333 = (JLabel) addElement(new ControlLabel(),"etiqueta333")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Posicion4")
				.setProperty("text",_simulation.translateString("View.etiqueta333.text","\"Posición\""))
				.getObject();
		// A read-only field showing theta. With editable false the user cannot type into it, so no
		// edit comes back through read(String) from here. It is shown only while nolineal is true.
		theta2 = (JTextField) addElement(new ControlParsedNumberField(),"theta2")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Posicion4")
				.setProperty("variable","theta")
				.setProperty("editable","false")
				.setProperty("visible","nolineal")
				.getObject();
		Velocidad4 = (JPanel) addElement(new ControlPanel(),"Velocidad4")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","north")
				.setProperty("parent","Brazo_rotatorio3")
				.setProperty("layout","VBOX")
				.getObject();
		etiqueta35 = (JLabel) addElement(new ControlLabel(),"etiqueta35")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","north")
				.setProperty("parent","Velocidad4")
				.setProperty("text",_simulation.translateString("View.etiqueta35.text","\"Velocidad\""))
				.getObject();
		thetaPunto2 = (JTextField) addElement(new ControlParsedNumberField(),"thetaPunto2")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Velocidad4")
				.setProperty("variable","thetaPunto")
				.setProperty("editable","false")
				.setProperty("visible","nolineal")
				.getObject();
		Péndulo3 = (JPanel) addElement(new ControlPanel(),"Péndulo3")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Variables_nonlinear")
				.setProperty("layout","GRID:1,2,0,0")
				.setProperty("borderType","TITLED")
				.setProperty("borderColor","0,64,128")
				.setProperty("borderTitle",_simulation.translateString("View.Péndulo3.borderTitle","\"Péndulo\""))
				.setProperty("borderPosition","TOP")
				.getObject();
		Posicion23 = (JPanel) addElement(new ControlPanel(),"Posicion23")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Péndulo3")
				.setProperty("layout","VBOX")
				.getObject();
		Consigna3223 = (JLabel) addElement(new ControlLabel(),"Consigna3223")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","north")
				.setProperty("parent","Posicion23")
				.setProperty("text",_simulation.translateString("View.Consigna3223.text","\"Posición\""))
				.getObject();
		alfa2 = (JTextField) addElement(new ControlParsedNumberField(),"alfa2")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Posicion23")
				.setProperty("variable","alfa")
				.setProperty("editable","false")
				.setProperty("visible","nolineal")
				.getObject();
		Velocidad23 = (JPanel) addElement(new ControlPanel(),"Velocidad23")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","north")
				.setProperty("parent","Péndulo3")
				.setProperty("layout","VBOX")
				.getObject();
		etiqueta323 = (JLabel) addElement(new ControlLabel(),"etiqueta323")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","north")
				.setProperty("parent","Velocidad23")
				.setProperty("text",_simulation.translateString("View.etiqueta323.text","\"Velocidad\""))
				.getObject();
		alfaPunto2 = (JTextField) addElement(new ControlParsedNumberField(),"alfaPunto2")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Velocidad23")
				.setProperty("variable","alfaPunto")
				.setProperty("editable","false")
				.setProperty("visible","nolineal")
				.getObject();
		// The code dialog. Its visibility follows editCode, and closing it calls a model method.
		// Its title and its 300 by 300 size pass through translateString.
		ventana_codigo = (JDialog) addElement(new ControlDialog(),"ventana_codigo")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("waitForReset","true")
				.setProperty("title",_simulation.translateString("View.ventana_codigo.title","\"ventana_codigo\""))
				.setProperty("layout","border")
				.setProperty("visible","editCode")
				.setProperty("onClosing","_model._method_for_ventana_codigo_onClosing()")
				.setProperty("size",_simulation.translateString("View.ventana_codigo.size","\"300,300\""))
				.getObject();
		// The text area fills the centre of the dialog's border layout.
		areaTexto2 = (JTextArea) addElement(new ControlTextArea(),"areaTexto2")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","ventana_codigo")
				.setProperty("title",_simulation.translateString("View.areaTexto2.title","\"areaTexto2\""))
				.getObject();
	}

	/**
	 * Re-applies the constant properties set in createControl and createControl50, reading every
	 * translated text, size and icon again through translateString. Then it sets every propagation
	 * flag back to true and calls the framework's reset. Properties bound to variables or
	 * expressions, such as visible, variable, action and the computed x and y, are not repeated
	 * here and keep their bindings.
	 */
	public void reset() {
		// Makes ventana visible again and reapplies its translated title.
		getElement("ventana")
				.setProperty("title",_simulation.translateString("View.ventana.title","\"Péndulo Invertido Rotatorio\""))
				.setProperty("visible","true");
		// Elements with no constant properties are only looked up, which keeps this method in the
		// same order as the element tree built in createControl.
		getElement("MenuBar");
		getElement("priv_files")
				.setProperty("text",_simulation.translateString("View.priv_files.text","\"Ficheros privados\""));
		getElement("save_positions")
				.setProperty("text",_simulation.translateString("View.save_positions.text","\"Guardar posiciones\""))
				.setProperty("image",_simulation.translateString("View.save_positions.image","\"./library/PlottingPanel.gif\""));
		getElement("save_velocities")
				.setProperty("text",_simulation.translateString("View.save_velocities.text","\"Guardar velocidades\""))
				.setProperty("image",_simulation.translateString("View.save_velocities.image","\"./library/PlottingPanel.gif\""));
		getElement("save_control")
				.setProperty("text",_simulation.translateString("View.save_control.text","\"Guardar control\""))
				.setProperty("image",_simulation.translateString("View.save_control.image","\"./library/PlottingPanel.gif\""));
		getElement("save_data")
				.setProperty("text",_simulation.translateString("View.save_data.text","\"Guardar datos\""))
				.setProperty("image",_simulation.translateString("View.save_data.image","\"./library/saveSmall.gif\""));
		getElement("Lenguage")
				.setProperty("text",_simulation.translateString("View.Lenguage.text","\"Idioma\""));
		getElement("Español")
				.setProperty("text",_simulation.translateString("View.Español.text","\"Español\""))
				.setProperty("image",_simulation.translateString("View.Español.image","\"./library/flag_es.png\""));
		getElement("English")
				.setProperty("text",_simulation.translateString("View.English.text","\"Inglés\""))
				.setProperty("image",_simulation.translateString("View.English.image","\"./library/flag_en.png\""));
		getElement("left_panel");
		// The scene's bounds and camera are reset to the creation values, so any camera change
		// made through the panel is undone.
		getElement("Simulation")
				.setProperty("minimumX","0")
				.setProperty("maximumX","0.5")
				.setProperty("minimumY","0")
				.setProperty("maximumY","0.5")
				.setProperty("minimumZ","-0.5")
				.setProperty("maximumZ","0.5")
				.setProperty("cameraAzimuth","-0.5551980684239712")
				.setProperty("cameraAltitude","0.17306907545798036")
				.setProperty("cameraFocusX","0.0")
				.setProperty("cameraFocusY","0.0")
				.setProperty("cameraFocusZ","0.0")
				.setProperty("cameraRotation","0.0")
				.setProperty("cameraDistanceToScreen","5.0")
				.setProperty("decorationType","NONE");
		getElement("base")
				.setProperty("z","-0.02")
				.setProperty("sizeX","0.2")
				.setProperty("sizeY","0.2")
				.setProperty("sizeZ","0.02")
				.setProperty("fillColor","BLACK");
		getElement("pilar1")
				.setProperty("x","-0.08")
				.setProperty("y","-0.08")
				.setProperty("z","-0.095")
				.setProperty("sizeX","0.03")
				.setProperty("sizeY","0.03")
				.setProperty("sizeZ","0.15")
				.setProperty("fillColor","BLACK");
		getElement("pilar2")
				.setProperty("x","0.08")
				.setProperty("y","-0.08")
				.setProperty("z","-0.095")
				.setProperty("sizeX","0.03")
				.setProperty("sizeY","0.03")
				.setProperty("sizeZ","0.15")
				.setProperty("fillColor","BLACK");
		getElement("pilar3")
				.setProperty("x","0.08")
				.setProperty("y","0.08")
				.setProperty("z","-0.095")
				.setProperty("sizeX","0.03")
				.setProperty("sizeY","0.03")
				.setProperty("sizeZ","0.15")
				.setProperty("fillColor","BLACK");
		getElement("pilar4")
				.setProperty("x","-0.08")
				.setProperty("y","0.08")
				.setProperty("z","-0.095")
				.setProperty("sizeX","0.03")
				.setProperty("sizeY","0.03")
				.setProperty("sizeZ","0.15")
				.setProperty("fillColor","BLACK");
		getElement("base2")
				.setProperty("z","-0.15")
				.setProperty("sizeX","0.2")
				.setProperty("sizeY","0.2")
				.setProperty("sizeZ","0.02")
				.setProperty("fillColor","BLACK");
		// Only the fixed parts of Rotor_c are restored. x, y and sizeZ stay bound to model methods
		// and to longitudR.
		getElement("Rotor_c")
				.setProperty("z","0")
				.setProperty("sizeX","0.02")
				.setProperty("sizeY","0.05")
				.setProperty("transformation","y:90d")
				.setProperty("lineColor","BLACK");
		// angle stays bound to theta; only the origin is fixed.
		getElement("rotacionZ3D")
				.setProperty("origin","0");
		// Only the cross-section sizes are fixed. Position and length stay bound to model methods
		// and longitudP.
		getElement("pendulo_c")
				.setProperty("sizeX","0.02")
				.setProperty("sizeY","0.02");
		// Every property of rotacion3D is bound to the model, so it has nothing to restore.
		getElement("rotacion3D");
		getElement("Remote_Graphics")
				.setProperty("minimumX","-1.0")
				.setProperty("maximumX","1.0")
				.setProperty("minimumY","0.0")
				.setProperty("maximumY","1.0")
				.setProperty("minimumZ","-1.0")
				.setProperty("maximumZ","1.0")
				.setProperty("cameraAzimuth","0.0")
				.setProperty("cameraAltitude","0.0")
				.setProperty("cameraFocusX","0.0")
				.setProperty("cameraFocusY","0.0")
				.setProperty("cameraFocusZ","0.0")
				.setProperty("cameraRotation","0.0")
				.setProperty("cameraDistanceToScreen","5.0")
				.setProperty("decorationType","NONE");
		// enabled and url are not touched here, so the stream keeps following connected and
		// stringURL.
		getElement("remoteARSystem")
				.setProperty("resolution","640,480")
				.setProperty("fps","10")
				.setProperty("username","ejs")
				.setProperty("password","PASSWORD_PLACEHOLDER");
		getElement("selection_panel");
		getElement("model");
		getElement("_dmodel")
				.setProperty("text",_simulation.translateString("View._dmodel.text","\"3D model\""));
		getElement("webcam")
				.setProperty("text",_simulation.translateString("View.webcam.text","\"Webcam\""));
		getElement("Sliders");
		getElement("Consigna");
		getElement("Consigna3")
				.setProperty("text",_simulation.translateString("View.Consigna3.text","\"Consigna\""));
		getElement("deslizador3");
		getElement("Rem");
		// Restores the icon only; the label stays bound to indicateState.
		getElement("Remote")
				.setProperty("image",_simulation.translateString("View.Remote.image","\"./library/j2ee_rmi2.gif\""));
		getElement("pause")
				.setProperty("image",_simulation.translateString("View.pause.image","\"/org/opensourcephysics/resources/controls/images/pause.gif\""));
		getElement("reset")
				.setProperty("image",_simulation.translateString("View.reset.image","\"/org/opensourcephysics/resources/controls/images/reset.gif\""));
		getElement("ControllerPanel")
				.setProperty("visible","true")
				.setProperty("borderType","TITLED")
				.setProperty("borderTitle",_simulation.translateString("View.ControllerPanel.borderTitle","\"Código del controlador\""));
		getElement("areaTexto");
		getElement("OptionsPanel");
		getElement("Customcode")
				.setProperty("selected","false")
				.setProperty("text",_simulation.translateString("View.Customcode.text","\"Usar este código\""));
		getElement("Edit")
				.setProperty("text",_simulation.translateString("View.Edit.text","\"Edit\""));
		getElement("Save")
				.setProperty("text",_simulation.translateString("View.Save.text","\"Save\""));
		getElement("Load")
				.setProperty("text",_simulation.translateString("View.Load.text","\"Load\""));
		getElement("right_panel");
		// Returns the tabbed panel to the first tab and reads the tab titles again as one
		// translated comma list.
		getElement("Graphics_panel")
				.setProperty("placement","TOP")
				.setProperty("tabTitles",_simulation.translateString("View.Graphics_panel.tabTitles","\"Posiciones,Velocidades,Señal de entrada\""))
				.setProperty("selected","0")
				.setProperty("size",_simulation.translateString("View.Graphics_panel.size","\"500,1000\""));
		getElement("Angles");
		getElement("Theta")
				.setProperty("autoscaleX","true")
				.setProperty("autoscaleY","true")
				.setProperty("title",_simulation.translateString("View.Theta.title","\"Brazo rotatorio\""))
				.setProperty("titleX",_simulation.translateString("View.Theta.titleX","\"Tiempo (s)\""))
				.setProperty("titleY",_simulation.translateString("View.Theta.titleY","\"Ángulo (º)\""));
		getElement("Theta2")
				.setProperty("norepeat","true")
				.setProperty("connected","true")
				.setProperty("color","BLUE");
		getElement("Alfa")
				.setProperty("autoscaleX","true")
				.setProperty("autoscaleY","true")
				.setProperty("title",_simulation.translateString("View.Alfa.title","\"Péndulo\""))
				.setProperty("titleX",_simulation.translateString("View.Alfa.titleX","\"Tiempo (s)\""))
				.setProperty("titleY",_simulation.translateString("View.Alfa.titleY","\"Ángulo (º)\""));
		getElement("Alfa2")
				.setProperty("norepeat","true")
				.setProperty("connected","true")
				.setProperty("color","BLUE");
		getElement("Velocities");
		getElement("ThetaPunto")
				.setProperty("autoscaleX","true")
				.setProperty("autoscaleY","true")
				.setProperty("title",_simulation.translateString("View.ThetaPunto.title","\"Brazo rotatorio\""))
				.setProperty("titleX",_simulation.translateString("View.ThetaPunto.titleX","\"Tiempo (s)\""))
				.setProperty("titleY",_simulation.translateString("View.ThetaPunto.titleY","\"Velocidad (rad/s)\""));
		getElement("ThetaPunto2")
				.setProperty("norepeat","true")
				.setProperty("connected","true")
				.setProperty("color","BLUE");
		getElement("AlfaPunto")
				.setProperty("autoscaleX","true")
				.setProperty("autoscaleY","true")
				.setProperty("title",_simulation.translateString("View.AlfaPunto.title","\"Péndulo\""))
				.setProperty("titleX",_simulation.translateString("View.AlfaPunto.titleX","\"Tiempo (s)\""))
				.setProperty("titleY",_simulation.translateString("View.AlfaPunto.titleY","\"Velocidad (rad/s)\""));
		getElement("AlfaPunto2")
				.setProperty("norepeat","true")
				.setProperty("connected","true")
				.setProperty("color","BLUE");
		getElement("Control_Energy");
		getElement("Control")
				.setProperty("autoscaleX","true")
				.setProperty("autoscaleY","true")
				.setProperty("title",_simulation.translateString("View.Control.title","\"Señal de control\""))
				.setProperty("titleX",_simulation.translateString("View.Control.titleX","\"Tiempo (s)\""))
				.setProperty("titleY",_simulation.translateString("View.Control.titleY","\"Voltaje (V)\""));
		getElement("Control2")
				.setProperty("norepeat","true")
				.setProperty("connected","true")
				.setProperty("color","BLUE");
		getElement("Energia")
				.setProperty("autoscaleX","true")
				.setProperty("autoscaleY","true")
				.setProperty("title",_simulation.translateString("View.Energia.title","\"Energía - Caso No Lineal\""))
				.setProperty("titleX",_simulation.translateString("View.Energia.titleX","\"Tiempo (s)\""))
				.setProperty("titleY",_simulation.translateString("View.Energia.titleY","\"Energía (J)\""));
		getElement("Energia2")
				.setProperty("norepeat","true")
				.setProperty("connected","true")
				.setProperty("color","BLUE");
		getElement("Variables_nonlinear")
				.setProperty("borderType","EMPTY")
				.setProperty("borderTitle",_simulation.translateString("View.Variables_nonlinear.borderTitle","\"Variables: No lineal\""));
		getElement("Brazo_rotatorio3")
				.setProperty("border","0,0,0,0")
				.setProperty("borderType","TITLED")
				.setProperty("borderColor","0,64,128")
				.setProperty("borderTitle",_simulation.translateString("View.Brazo_rotatorio3.borderTitle","\"Brazo rotatorio\""))
				.setProperty("borderPosition","TOP");
		getElement("Posicion4")
				.setProperty("size",_simulation.translateString("View.Posicion4.size","\"0,0\""))
				.setProperty("borderType","EMPTY");
		getElement("etiqueta333")
				.setProperty("text",_simulation.translateString("View.etiqueta333.text","\"Posición\""));
		// editable is set to false again for each of the four state fields, while their visible
		// property stays bound to nolineal.
		getElement("theta2")
				.setProperty("editable","false");
		getElement("Velocidad4");
		getElement("etiqueta35")
				.setProperty("text",_simulation.translateString("View.etiqueta35.text","\"Velocidad\""));
		getElement("thetaPunto2")
				.setProperty("editable","false");
		getElement("Péndulo3")
				.setProperty("borderType","TITLED")
				.setProperty("borderColor","0,64,128")
				.setProperty("borderTitle",_simulation.translateString("View.Péndulo3.borderTitle","\"Péndulo\""))
				.setProperty("borderPosition","TOP");
		getElement("Posicion23");
		getElement("Consigna3223")
				.setProperty("text",_simulation.translateString("View.Consigna3223.text","\"Posición\""));
		getElement("alfa2")
				.setProperty("editable","false");
		getElement("Velocidad23");
		getElement("etiqueta323")
				.setProperty("text",_simulation.translateString("View.etiqueta323.text","\"Velocidad\""));
		getElement("alfaPunto2")
				.setProperty("editable","false");
		getElement("ventana_codigo")
				.setProperty("title",_simulation.translateString("View.ventana_codigo.title","\"ventana_codigo\""));
		getElement("areaTexto2")
				.setProperty("title",_simulation.translateString("View.areaTexto2.title","\"areaTexto2\""));

		// Every block is lifted before super.reset(), so any propagateValues() after this point
		// pushes all model variables, including ones blocked before the reset.
		__longitudP_canBeChanged__ = true;
		__lP_canBeChanged__ = true;
		__longitudR_canBeChanged__ = true;
		__theta_canBeChanged__ = true;
		__thetaPunto_canBeChanged__ = true;
		__alfa_canBeChanged__ = true;
		__alfa_f_canBeChanged__ = true;
		__alfaPunto_canBeChanged__ = true;
		__tiempo_canBeChanged__ = true;
		__Energia_canBeChanged__ = true;
		__Vplot_canBeChanged__ = true;
		__Vplotl_canBeChanged__ = true;
		__consigna_canBeChanged__ = true;
		__umbral_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__ganancia_canBeChanged__ = true;
		__k1_canBeChanged__ = true;
		__k2_canBeChanged__ = true;
		__k3_canBeChanged__ = true;
		__k4_canBeChanged__ = true;
		__K_canBeChanged__ = true;
		__nolineal_canBeChanged__ = true;
		__eje_rotacion_canBeChanged__ = true;
		__origenp_canBeChanged__ = true;
		__real_canBeChanged__ = true;
		__u_canBeChanged__ = true;
		__cadena_canBeChanged__ = true;
		__interpreterC_canBeChanged__ = true;
		__editCode_canBeChanged__ = true;
		__InitCode_canBeChanged__ = true;
		__sb_canBeChanged__ = true;
		__sbuilder_canBeChanged__ = true;
		__sbuilderSave_canBeChanged__ = true;
		__df_canBeChanged__ = true;
		__simbolos_canBeChanged__ = true;
		__tant_canBeChanged__ = true;
		__samplingPeriod_canBeChanged__ = true;
		__lastSamplingTime_canBeChanged__ = true;
		__vi_canBeChanged__ = true;
		__isRemoteMode_canBeChanged__ = true;
		__t_lab_canBeChanged__ = true;
		__theta_lab_canBeChanged__ = true;
		__alfa_lab_canBeChanged__ = true;
		__thetaPunto_lab_canBeChanged__ = true;
		__alfaPunto_lab_canBeChanged__ = true;
		__u_lab_canBeChanged__ = true;
		__E_lab_canBeChanged__ = true;
		__timeSlot_canBeChanged__ = true;
		__leftTime_canBeChanged__ = true;
		__codetype_canBeChanged__ = true;
		__iterations_canBeChanged__ = true;
		__stringURL_canBeChanged__ = true;
		__delay_canBeChanged__ = true;
		__connected_canBeChanged__ = true;
		__skip_canBeChanged__ = true;
		__labelRemoteButton_canBeChanged__ = true;
		__indicateState_canBeChanged__ = true;
		// The framework's reset runs last, after the properties and flags above have been
		// restored.
		super.reset();
	}


}
