/*
 * Checks that the Idioma menu's English and Español items relabel the whole window, including
 * title, menus, tab and plot titles, buttons, and the disconnect string property. The second test
 * checks the static table of description pages. A page registered for a locale is found for it,
 * and a locale with no page falls back to the default entry. A class with no default entry gives
 * null even for the default locale.
 */
package obbedex;

import static obbedex.Console.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JFrame;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.Test;

class LanguageTest {
  @Test
  void idiomaSwitchesTheWholeWindowBetweenSpanishAndEnglish() {
    pendulo_remoto2 model = Console.start();
    pendulo_remoto2View view = model._view;
    JFrame frame = (JFrame) view.ventana;
    try {
      onEdt(() -> view.English.doClick());
      onEdt(() -> {
        assertEquals("Rotary Inverted Pendulum", frame.getTitle());
        assertEquals("Private files", view.priv_files.getText());
        assertEquals("Language", view.Lenguage.getText());
        assertEquals("Velocities", view.Graphics_panel.getTitleAt(1));
        assertEquals("Rotary arm", view.Theta.getTitle());
        assertEquals("Use this code", view.Customcode.getText());
        assertEquals("Connect", view.Remote.getText());
        assertEquals("Disconnect", model._getStringProperty("disconnectLabel"));
        // Clicked in the same event-thread task, so the next task sees the Spanish labels.
        view.Español.doClick();
      });
      onEdt(() -> {
        assertEquals("Péndulo Invertido Rotatorio", frame.getTitle());
        assertEquals("Ficheros privados", view.priv_files.getText());
        assertEquals("Velocidades", view.Graphics_panel.getTitleAt(1));
        assertEquals("Brazo rotatorio", view.Theta.getTitle());
        assertEquals("Conectar", view.Remote.getText());
      });
    } finally {
      Console.close(model);
    }
  }

  @Test
  void descriptionPagesFallBackToTheDefaultLocaleAndDropUnknownOnes() {
    pendulo_remoto2._addHtmlPageInfo("Pages", "default", "Descripción", "intro.html");
    pendulo_remoto2._addHtmlPageInfo("Pages", "en SH", "Description", "intro_en.html");
    pendulo_remoto2._addHtmlPageInfo("Unknown", "Klingon", "Description", "intro_tlh.html");
    assertEquals(LocaleItem.getLocaleItem("en SH"), pendulo_remoto2._getHtmlPageClassInfo("Pages", LocaleItem.getLocaleItem("en SH")).getLocaleItem());
    assertTrue(pendulo_remoto2._getHtmlPageClassInfo("Pages", LocaleItem.getLocaleItem("fr")).getLocaleItem().isDefaultItem());
    // Unknown has only its Klingon page and no default entry, so the default lookup finds nothing.
    assertNull(pendulo_remoto2._getHtmlPageClassInfo("Unknown", LocaleItem.getLocaleItem("default")));
  }
}
