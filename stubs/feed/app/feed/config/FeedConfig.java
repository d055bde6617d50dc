/* Stand-in for the ad-feed library (app.feed), which no registry serves. Written from TipsFragment, its only caller: the feed lists the tips posts, the recipes and sleep entries, and an empty ad slot. */
package app.feed.config;

import android.app.Activity;

import app.feed.adapter.PostListAdapter;
import app.feed.listener.FeedListener;

/** What a feed shows (the post list) and whom it tells (the listener). */
public class FeedConfig {
    public final Activity activity;
    public final PostListAdapter adapter;
    public final FeedListener listener;

    private FeedConfig(Builder builder) {
        activity = builder.activity;
        adapter = builder.adapter;
        listener = builder.listener;
    }

    public static class Builder {
        private final Activity activity;
        private PostListAdapter adapter;
        private FeedListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAdapter(PostListAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setListener(FeedListener listener) {
            this.listener = listener;
            return this;
        }

        public FeedConfig build() {
            return new FeedConfig(this);
        }
    }
}
