// Stand-in for the simulation library's TranslatorResourceUtil: a model's strings in the default
// language and in the translations it registers, read from its properties bundle.
package org.colos.ejs.library.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
  private static final ResourceBundle.Control NO_FALLBACK = ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);
  private final String bundleName;
  private final List<LocaleItem> translations = new ArrayList<>();

  public TranslatorResourceUtil(String bundleName) { this.bundleName = bundleName; }

  public void addTranslation(String locale) {
    LocaleItem item = LocaleItem.getLocaleItem(locale);
    if (item != null) translations.add(item);
  }

  /** The string for key in the registered translation of item's language, else in the default bundle, else defaultValue. */
  public String getString(LocaleItem item, String key, String defaultValue) {
    Locale locale = Locale.ROOT;
    for (LocaleItem translation : translations) {
      if (!item.isDefaultItem() && translation.getLocale().getLanguage().equals(item.getLocale().getLanguage())) {
        locale = translation.getLocale();
        if (translation.equals(item)) break;
      }
    }
    try { return ResourceBundle.getBundle(bundleName, locale, NO_FALLBACK).getString(key); }
    catch (MissingResourceException exc) { return defaultValue; }
  }
}
