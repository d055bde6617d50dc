package core;

import java.util.Locale;

/** Holds the locale the screens are shown in (the device's, until one is set). */
public class LocaleManager {

    private static LocaleManager instance;

    private Locale locale;

    public static synchronized LocaleManager getInstance() {
        if (instance == null) {
            instance = new LocaleManager();
        }
        return instance;
    }

    public Locale getLocale() {
        return locale != null ? locale : Locale.getDefault();
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }
}
