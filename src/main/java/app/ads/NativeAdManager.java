/*
 * Keeps two native ad slots in a singleton: a cached slot whose view showIn displays, and a
 * pending slot preloaded in the background to replace it. loadCachedAd and loadPendingAd each
 * start a load whose listener stores the bound view and its bind time in that slot. isReady closes
 * a slot whose bound view has waited past the show timeout. showIn promotes the pending slot into
 * the cached one at most once per 30 seconds and attaches the cached view to a container. Loading
 * and display are skipped on screens 480 px wide or narrower and when AdGate blocks ads.
 */
package app.ads;

import app.ads.gate.AdGate;
import ad.AdError;
import ad.AdRequestInfo;
import app.ads.provider.NativeAd;
import app.ads.tracking.ViewTracker;
import analytics.FeedbackSender;
import app.config.AdConfig;
import app.fitness.AdLoader;
import app.locale.AdTimeouts;
import app.rate.listener.StarRateListener;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import display.DensityUtil;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeAdManager {
    /**
     * Told each time either slot receives a bound ad view.
     */
    public static interface NativeAdViewCallback {
        void onViewReady();
    }

    public interface Placeholder {

    }

    /**
     * Set by showIn on any call that passes its screen and gate checks, even when no view is
     * available; release clears it.
     */
    public boolean enabled = false;

    /**
     * Lets only the first display stamp lastShownTime.
     */
    private boolean viewShown;
    /**
     * Start time of the latest load in either slot; loadPendingAd waits 30 seconds from it.
     */
    private long lastRequestTime;

    /**
     * Time of the last promotion or of the first display; throttles promotion in showIn.
     */
    private long lastShownTime;
    /**
     * Bind times of each slot's view. Zero means no view is bound yet, or the view has been placed
     * in a container, which exempts it from the expiry check in isReady.
     */
    private long cachedShownTime;
    private long pendingShownTime;
    
    /**
     * Load start times, compared against the load timeout to drop loads that never finish.
     */
    private long cachedLoadTime;
    private long pendingLoadTime;

    private NativeAdViewCallback listener;
    private NativeAd cachedAd;
    private View cachedView;

    private static NativeAdManager instance;

    /**
     * Removes every child of v's parent, not only v, so the whole host container is emptied.
     */
    private void detachView(View v) {
        if (v == null) {
            return;
        }

        ViewGroup parent = (ViewGroup) v.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
    }

    /**
     * Empties the cached slot but leaves cachedLoadTime untouched; the next load overwrites it.
     */
    private void closeCached(Activity activity) {
        if (cachedAd == null) {
            return;
        }

        cachedAd.close(activity);
        cachedAd = null;
        cachedView = null;
        cachedShownTime = 0L;
    }

    private NativeAd pendingAd;
    private View pendingView;

    private void closePending(Activity activity) {
        if (pendingAd == null) {
            return;
        }

        pendingAd.close(activity);
        pendingAd = null;
        pendingView = null;
        pendingShownTime = 0L;
    }

    public static synchronized NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    public void detachViews() {
        detachView(cachedView);
        detachView(pendingView);
    }

    /**
     * Closes both ads and drops the singleton reference, so the next getInstance builds a new
     * manager with every timing at zero.
     */
    public void release(Activity activity) {
        if (cachedAd != null) {
            cachedAd.close(activity);
            cachedAd = null;
        }

        if (pendingAd != null) {
            pendingAd.close(activity);
            pendingAd = null;
        }

        cachedView = null;
        pendingView = null;
        instance = null;
        enabled = false;
        lastRequestTime = 0L;
    }

    /**
     * preferPending selects the pending slot, otherwise the cached one. A slot is ready when its
     * ad exists and its view is bound. Example: timeout 60000, pendingShownTime 10000, now 80000
     * gives 70000 > 60000, so the pending ad is closed and false is returned.
     */
    public boolean isReady(Activity activity, boolean preferPending) {
        long now = System.currentTimeMillis();
        long timeout = AdTimeouts.getShowTimeout(activity);
        if (preferPending) {
            if (pendingAd == null) {
                return false;
            }

            if (pendingShownTime != 0L && now - pendingShownTime > timeout) {
                closePending(activity);
                return false;
            }

            return pendingView != null;
        }

        if (cachedAd == null) {
            return false;
        }

        if (cachedShownTime != 0L && now - cachedShownTime > timeout) {
            closeCached(activity);
            return false;
        }

        return cachedView != null;
    }

    /**
     * synchronized so that concurrent calls cannot start two cached loads.
     */
    public synchronized void loadCachedAd(Activity activity) {
        if (activity == null) {
            return;
        }

        // Screens 480 px wide or narrower never load or show native ads.
        if (activity.getResources().getDisplayMetrics().widthPixels <= 480) {
            return;
        }

        if (AdGate.isAdBlockedFor(activity)) {
            return;
        }

        if (isReady(activity, false)) {
            return;
        }

        // A load outstanding longer than the load timeout is abandoned, so a new one can start
        // below.
        if (cachedLoadTime != 0L && System.currentTimeMillis() - cachedLoadTime > AdTimeouts.getLoadTimeout(activity)) {
            closeCached(activity);
        }

        // Non-null here means a load is still in progress.
        if (cachedAd != null) {
            return;
        }

        AdConfig adRequestInfo = new AdConfig(new StarRateListener() {
            @Override
            public void setResultHandler(AdError error) {
                closeCached(activity);
            }

            @Override
            public void onRateRequested(Context context, AdRequestInfo info) {

            }

            @Override
            public void bindStarView(Context context, View adView, AdRequestInfo info) {


                // Stamped even when no view arrives; in that case the slot stays not ready.
                cachedShownTime = System.currentTimeMillis();
                if (adView != null) {
                    try {
                        // Only ViewGroups are tracked and have descendant focus blocked. A failure
                        // there is printed, and the view is still stored.
                        if(adView instanceof ViewGroup) {
                            ViewTracker.getInstance().trackView(context, StringDecoder.decode("", ""));
                            ((ViewGroup) adView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cachedView = adView;
                    if (listener != null) {
                        listener.onViewReady();
                    }
                }
            }

            @Override
            public void onRateLater() {

            }
        });


        cachedAd = new NativeAd();
        cachedAd.load(activity, AdLoader.loadNative(activity, adRequestInfo));
        // Shared with the 30-second throttle in loadPendingAd.
        lastRequestTime = System.currentTimeMillis();
        cachedLoadTime = System.currentTimeMillis();
    }

    public synchronized void loadPendingAd(Activity activity) {
        if (activity == null) {
            return;
        }

        if (activity.getResources().getDisplayMetrics().widthPixels <= 480) {
            return;
        }

        if (AdGate.isAdBlockedFor(activity)) {
            return;
        }

        if (isReady(activity, true)) {
            return;
        }
        if (pendingLoadTime != 0L && System.currentTimeMillis() - pendingLoadTime > AdTimeouts.getLoadTimeout(activity)) {
            closePending(activity);
        }

        if (pendingAd != null) {
            return;
        }

        // The throttle spans both slots: a cached request at 0 makes a pending call at 20000
        // return, while a call at 31000 proceeds.
        if (System.currentTimeMillis() - lastRequestTime < 30000L) {
            return;
        }


        AdConfig adInfo = new AdConfig(new StarRateListener() {
            @Override
            public void setResultHandler(AdError error) {
                // On error the pending slot is emptied so that a later call can retry.
                if (activity instanceof Activity) {
                    closePending(activity);
                }
            }

            @Override
            public void onRateRequested(Context context, AdRequestInfo info) {

            }

            @Override
            public void bindStarView(Context context, View adView, AdRequestInfo info) {
                pendingShownTime = System.currentTimeMillis();
                if (adView != null) {
                    try {
                        if(adView instanceof ViewGroup) {
                            ViewTracker.getInstance().trackView(context, StringDecoder.decode("", ""));
                            ((ViewGroup) adView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    pendingView = adView;
                    if (listener != null) {
                        listener.onViewReady();
                    }
                }
            }

            @Override
            public void onRateLater() {

            }
        });

        pendingAd = new NativeAd();
        pendingAd.load(activity, AdLoader.loadNative(activity, adInfo));
        lastRequestTime = System.currentTimeMillis();
        pendingLoadTime = System.currentTimeMillis();
    }

    public void setListener(NativeAdViewCallback callback) {
        this.listener = callback;
    }

    /**
     * Returns true once the cached view is in the container. Returns false for a null activity, a
     * narrow screen, a gate block, no cached view, or any exception during display.
     */
    public boolean showIn(Activity activity, ViewGroup container, int backgroundRes, String eventTag) {

        if (activity == null) {
            return false;
        }

        if (activity.getResources().getDisplayMetrics().widthPixels <= 480) {
            return false;
        }

        if (AdGate.isAdBlockedFor(activity)) {
            return false;
        }
        try {

            // Promotes only when 30 seconds have passed since lastShownTime and a pending view is
            // bound. lastShownTime starts at zero, so the first call promotes any bound pending
            // view, and the old cached ad is closed before it is replaced.
            if (System.currentTimeMillis() - lastShownTime > 30000L && pendingView != null) {
                if (pendingAd != null) {
                    if (cachedAd != null) {
                        cachedAd.close(activity);
                        cachedAd = null;
                    }

                    cachedAd = pendingAd;
                    pendingAd = null;
                }

                cachedView = pendingView;
                pendingView = null;
                lastShownTime = System.currentTimeMillis();
                // The pending bind time carries over; the display below clears it.
                cachedShownTime = pendingShownTime;
                pendingShownTime = 0;
            }

            enabled = true;

            if (cachedView == null) {
                return false;
            }

            // The first display stamps lastShownTime, which holds off the next promotion for 30
            // seconds.
            if (!viewShown) {
                lastShownTime = System.currentTimeMillis();
            }

            viewShown = true;

            container.removeAllViews();
            // A view can have only one parent, so its old parent is emptied before the view is
            // added here.
            ViewGroup parent = (ViewGroup) cachedView.getParent();

            if (parent != null) {
                parent.removeAllViews();
            }

            ViewGroup bodyView = cachedView.findViewById(ResourceIds.adContentLayout);
            if (bodyView != null) {
                // The content area is fixed at 76 dp, converted to pixels for this display.
                bodyView.getLayoutParams().height = DensityUtil.dpToPx(activity, 76.0f);
            }

            container.addView(cachedView);
            // Zero exempts the displayed view from the expiry check in isReady.
            cachedShownTime = 0L;
            cachedView.setBackgroundResource(backgroundRes);

            if (container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }
            FeedbackSender.trackShown(activity, eventTag, "");

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

}
