/*
 * Connects a pendulo_remoto2 model to a freshly built pendulo_remoto2View under the EJS Simulation
 * framework, then sets frame rate, steps per display, autoplay and locale. The constructor links
 * model, view and this simulation to each other before handing the view to the framework.
 * setViewLocale pushes translated titles, labels, icons and sizes into view elements looked up by
 * name, and the window list and main window name use those same element names. initMoodle extends
 * the inherited applet setup and opens a MoodleConnection only when six applet parameters are all
 * present.
 */
package obbedex;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class pendulo_remoto2Simulation extends Simulation {
	/**
	 * The view is built inside the constructor and stored both in the model and in mMainView
	 * before setView, so the model, this class and the framework all hold the same view object.
	 */
	public pendulo_remoto2Simulation(pendulo_remoto2 _model, String  _viewdata, Frame _frame, URL _codebase, boolean _modelDefinesLocale) {
		videoUtil = new VideoUtil();
		// Only the exact string "true" turns on the EJS flag; a missing property gives false
		// through equals, and any exception while reading the property, such as a security check
		// in an applet, also falls back to false.
		try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch (Exception exc) {setUnderEjs(false); } // Detect if running as OSP
		setCodebase(_codebase);
		setModel(_model);
		// Back-reference so the model can reach this simulation; it is set before the view is
		// created, so the view constructor can already find it through the model.
		_model._simulation = this;

		_model._view = new pendulo_remoto2View( this, _viewdata, _frame);
		mMainView = _model._view;
		
		setView(_model._view);
		// Only in applet mode is the window named "ventana" captured by the applet, the same name
		// getMainWindow reports.
		if (_model._isApplet())  _model._getApplet().captureWindow(_model, "ventana");

		
		// The display refreshes at 25 frames per second, while the number of model steps per frame
		// is taken from the model's preference.
		setFPS(25);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// Both branches leave autoplay off after one reset; they differ only in order, with
		// autoplay disabled before the reset when the model defines its own locale and after it
		// otherwise.
		if (_modelDefinesLocale) {setAutoplay(false); reset(); }
		else  { reset(); setAutoplay(false); }
		recreateDescriptionPanel();
		// An applet "locale" parameter takes precedence; without an applet or without that
		// parameter, the current locale item is applied again. Both calls pass false as the second
		// argument.
		if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null)
			setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
		else
			setLocaleItem(getLocaleItem(),false) ;
	}
	/**
	 * A new list is built on each call, so a caller may change it freely; the entries are view
	 * element names that setViewLocale also configures.
	 */
	public List<String> getWindowsList() {
		List<String> res = new ArrayList<String>();
		res.add("ventana");
		res.add("ventana_codigo");
		return res;
	}
	public String getMainWindow() { return "ventana"; }
	/**
	 * For each element the key has the form "View.<element>.<property>", and the second argument
	 * is the default value written as a quoted literal. Elements whose lookup is followed by no
	 * setProperty receive no localized property here.
	 */
	protected void setViewLocale() {
		mMainView.getConfigurableElement("ventana")
			.setProperty("title",translateString("View.ventana.title","\"Péndulo Invertido Rotatorio\""))
			.setProperty("size",translateString("View.ventana.size","\"774,490\""));
		// Looked up only; no property is localized for this element.
		mMainView.getConfigurableElement("MenuBar")
			;
		mMainView.getConfigurableElement("priv_files")
			.setProperty("text",translateString("View.priv_files.text","\"Ficheros privados\""));
		mMainView.getConfigurableElement("save_positions")
			.setProperty("text",translateString("View.save_positions.text","\"Guardar posiciones\""))
			.setProperty("image",translateString("View.save_positions.image","\"./library/PlottingPanel.gif\""));
		mMainView.getConfigurableElement("save_velocities")
			.setProperty("text",translateString("View.save_velocities.text","\"Guardar velocidades\""))
			.setProperty("image",translateString("View.save_velocities.image","\"./library/PlottingPanel.gif\""));
		mMainView.getConfigurableElement("save_control")
			.setProperty("text",translateString("View.save_control.text","\"Guardar control\""))
			.setProperty("image",translateString("View.save_control.image","\"./library/PlottingPanel.gif\""));
		mMainView.getConfigurableElement("save_data")
			.setProperty("text",translateString("View.save_data.text","\"Guardar datos\""))
			.setProperty("image",translateString("View.save_data.image","\"./library/saveSmall.gif\""));
		mMainView.getConfigurableElement("Lenguage")
			.setProperty("text",translateString("View.Lenguage.text","\"Idioma\""));
		mMainView.getConfigurableElement("Español")
			.setProperty("text",translateString("View.Español.text","\"Español\""))
			.setProperty("image",translateString("View.Español.image","\"./library/flag_es.png\""));
		mMainView.getConfigurableElement("English")
			.setProperty("text",translateString("View.English.text","\"Inglés\""))
			.setProperty("image",translateString("View.English.image","\"./library/flag_en.png\""));
		mMainView.getConfigurableElement("left_panel")
			;
		mMainView.getConfigurableElement("Simulation")
			;
		mMainView.getConfigurableElement("base")
			;
		mMainView.getConfigurableElement("pilar1")
			;
		mMainView.getConfigurableElement("pilar2")
			;
		mMainView.getConfigurableElement("pilar3")
			;
		mMainView.getConfigurableElement("pilar4")
			;
		mMainView.getConfigurableElement("base2")
			;
		mMainView.getConfigurableElement("Rotor_c")
			;
		mMainView.getConfigurableElement("rotacionZ3D")
			;
		mMainView.getConfigurableElement("pendulo_c")
			;
		mMainView.getConfigurableElement("rotacion3D")
			;
		mMainView.getConfigurableElement("Remote_Graphics")
			;
		mMainView.getConfigurableElement("remoteARSystem")
			;
		mMainView.getConfigurableElement("selection_panel")
			;
		mMainView.getConfigurableElement("model")
			;
		mMainView.getConfigurableElement("_dmodel")
			.setProperty("text",translateString("View._dmodel.text","\"3D model\""));
		mMainView.getConfigurableElement("webcam")
			.setProperty("text",translateString("View.webcam.text","\"Webcam\""));
		mMainView.getConfigurableElement("Sliders")
			;
		mMainView.getConfigurableElement("Consigna")
			;
		mMainView.getConfigurableElement("Consigna3")
			.setProperty("text",translateString("View.Consigna3.text","\"Consigna\""));
		mMainView.getConfigurableElement("deslizador3")
			;
		mMainView.getConfigurableElement("Rem")
			;
		mMainView.getConfigurableElement("Remote")
			.setProperty("image",translateString("View.Remote.image","\"./library/j2ee_rmi2.gif\""));
		// The pause and reset icons are resource paths inside the OSP controls package, unlike the
		// relative "./library/" paths used by the menu items above.
		mMainView.getConfigurableElement("pause")
			.setProperty("image",translateString("View.pause.image","\"/org/opensourcephysics/resources/controls/images/pause.gif\""));
		mMainView.getConfigurableElement("reset")
			.setProperty("image",translateString("View.reset.image","\"/org/opensourcephysics/resources/controls/images/reset.gif\""));
		mMainView.getConfigurableElement("ControllerPanel")
			.setProperty("borderTitle",translateString("View.ControllerPanel.borderTitle","\"Código del controlador\""));
		mMainView.getConfigurableElement("areaTexto")
			;
		mMainView.getConfigurableElement("OptionsPanel")
			;
		mMainView.getConfigurableElement("Customcode")
			.setProperty("text",translateString("View.Customcode.text","\"Usar este código\""));
		mMainView.getConfigurableElement("Edit")
			.setProperty("text",translateString("View.Edit.text","\"Edit\""));
		mMainView.getConfigurableElement("Save")
			.setProperty("text",translateString("View.Save.text","\"Save\""));
		mMainView.getConfigurableElement("Load")
			.setProperty("text",translateString("View.Load.text","\"Load\""));
		mMainView.getConfigurableElement("right_panel")
			;
		// All three tab titles travel in one comma-separated string, so a translation supplies the
		// full set of titles under this single key.
		mMainView.getConfigurableElement("Graphics_panel")
			.setProperty("tabTitles",translateString("View.Graphics_panel.tabTitles","\"Posiciones,Velocidades,Señal de entrada\""))
			.setProperty("size",translateString("View.Graphics_panel.size","\"500,1000\""));
		mMainView.getConfigurableElement("Angles")
			;
		mMainView.getConfigurableElement("Theta")
			.setProperty("title",translateString("View.Theta.title","\"Brazo rotatorio\""))
			.setProperty("titleX",translateString("View.Theta.titleX","\"Tiempo (s)\""))
			.setProperty("titleY",translateString("View.Theta.titleY","\"Ángulo (º)\""));
		mMainView.getConfigurableElement("Theta2")
			;
		mMainView.getConfigurableElement("Alfa")
			.setProperty("title",translateString("View.Alfa.title","\"Péndulo\""))
			.setProperty("titleX",translateString("View.Alfa.titleX","\"Tiempo (s)\""))
			.setProperty("titleY",translateString("View.Alfa.titleY","\"Ángulo (º)\""));
		mMainView.getConfigurableElement("Alfa2")
			;
		mMainView.getConfigurableElement("Velocities")
			;
		mMainView.getConfigurableElement("ThetaPunto")
			.setProperty("title",translateString("View.ThetaPunto.title","\"Brazo rotatorio\""))
			.setProperty("titleX",translateString("View.ThetaPunto.titleX","\"Tiempo (s)\""))
			.setProperty("titleY",translateString("View.ThetaPunto.titleY","\"Velocidad (rad/s)\""));
		mMainView.getConfigurableElement("ThetaPunto2")
			;
		mMainView.getConfigurableElement("AlfaPunto")
			.setProperty("title",translateString("View.AlfaPunto.title","\"Péndulo\""))
			.setProperty("titleX",translateString("View.AlfaPunto.titleX","\"Tiempo (s)\""))
			.setProperty("titleY",translateString("View.AlfaPunto.titleY","\"Velocidad (rad/s)\""));
		mMainView.getConfigurableElement("AlfaPunto2")
			;
		mMainView.getConfigurableElement("Control_Energy")
			;
		mMainView.getConfigurableElement("Control")
			.setProperty("title",translateString("View.Control.title","\"Señal de control\""))
			.setProperty("titleX",translateString("View.Control.titleX","\"Tiempo (s)\""))
			.setProperty("titleY",translateString("View.Control.titleY","\"Voltaje (V)\""));
		mMainView.getConfigurableElement("Control2")
			;
		mMainView.getConfigurableElement("Energia")
			.setProperty("title",translateString("View.Energia.title","\"Energía - Caso No Lineal\""))
			.setProperty("titleX",translateString("View.Energia.titleX","\"Tiempo (s)\""))
			.setProperty("titleY",translateString("View.Energia.titleY","\"Energía (J)\""));
		mMainView.getConfigurableElement("Energia2")
			;
		mMainView.getConfigurableElement("Variables_nonlinear")
			.setProperty("borderTitle",translateString("View.Variables_nonlinear.borderTitle","\"Variables: No lineal\""));
		mMainView.getConfigurableElement("Brazo_rotatorio3")
			.setProperty("borderTitle",translateString("View.Brazo_rotatorio3.borderTitle","\"Brazo rotatorio\""));
		// The default size here is "0,0", unlike the other sized elements.
		mMainView.getConfigurableElement("Posicion4")
			.setProperty("size",translateString("View.Posicion4.size","\"0,0\""));
		mMainView.getConfigurableElement("etiqueta333")
			.setProperty("text",translateString("View.etiqueta333.text","\"Posición\""));
		mMainView.getConfigurableElement("theta2")
			;
		mMainView.getConfigurableElement("Velocidad4")
			;
		mMainView.getConfigurableElement("etiqueta35")
			.setProperty("text",translateString("View.etiqueta35.text","\"Velocidad\""));
		mMainView.getConfigurableElement("thetaPunto2")
			;
		mMainView.getConfigurableElement("Péndulo3")
			.setProperty("borderTitle",translateString("View.Péndulo3.borderTitle","\"Péndulo\""));
		mMainView.getConfigurableElement("Posicion23")
			;
		mMainView.getConfigurableElement("Consigna3223")
			.setProperty("text",translateString("View.Consigna3223.text","\"Posición\""));
		mMainView.getConfigurableElement("alfa2")
			;
		mMainView.getConfigurableElement("Velocidad23")
			;
		mMainView.getConfigurableElement("etiqueta323")
			.setProperty("text",translateString("View.etiqueta323.text","\"Velocidad\""));
		mMainView.getConfigurableElement("alfaPunto2")
			;
		// The code window's default title is its own element name, so it stays unchanged unless a
		// translation defines this key.
		mMainView.getConfigurableElement("ventana_codigo")
			.setProperty("title",translateString("View.ventana_codigo.title","\"ventana_codigo\""))
			.setProperty("size",translateString("View.ventana_codigo.size","\"300,300\""));
		mMainView.getConfigurableElement("areaTexto2")
			.setProperty("title",translateString("View.areaTexto2.title","\"areaTexto2\""));
		// The superclass version runs only after every element-specific property has been set.
		super.setViewLocale();
	}
	/**
	 * Typed reference to the view created in the constructor; it is null until that constructor
	 * assigns it, and setViewLocale relies on it.
	 */
	private pendulo_remoto2View mMainView;

    /**
     * The applet comes from the superclass and may be null, in which case no connection is
     * attempted. A MoodleConnection is created only when all six parameters are non-null.
     * Otherwise moodle keeps whatever value it already had. The applet is returned in every case.
     */
    public LauncherApplet initMoodle () {
    	LauncherApplet applet = super.initMoodle();
    	if ( (applet != null) && 
    		 (applet.getParameter("moodle_upload_file") != null) && 
    		 (applet.getParameter("ejsapp_id") != null) && 
    		 (applet.getParameter("user_id") != null) && 
    		 (applet.getParameter("context_id") != null) && 
    		 (applet.getParameter("language") != null) && 
    		  (applet.getParameter("username") != null)){
    		moodle = new MoodleConnection(applet, this);
    	}
    	return applet;
    }
	
} // End of class
