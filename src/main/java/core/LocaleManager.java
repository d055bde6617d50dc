package core;

import android.content.Context;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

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

    private Context context;

    private Function1<Context, Boolean> adChecker;

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Set by the app: tells whether ads may be shown to the user. */
    public void setAdChecker(Function1<Context, Boolean> adChecker) {
        this.adChecker = adChecker;
    }

    public boolean isAdsEnabled() {
        return adChecker != null && context != null && adChecker.invoke(context);
    }
}
