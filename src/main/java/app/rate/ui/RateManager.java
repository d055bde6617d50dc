/*
 * Builds one RateConfig in the constructor and opens a new RateDialog with it on each
 * showRateDialog call, so star selection starts at 0 every time while the config stays fixed. The
 * config combines a language check and an application flag bit read from the context, the caller's
 * rateNow and darkTheme choices, a package link and the app title.
 */
package app.rate.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.resource2.StringDecoder;
import app.resource2.StringRes;

import model.RateConfig;
import event.RateEventListener;

public class RateManager {
    RateConfig config = null;
    /**
     * Keys are decoded once when the class loads. appStoreKey is copied into the config in the
     * constructor, so reassigning it later does not change an existing manager's config.
     */
    public static String appStoreKey = StringDecoder.decode("", "");
    public static String rateCountKey = StringDecoder.decode("", "");
    public static String ratedKey = StringDecoder.decode("", "");
    public static String dismissedKey = StringDecoder.decode("", "");
    public static String lastShownKey = StringDecoder.decode("", "");
    public static String sessionKey = StringDecoder.decode("", "");
    public static String installKey = StringDecoder.decode("", "");
    public static String packagePrefix = "";

    public RateManager(final Context context, boolean rateNow, boolean darkTheme) {
        config = new RateConfig();
        config.supportedLanguage = isSupportedLanguage(context);
        config.largeHeap = hasLargeHeap(context);
        config.rateImmediately = rateNow;
        config.darkTheme = darkTheme;
        config.packageLink = StringDecoder.decode("", "") + context.getPackageName();
        config.appStoreKey = appStoreKey;
        config.appTitle = context.getResources().getString(StringRes.appTitle);
    }

    /**
     * True when the resource locale's lowercased language equals any of four decoded codes. Any
     * Throwable, for example from a null locale, gives false.
     */
    private boolean isSupportedLanguage(Context context) {
        try {
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            String curLanguage = config.locale.getLanguage().toLowerCase();

            return curLanguage.equals(StringDecoder.decode("", ""))
                    || curLanguage.equals(StringDecoder.decode("", ""))
                    || curLanguage.equals(StringDecoder.decode("", ""))
                    || curLanguage.equals(StringDecoder.decode("", ""));

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Tests whether that single bit is set in the application's flags; the result is stored in the
     * config as largeHeap.
     */
    private boolean hasLargeHeap(Context context) {
        // value of ApplicationInfo.FLAG_SUPPORTS_RTL
        int largeHeap = 0x400000;
        return (context.getApplicationInfo().flags & largeHeap) == largeHeap;
    }

    public void showRateDialog(final Context activity, final RateEventListener callback) {
        RateDialog ratingDialog = new RateDialog();
        ratingDialog.showDialog(activity, config, callback);
    }
}
