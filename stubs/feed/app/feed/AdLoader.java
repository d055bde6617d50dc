/* Stand-in for the ad-feed library (app.feed), which no registry serves. Written from TipsFragment, its only caller: the feed lists the tips posts, the recipes and sleep entries, and an empty ad slot. */
package app.feed;

import app.feed.config.FeedConfig;

/** Builds the feed view of a config. */
public final class AdLoader {
    private AdLoader() {
    }

    /** The feed module is present. */
    public static boolean isEnabled() {
        return true;
    }

    public static AdHolder create(FeedConfig config) {
        return new AdHolder(config);
    }
}
