/*
 * Manages a single interstitial ad through a process-wide singleton. loadAd checks the permission
 * and the AdGate block, then starts a load. The load's listener records timings and forwards
 * loader events to the RateDialogListener set with setCallback. isAdReady decides whether the held
 * ad can still be shown and drops it once it has waited past the show timeout. showAd displays the
 * ad and reports the outcome to an AdResultCallback, so an ad must be loaded through loadAd and
 * finish loading before showAd can succeed.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.ads.gate.AdGate;
import ad.AdError;
import ad.AdRequestInfo;
import app.ads.provider.InterstitialAd;
import app.analytics.Analytics2;
import app.config.AdConfig;
import app.core.EventReporter;
import app.core.SessionReporter;
import app.fitness.AdLoader;
import app.fitness.PermissionHelper;
import app.region.CountryCodeProvider;
import app.locale.AdTimeouts;
import app.rate.listener.RateDialogListener;
import app.resource2.StringDecoder;

public class AdManager {

    /**
     * Notified when the loader reports the ad dismissed, just before the ad is released.
     */
    public interface AdCloseListener {
        void onClosed();
    }

    private AdCloseListener listener;
    public void setListener(AdCloseListener listener) {
        this.listener = listener;
    }

    /**
     * Stamped when the loader reports the ad through showRatePrompt. isAdReady measures the ad's
     * age from it, and showAd resets it to zero.
     */
    private long lastShowTime;
    /**
     * Stamped when a load starts. Zero means no load has started yet, which disables the
     * stale-load check in loadAd.
     */
    private long lastLoadTime;
    private boolean adShowing;

    /**
     * Holds the ad from the moment its load starts, so non-null alone does not mean ready;
     * isLoaded separates the two states.
     */
    private InterstitialAd loadingAd;

    private static AdManager instance;

    /**
     * Result callback handed to show; its body ignores the outcome.
     */
    private static void onAdResult(boolean loaded) {
    }

    /**
     * Lazily creates the shared instance; synchronized so concurrent first calls get the same
     * object.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    private RateDialogListener callback;

    public void setCallback(RateDialogListener callback) {
        this.callback = callback;
    }

    /**
     * Releases the held ad and clears the showing flag, so the next loadAd starts a fresh request.
     */
    public void closeAd(Activity activity) {
        if (loadingAd != null) {
            loadingAd.close(activity);
            loadingAd = null;
        }
        adShowing = false;
    }

    /**
     * Ready only when the activity is non-null, the permission is granted, AdGate allows ads, the
     * ad has finished loading and it has not waited past the show timeout.
     */
    public boolean isAdReady(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (!PermissionHelper.hasPermission(activity, StringDecoder.decode("", ""), true)) {
            return false;
        }

        if (AdGate.isAdBlockedFor(activity)) {
            return false;
        }

        if (loadingAd == null || !loadingAd.isLoaded()) {
            return false;
        }

        // Example: with a timeout of 60000 ms and lastShowTime 100000, a call at 170000 sees 70000
        // > 60000, so the ad is discarded.
        if (System.currentTimeMillis() - lastShowTime > AdTimeouts.getShowTimeout(activity)) {
            closeAd(activity);
            return false;
        }

        return true;
    }

    public boolean isAdShowing() {
        return adShowing;
    }

    /**
     * Returns true when an ad is already ready (the callback's showRatePrompt fires at once) or a
     * new load was started. Returns false for a null activity, a missing permission, a gate block,
     * or while an earlier load is still pending; permission and gate failures also reach the
     * callback as an AdError.
     */
    public boolean loadAd(Activity activity) {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (activity == null) {
            return false;
        }

        if (!PermissionHelper.hasPermission(activity, StringDecoder.decode("", ""), true)) {
            if (callback != null) {
                callback.setResultHandler(new AdError(StringDecoder.decode("", "")));
            }
            return false;
        }

        if (AdGate.isAdBlockedFor(activity)) {
            if (callback != null) {
                callback.setResultHandler(new AdError(StringDecoder.decode("", "")));
            }
            return false;
        }

        if (isAdShowing()) {
            closeAd(activity);
            adShowing = false;
        }

        if (isAdReady(activity)) {
            if (callback != null) {
                callback.showRatePrompt(activity, AdLoader.INTERSTITIAL);
            }
            return true;
        }

        // A load unfinished after the load timeout is discarded, so the check below lets a new one
        // start.
        if (lastLoadTime != 0L && System.currentTimeMillis() - lastLoadTime > AdTimeouts.getLoadTimeout(activity)){
            closeAd(activity);
        }

        // A load is still in progress, so no second request is made.
        if (loadingAd != null) {
            return false;
        }

        AdConfig adRequestInfo = new AdConfig(new RateDialogListener() {
            @Override
            public void setResultHandler(AdError error) {
                // A failed load is dropped so that a later loadAd can retry.
                closeAd(activity);
                if (callback != null) {
                    callback.setResultHandler(error);
                }
            }

            @Override
            public void showRatePrompt(Context context, AdRequestInfo info) {
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                lastShowTime = System.currentTimeMillis();
                // Reports the load duration: with lastLoadTime 1000 and lastShowTime 4000,
                // toSeconds receives 3000 ms.
                SessionReporter.reportSession(context, StringDecoder.decode("", ""), CountryCodeProvider.getCountryCode(context.getApplicationContext()), EventReporter.toSeconds(lastShowTime - lastLoadTime));
                if (callback != null) {
                    callback.showRatePrompt(context, AdLoader.INTERSTITIAL);
                }
            }

            @Override
            public void onRateDismissed(Context context) {
                 if (listener != null) {
                    listener.onClosed();
                 }
                closeAd(activity);
            }

            @Override
            public void onRateRequested(Context context, AdRequestInfo info) {

            }
        });
        ;

        loadingAd = new InterstitialAd();
        loadingAd.load(activity, AdLoader.loadInterstitial(activity, adRequestInfo));
        // Stamped after load is called; later stale-load checks rely on it.
        lastLoadTime = System.currentTimeMillis();
        Analytics2.logEventWithParams(activity.getApplicationContext(), StringDecoder.decode("", ""), CountryCodeProvider.getCountryCode(activity.getApplicationContext()));
        return true;
    }

    /**
     * When isAdReady fails, the callback receives false and nothing is shown; isAdReady may itself
     * close an expired ad.
     */
    public void showAd(Activity activity, AdResultCallback callback) {
        if (!isAdReady(activity)) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        loadingAd.show(activity, AdManager::onAdResult);
        adShowing = true;

        // The reported duration is the time since the loader reported the ad.
        EventReporter.reportStatus(activity, true, System.currentTimeMillis() - lastShowTime);

        if (callback != null) {
            callback.onResult(true);
        }

        // With lastShowTime at zero, a later isAdReady measures the age from zero and, for any
        // timeout shorter than the current epoch time, closes the shown ad.
        lastShowTime = 0L;
    }

}
