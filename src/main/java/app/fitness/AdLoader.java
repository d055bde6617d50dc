package app.fitness;

import android.content.Context;
import android.view.View;

import app.ads.config.AdConfig;

/** Loads banner views. No ad SDK is linked in this build, so no view is made. */
public class AdLoader {
    public static View createAdView(Context context, AdConfig config) {
        return null;
    }
}
