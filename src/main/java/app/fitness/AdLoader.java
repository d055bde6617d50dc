package app.fitness;

import android.content.Context;
import android.view.View;

import ad.AdRequestInfo;
import adconfig.AdRequestConfig;
import android.app.Activity;

import app.ads.config.AdConfig;

/**
 * Loads banner views. No ad SDK is linked in this build, so no view is made. debugMode is the
 * debug switch: it opens the debug screen and ad test modes.
 */
public class AdLoader {
    /** Ad debug mode: test ads and SDK logs (off in a release build). */
    public static boolean debugMode = false;

    /** The ad placement configs (card, banner, full-screen, reward), as stored in the preferences. */
    public static String cardAdsConfig = "";
    public static String bannerAdsConfig = "";
    public static String fullAdsConfig = "";
    public static String rewardAdsConfig = "";

    /** Whether ads are on for this install (the "ads_enabled" preference, on by default). */
    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences("ad_loader", Context.MODE_PRIVATE).getBoolean("ads_enabled", true);
    }

    public static View createAdView(Context context, AdConfig config) {
        return null;
    }

    /** The request description an interstitial's listeners are told about. */
    public static final AdRequestInfo INTERSTITIAL = new AdRequestInfo("interstitial");

    /** An interstitial request whose listener is the config's. */
    public static AdRequestConfig loadInterstitial(Activity activity, app.config.AdConfig config) {
        AdRequestConfig request = new AdRequestConfig("");
        request.addListener(config.getListener());
        return request;
    }

    /** A native-ad request whose listener is the config's. */
    public static AdRequestConfig loadNative(Activity activity, app.config.AdConfig config) {
        AdRequestConfig request = new AdRequestConfig("");
        request.addListener(config.getListener());
        return request;
    }
}
