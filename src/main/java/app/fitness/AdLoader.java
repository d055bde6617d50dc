package app.fitness;

import android.content.Context;
import android.view.View;

import app.ads.config.AdConfig;

/**
 * Loads banner views. No ad SDK is linked in this build, so no view is made. debugMode is the
 * debug switch: it opens the debug screen and ad test modes.
 */
public class AdLoader {
    public static boolean debugMode = false;

    public static View createAdView(Context context, AdConfig config) {
        return null;
    }
}
