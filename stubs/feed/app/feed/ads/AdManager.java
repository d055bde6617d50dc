/* Stand-in for the ad-feed library (app.feed), which no registry serves. Written from TipsFragment, its only caller: the feed lists the tips posts, the recipes and sleep entries, and an empty ad slot. */
package app.feed.ads;

import android.app.Activity;

/** The feed's ad slot manager; no ad network here, so slots stay empty. */
public final class AdManager {
    private static boolean paused;

    private AdManager() {
    }

    public static void setup(Activity activity, boolean preload) {
        paused = false;
    }

    public static void pause() {
        paused = true;
    }

    public static boolean isPaused() {
        return paused;
    }
}
