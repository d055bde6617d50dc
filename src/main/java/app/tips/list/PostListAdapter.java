/*
 * Feeds a RecyclerView with the revealed tips from the TipsOperator singleton, newest first, plus
 * one null entry that is drawn as an ad card. reloadPosts copies the first getLastShowCount posts,
 * inserts the null slot and reverses the list. When nothing is revealed yet, it polls every 500 ms
 * until posts arrive, reveals a batch and reloads. Post rows choose a cover image, record per
 * position whether it has finished loading, and toggle likes through PostHelper. Clicking a row
 * saves a snapshot of a loaded cover to the image cache and calls openTipDetail, which starts one
 * of three detail activities.
 */
package app.tips.list;

import H3.d_2;

import I3.b_2;

import ads.AdListener;
import ads.AdManager;

import app.tips.R;
import app.tips.config.ConfigChecker;
import tracking.EventTracker;
import app.ui.edge.ImageCacheHelper;
import logging.Logger;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelronix.tips.tip.BaseActivity;
import com.pelronix.tips.tip.Post;
import com.pelronix.tips.tip.PostHelper;
import com.pelronix.tips.tip.detail.TipDetailActivity;
import com.pelronix.tips.tip.detail.TipDetailAssetsLocalActivity;
import com.pelronix.tips.tip.detail.TipDetailLocalActivity;
import com.cylalor.likebutton.LikeButton;

import q3.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PostListAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Display list in adapter order; a null element marks the ad slot, so every read has to allow
     * for null.
     */
    private ArrayList<Post> posts = new ArrayList<>();
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the adapter; the data-wait runnable is scheduled on it.
     */
    private Handler handler;
    /**
     * Maps an adapter position to whether its cover image has finished loading; it is reset on
     * every bind and read by the row click handler.
     */
    private Map<Integer, Boolean> cachedMap = new HashMap<>();

    public PostListAdapter(Context ctx) {
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        handler = new Handler();
    }

    /**
     * Collects post ids for positions 0 through lastVisibleItemPosition, clamped to the last index
     * and skipping the ad slot. Example: [p2, null, p1, p0] with 5 clamps to 3 and yields the ids
     * of p2, p1 and p0. On an empty list the bound becomes -1 and the result is empty.
     */
    public List<Integer> getPostIdsUpTo(int lastVisibleItemPosition) {
        List<Integer> ids = new ArrayList<>();
        if (lastVisibleItemPosition >= posts.size()) {
            lastVisibleItemPosition = posts.size() - 1;
        }
        for (int i = 0; i <= lastVisibleItemPosition; i++) {
            if (posts.get(i) == null) continue;
            int id = posts.get(i).id;
            ids.add(id);
        }
        return ids;
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // null 为广告位
        if (posts.get(position) == null) {
            // Type 2 is the ad row and type 1 a post row; onCreateViewHolder and onBindViewHolder
            // branch on these two values.
            return 2;
        }
        return 1;
    }

    /**
     * Stops the 500 ms polling that reloadPosts starts when nothing is revealed; removing a
     * callback that is not queued has no effect.
     */
    public void cancelWaitRunnable(){
        handler.removeCallbacks(waitForDataRunnable);
    }

    /**
     * Rebuilds the display list from the operator. The null goes in just before the last revealed
     * post, so after the reverse it sits at index 1, under the newest post. Example with
     * getLastShowCount 3: [p0, p1, null, p2] reversed becomes [p2, null, p1, p0]. Depends on the
     * count never exceeding getPosts().size(), which TipsOperator clamps.
     */
    public void reloadPosts() {
        posts.clear();
        Logger.debug("getLastShowCount = " + TipsOperator.getInstance().getLastShowCount());
        for (int i = 0; i < TipsOperator.getInstance().getLastShowCount(); i++) {
            if (TipsOperator.getInstance().getLastShowCount() - i == 1) {
                posts.add(null);
            }

            posts.add(TipsOperator.getInstance().getPosts().get(i));
        }
        Collections.reverse(posts);
        // With nothing revealed, polling starts; the wait runnable calls this method again once
        // posts exist.
        if (posts.size() == 0) {
            handler.postDelayed(waitForDataRunnable, 500);
        }
        // 没有数据时也放一个广告位
        if (posts.size() < 1) {
            posts.add(null);
        }
        Logger.debug("postList.size() = " + posts.size());
        notifyDataSetChanged();
    }

    /**
     * Checks every 500 ms until the operator holds posts, then clears the first-open flag, reveals
     * getOnceLoadCount more posts (clamped to the list size) and reloads. It keeps rescheduling
     * itself until data arrives or cancelWaitRunnable removes it.
     */
    private Runnable waitForDataRunnable = new Runnable() {
        @Override
        public void run() {
            if (TipsOperator.getInstance().getPosts().size() > 0) {
                handler.removeCallbacks(this);
                TipsOperator.getInstance().setFirstOpenTips(false);
                TipsOperator.getInstance().setLastShowCount(context,
                        TipsOperator.getInstance().getLastShowCount() +
                                TipsOperator.getInstance().getOnceLoadCount());
                reloadPosts();
            } else {
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 1) {
            bindPostViewHolder(holder, position);
        } else {
            bindAdViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 1) {
            viewHolder = new PostViewHolder(inflater.inflate(R.layout.item_tip, parent, false));
        } else if (viewType == 2) {
            viewHolder = new AdViewHolder(inflater.inflate(R.layout.item_tip_ad, parent, false));
        } else {
            // getItemViewType produces only 1 or 2, so this branch is not reached through it.
            viewHolder = null;
        }
        return viewHolder;
    }

    /**
     * Asks the primary ad provider to fill the card; the Context is cast to BaseActivity, so the
     * adapter must be built with one. The listener captures the position at bind time and rebinds
     * that position when the ad updates. When showAd reports no data, the whole row is set to GONE
     * so it takes no space.
     */
    private void bindAdViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AdViewHolder viewHolder = (AdViewHolder) holder;
        AdListener listener = new AdListener() {
            @Override
            public void onAdUpdated() {
                notifyItemChanged(position);
            }
        };
        AdManager manager = AdManager.getInstance();
        boolean dataReady = manager.getPrimary().showAd((BaseActivity) context, viewHolder.cardView, listener);
        if (dataReady) {
            viewHolder.container.setVisibility(View.VISIBLE);
        } else {
            viewHolder.container.setVisibility(View.GONE);
        }
    }

    private void bindPostViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Post post = posts.get(position);
        final PostViewHolder viewHolder = (PostViewHolder) holder;
        // The statistics come from the post's raw JSON; the report views exist only if debug mode
        // was on when the holder was created.
        if (TipsOperator.getInstance().isDebug()) {
            viewHolder.showReport(post.json);
        }
        // Cover choice, with later rules overriding earlier ones: videoImageUrl, then imageUrl,
        // then imageLargeUrl when the screen is wider than 720 px or nothing else was set.
        // Example: at 1080 px with both imageUrl and imageLargeUrl the large one is used; at 720
        // px imageUrl is used.
        String imageUrl = "";
        if (!TextUtils.isEmpty(post.videoImageUrl)) {
            imageUrl = post.videoImageUrl;
            // The play icon shows only when the post has a video image and isShowVideoIcon is on.
            if (TipsOperator.getInstance().isShowVideoIcon()) {
                viewHolder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.videoIcon.setVisibility(View.GONE);
            }
        } else {
            viewHolder.videoIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(post.imageUrl)) {
            imageUrl = post.imageUrl;
        }
        if (!TextUtils.isEmpty(post.imageLargeUrl)) {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            if (width > 720 || TextUtils.isEmpty(imageUrl)) {
                imageUrl = post.imageLargeUrl;
            }
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            viewHolder.textLayout.setVisibility(View.GONE);
            viewHolder.imageLayout.setVisibility(View.GONE);
            viewHolder.coverImage.setVisibility(View.VISIBLE);
            // Reset before the load starts, so a click before this load finishes does not reuse an
            // earlier result for this position.
            cachedMap.put(position, false);
            // Loads the chosen URL into coverImage with a placeholder. The anonymous target calls
            // its superclass callback first and then marks this position as loaded, which turns on
            // the snapshot path for clicks.
            com.bumptech.glide.b_2.u(context)
                    .s(imageUrl)
                    .g(j_2.c)
                    .V(R.drawable.tip_placeholder)
                    .l().u0(new d_2(viewHolder.coverImage) {
                        @Override
                        public void d(Drawable resource, b_2<? super Drawable> glideAnimation) {
                            super.d(resource, glideAnimation);
                            cachedMap.put(position, true);
                        }
                    });
        } else {
            // With no image the row uses the text layout and never passes a cached image.
            cachedMap.put(position, false);
            viewHolder.textLayout.setVisibility(View.VISIBLE);
            viewHolder.imageLayout.setVisibility(View.VISIBLE);
            viewHolder.coverImage.setVisibility(View.GONE);
        }
        // The excerpt goes in the title view and the title in the subtitle view; both are trimmed,
        // so neither field may be null.
        viewHolder.titleView.setText(post.excerpt.trim());
        viewHolder.subtitleView.setText(post.title.trim());
        viewHolder.likeButton.setLiked(post.liked == 1, false);
        viewHolder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // post is the same object held in TipsOperator's list, so this flag change shows
                // there as well. PostHelper receives 2 when un-liking and 1 when liking.
                if (post.liked == 1) {
                    // cancel liked
                    post.liked = 0;
                    PostHelper.setLiked(context, post.id, 2);
                } else {
                    post.liked = 1;
                    PostHelper.setLiked(context, post.id, 1);
                }
                viewHolder.likeButton.setLiked(post.liked == 1, true);
            }
        });

        final String finalImageUrl = imageUrl;
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A snapshot is taken only once the cover has finished loading: the drawing cache
                // is turned on, built, saved under a name derived from the loaded URL, and turned
                // off again. If the bitmap is null nothing is saved, but the name is still passed
                // on.
                if (cachedMap.get(position) != null && cachedMap.get(position)) {
                    Logger.debug("can cache");
                    viewHolder.coverImage.setDrawingCacheEnabled(true);
                    viewHolder.coverImage.buildDrawingCache(true);
                    Bitmap b = viewHolder.coverImage.getDrawingCache();
                    String imageName = ImageCacheHelper.getCacheName(finalImageUrl);
                    if (b != null) {
                        ImageCacheHelper.saveBitmap(context, b, imageName);
                    }
                    viewHolder.coverImage.setDrawingCacheEnabled(false);
                    openTipDetail(context, post, imageName);
                } else {
                    openTipDetail(context, post, "");
                }
                EventTracker.trackPostClick(context, post.id);
            }
        });
    }

    /**
     * True only for non-empty text that parses as a JSON object with a content key; a parse
     * failure is logged and gives false.
     */
    private static boolean isContentJson(String json) {
        boolean result = false;
        if (TextUtils.isEmpty(json)) {
            return result;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("content")) {
                result = true;
            }
        } catch (JSONException e) {
            Logger.debug("JSONException = " + e.toString());
            e.printStackTrace();
        }
        return result;
    }

    /**
     * On the first open, while unrevealed posts remain, one more batch is revealed before the list
     * is read. The post is then found by id in the newest-first revealed list, with index 0 if it
     * is absent. That index, not the adapter position that counts the ad slot, is passed on.
     * Inline content goes to the local activity when local rendering is enabled and to the assets
     * activity otherwise; anything else opens as a link article. Each branch logs its own open
     * code.
     */
    public static void openTipDetail(Context context, Post post, String imageCacheUrl) {
        if (post == null) {
            return;
        }
        if (TipsOperator.getInstance().isFirstOpenTips() &&
                TipsOperator.getInstance().getLastShowCount() < TipsOperator.getInstance().getPosts().size()) {
            TipsOperator.getInstance().setFirstOpenTips(false);
            TipsOperator.getInstance().setLastShowCount(context,
                    TipsOperator.getInstance().getLastShowCount() +
                            TipsOperator.getInstance().getOnceLoadCount());
        }
        List<Post> postList = TipsOperator.getInstance().getReversedShownPosts();
        // With nothing revealed there is no list to index into, so no screen opens.
        if (postList == null || postList.size() == 0) {
            return;
        }
        int position = 0;
        for (int i = 0; i < postList.size(); i++) {
            if (postList.get(i).id == post.id) {
                position = i;
                break;
            }
        }
        if (isContentJson(post.json) && ConfigChecker.isLocalEnabled(context)) {
            Logger.debug("TO TipDetailLocalActivity");
            EventTracker.trackOpen(context, 101);
            final Intent intent = new Intent(context, TipDetailLocalActivity.class);
            intent.putExtra("extra_post_position", position);
            intent.putExtra("extra_cache_image_url", imageCacheUrl);
            context.startActivity(intent);
        } else if (isContentJson(post.json)) {
            Logger.debug("TO TipDetailAssetsLocalActivity");
            EventTracker.trackOpen(context, 102);
            final Intent intent = new Intent(context, TipDetailAssetsLocalActivity.class);
            intent.putExtra("extra_post_position", position);
            intent.putExtra("extra_cache_image_url", imageCacheUrl);
            context.startActivity(intent);
        } else {
            // 打开内容链接文章
            Logger.debug("TO TipDetailActivity");
            EventTracker.trackOpen(context, 103);
            final Intent intent = new Intent(context, TipDetailActivity.class);
            intent.putExtra("extra_post_position", position);
            intent.putExtra("extra_cache_image_url", imageCacheUrl);
            context.startActivity(intent);
        }
    }

    /**
     * Holds the views of a post row; the report views stay null unless debug mode was on when the
     * row was inflated.
     */
    class PostViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView coverImage;
        ImageView videoIcon;
        TextView titleView;
        TextView subtitleView;
        LikeButton likeButton;
        View textLayout;
        View imageLayout;

        View reportLayout;
        TextView clickCountView;
        TextView clickPercentView;
        TextView shareCountView;
        TextView likeCountView;
        TextView stayTimeView;
        TextView playCountView;
        TextView finishCountView;
        TextView finishPercentView;

        public PostViewHolder(View v) {
            super(v);
            rootView = v;
            videoIcon = (ImageView) v.findViewById(R.id.iv_video_icon);
            coverImage = (ImageView) v.findViewById(R.id.iv_cover);
            titleView = (TextView) v.findViewById(R.id.tv_title);
            subtitleView = (TextView) v.findViewById(R.id.tv_subtitle);
            likeButton = (LikeButton) v.findViewById(R.id.like_button);
            textLayout = v.findViewById(R.id.layout_text);
            imageLayout = v.findViewById(R.id.layout_image);

            if (TipsOperator.getInstance().isDebug()) {
                reportLayout = v.findViewById(R.id.layout_report);
                clickCountView = v.findViewById(R.id.tv_list_click_num);
                clickPercentView = v.findViewById(R.id.tv_click_percent);
                shareCountView = v.findViewById(R.id.tv_share_count);
                likeCountView = v.findViewById(R.id.tv_praise_count);
                stayTimeView = v.findViewById(R.id.tv_delay_time);
                playCountView = v.findViewById(R.id.tv_play_num);
                finishCountView = v.findViewById(R.id.tv_finish_num);
                finishPercentView = v.findViewById(R.id.tv_finish_percent);
            }
        }

        /**
         * Shows the gareport statistics block when the post's JSON has one and hides it otherwise;
         * each label is filled only when its key is present. Any exception, including unparsable
         * JSON, is printed and logged, and filling stops at that point.
         */
        public void showReport(String json) {
            try {
                JSONObject object = new JSONObject(json);
                JSONObject gareport = object.optJSONObject("gareport");
                if (gareport != null) {
                    reportLayout.setVisibility(View.VISIBLE);
                    if (gareport.has("listclicknum") && clickCountView != null) {
                        clickCountView.setText("列表页点击次数：" + gareport.optString("listclicknum"));
                    }
                    if (gareport.has("clickpercent") && clickCountView != null) {
                        clickPercentView.setText("列表页点击率：" + gareport.optString("clickpercent"));
                    }
                    if (gareport.has("sharecount") && clickCountView != null) {
                        shareCountView.setText("分享数量：" + gareport.optString("sharecount"));
                    }
                    if (gareport.has("prisecount") && clickCountView != null) {
                        likeCountView.setText("点赞数量：" + gareport.optString("prisecount"));
                    }
                    if (gareport.has("delaytime") && clickCountView != null) {
                        stayTimeView.setText("平均停留时长：" + gareport.optString("delaytime"));
                    }
                    if (gareport.has("playnum") && clickCountView != null) {
                        playCountView.setText("视频播放次数：" + gareport.optString("playnum"));
                    }
                    if (gareport.has("finishnum") && clickCountView != null) {
                        finishCountView.setText("视频播放完成次数：" + gareport.optString("finishnum"));
                    }
                    if (gareport.has("finishpercent") && clickCountView != null) {
                        finishPercentView.setText("视频播放完成率：" + gareport.optString("finishpercent"));
                    }
                } else {
                    reportLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("Exception = " + e.toString());
            }

        }
    }

    /**
     * The inflated root is the container that bindAdViewHolder shows or hides; the inner card is
     * handed to the ad provider to fill.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {
        ViewGroup container;
        CardView cardView;

        public AdViewHolder(View v) {
            super(v);
            container = (ViewGroup) v;
            cardView = v.findViewById(R.id.card_ad);
        }
    }
}
