/* Stand-in for the ad-feed library (app.feed), which no registry serves. Written from TipsFragment, its only caller: the feed lists the tips posts, the recipes and sleep entries, and an empty ad slot. */
package app.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.config.FeedConfig;

/** The feed view: a recipes entry, a sleep entry, the post list and an (empty) ad slot. */
public class AdHolder {
    private final LinearLayout root;
    private final RecyclerView list;

    AdHolder(FeedConfig config) {
        Activity activity = config.activity;
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView recipes = entry(activity);
        recipes.setTag("feed_recipes");
        recipes.setText("\uD83C\uDF72");
        recipes.setOnClickListener(v -> {
            if (config.listener != null) config.listener.onRecipesClick(0);
        });
        TextView sleep = entry(activity);
        sleep.setTag("feed_sleep");
        sleep.setText("\uD83C\uDF19");
        sleep.setOnClickListener(v -> {
            if (config.listener != null) config.listener.onSleepClick(1);
        });
        LinearLayout entries = new LinearLayout(activity);
        entries.addView(recipes, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        entries.addView(sleep, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(entries);

        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(config.adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        View adSlot = new View(activity);
        adSlot.setTag("feed_ad_slot");
        root.addView(adSlot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    private static TextView entry(Activity activity) {
        TextView view = new TextView(activity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(24f);
        return view;
    }

    public View getView() {
        return root;
    }

    public RecyclerView getList() {
        return list;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        list.setAdapter(null);
    }
}
