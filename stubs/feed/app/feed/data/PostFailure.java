/* Stand-in for the ad-feed library (app.feed), which no registry serves. Written from TipsFragment, its only caller: the feed lists the tips posts, the recipes and sleep entries, and an empty ad slot. */
package app.feed.data;

/** Why the feed could not load, show or open an item. */
public class PostFailure extends Exception {
    public PostFailure(String message) {
        super(message);
    }
}
