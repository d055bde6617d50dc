/* Stand-in for the ad-feed library (app.feed), which no registry serves. Written from TipsFragment, its only caller: the feed lists the tips posts, the recipes and sleep entries, and an empty ad slot. */
package app.feed.data;

/** A post row of the feed. */
public class PostItem {
    public int id;
    public String title;
    public String excerpt;
    public String imageUrl;
    public int liked;
}
