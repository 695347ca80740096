// Stand-in for the simulation library's LocaleItem: a language that a view can be shown in.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

public class LocaleItem {
  private static final LocaleItem DEFAULT = new LocaleItem(Locale.ROOT);
  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /**
   * "default" is the untranslated language; "en SH" or "en_SH" names a language and a country, and
   * "English" a language by its English name. An unknown language gives null.
   */
  public static LocaleItem getLocaleItem(String name) {
    if (name == null) return null;
    if (name.equals("default")) return DEFAULT;
    String[] parts = name.trim().split("[ _]");
    if (Arrays.asList(Locale.getISOLanguages()).contains(parts[0]))
      return new LocaleItem(new Locale(parts[0], parts.length > 1 ? parts[1] : ""));
    for (String language : Locale.getISOLanguages()) {
      Locale locale = new Locale(language);
      if (locale.getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase(name)) return new LocaleItem(locale);
    }
    return null;
  }

  public Locale getLocale() { return locale; }
  public boolean isDefaultItem() { return locale.equals(Locale.ROOT); }

  @Override
  public boolean equals(Object other) { return other instanceof LocaleItem && ((LocaleItem) other).locale.equals(locale); }
  @Override
  public int hashCode() { return locale.hashCode(); }
}
