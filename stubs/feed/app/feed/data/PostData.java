/* Stand-in for the ad-feed library (app.feed), which no registry serves. Written from TipsFragment, its only caller: the feed lists the tips posts, the recipes and sleep entries, and an empty ad slot. */
package app.feed.data;

/** The post the feed opened or showed. */
public class PostData {
    public final int id;

    public PostData(int id) {
        this.id = id;
    }
}
