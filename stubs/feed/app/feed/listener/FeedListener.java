/* Stand-in for the ad-feed library (app.feed), which no registry serves. Written from TipsFragment, its only caller: the feed lists the tips posts, the recipes and sleep entries, and an empty ad slot. */
package app.feed.listener;

import app.feed.data.PostData;
import app.feed.data.PostFailure;

/** What the feed reports to its screen. */
public interface FeedListener {
    void onRecipesClick(int pos);

    void onSleepClick(int pos);

    void onPostClosed(PostData data);

    void onPostLoaded(PostData data);

    void onPostShown(PostData data);

    void onEvent(int event);

    void onLoadFailed(PostFailure e);

    void onClickFailed(PostFailure e);

    void onShowFailed(PostFailure e);

    void onItemShown(int pos);
}
