/*
 * Feeds a RecyclerView with tip post cards and ad cards; a null item in the list stands for an ad
 * slot. loadPosts fills the list from the shared TipsManager singleton, up to its last show count.
 * When that gives no posts, it polls every 500ms through the handler until posts exist. Binding a
 * post loads its cover with Glide and records per position whether the image arrived. The click
 * handler uses that record to save the shown bitmap before calling startDetailActivity.
 * startDetailActivity picks one of three detail screens from the post's content format and whether
 * local resources exist.
 */
package com.pelronix.tips.tip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.pelronix.tips.R;
import com.pelronix.tips.tip.detail.DetailResourceHelper;
import com.pelronix.tips.tip.detail.TipDetailActivity;
import com.pelronix.tips.tip.detail.TipDetailAssetsLocalActivity;
import com.pelronix.tips.tip.detail.TipDetailLocalActivity;
import com.cylalor.likebutton.LikeButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdCallback;
import unnamed.TaskDispatcher;
import unnamed.ImageCacheUtil;
import logging.Logger;
import app.analytics.Analytics;

/**
 * 帖子列表适配器
 */
public class TipsAdapter extends RecyclerView.Adapter {
    /**
     * Keyed by adapter position; true only after Glide has delivered the image for that position.
     * Each bind writes false first, so the latest bind of a position decides the value.
     */
    private Map<Integer, Boolean> imageLoadedMap = new HashMap<>();
    private Context context;
    /**
     * Display list in which null items are ad slots (view type 2) and non-null items are posts
     * (view type 1).
     */
    private ArrayList<Post> posts;
    private LayoutInflater inflater;

    public TipsAdapter(Context context) {
        posts = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The Handler is bound to the looper of the thread that builds the adapter, and it only
        // drives pollRunnable.
        handler = new Handler();
    }

    /**
     * True only when the text parses as a JSON object with a "content" key. Empty or null text
     * returns false without parsing, and a parse error is logged and also gives false.
     */
    private static boolean isContentJson(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }

        boolean b = false;
        try {
            JSONObject jsonObject = new JSONObject(content);
            b = jsonObject.has("content");
        } catch (JSONException e) {
            Logger.d("JSONException = " + e.toString());
            e.printStackTrace();
        }
        return b;
    }


    /**
     * A null post or an empty detail list returns without opening anything. Before opening, if
     * TipsManager asks for a show-count update and holds more posts than are shown, the count
     * grows by one increment and the flag is cleared.
     */
    public static void startDetailActivity(Context context, Post post, String cacheImageUrl) {
        if (post == null) {
            return;
        }
        // 更新下posts里的帖子
        if (TipsManager.getInstance().isNeedUpdateShowCount()) {
            if (TipsManager.getInstance().getLastShowCount() < TipsManager.getInstance().getPosts().size()) {
                TipsManager.getInstance().setNeedUpdateShowCount(false);
                TipsManager.getInstance().setLastShowCount(context,
                        TipsManager.getInstance().getLastShowCount() + TipsManager.getInstance().getShowCountIncrement());
            }
        }

        // 获取位置
        List<Post> posts = TipsManager.getInstance().getDetailPosts();
        if (posts == null || posts.size() == 0) {
            return;
        }

        // The post is matched by id in the detail list; when no id matches, position stays 0.
        int position = 0;
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).id == post.id) {
                position = i;
                break;
            }
        }

        // Branch order matters. JSON content with local resources opens TipDetailLocalActivity,
        // JSON content without them opens TipDetailAssetsLocalActivity, and anything else opens
        // TipDetailActivity. Each branch logs its own code and passes the position and the cache
        // image name, which may be empty.
        if (isContentJson(post.content) && DetailResourceHelper.hasLocalResource(context)) {
            Logger.d("TO TipDetailLocalActivity");

            Analytics.logOpenDetail(context, 101); // GA statistic

            Intent intent = new Intent(context, TipDetailLocalActivity.class);
            intent.putExtra("extra_post_position", position);
            intent.putExtra("extra_cache_image_url", cacheImageUrl);
            context.startActivity(intent);
            return;
        }

        // JSON 格式 Assets
        if (isContentJson(post.content)) {
            Logger.d("TO TipDetailAssetsLocalActivity");
            Analytics.logOpenDetail(context, 102); // GA statistic
            Intent intent = new Intent(context, TipDetailAssetsLocalActivity.class);
            intent.putExtra("extra_post_position", position);
            intent.putExtra("extra_cache_image_url", cacheImageUrl);
            context.startActivity(intent);
            return;
        }

        Logger.d("TO TipDetailActivity");
        Analytics.logOpenDetail(context, 103); // GA statistic
        Intent intent = new Intent(context, TipDetailActivity.class);
        intent.putExtra("extra_post_position", position);
        intent.putExtra("extra_cache_image_url", cacheImageUrl);
        context.startActivity(intent);
    }

    private void bindAdViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AdCardHolder adCardHolder = (AdCardHolder) holder;

        // The context must be a BaseActivity. When the ad arrives later, notifyItemChanged rebinds
        // this slot, which calls showAd again and refreshes the container's visibility.
        boolean isAdVisible = TaskDispatcher.getInstance().getAdHelper().showAd((BaseActivity) context, adCardHolder.cardView, new AdCallback() {
            @Override
            public void onAdLoaded() {
                notifyItemChanged(position);
            }
        });
        if (isAdVisible) {
            adCardHolder.adContainer.setVisibility(View.VISIBLE);
        } else {
            adCardHolder.adContainer.setVisibility(View.GONE);
        }
    }

    private void bindPostViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Post post = posts.get(position);
        final PostCardHolder cardHolder = (PostCardHolder) holder;

        // 设置 GA Report，调试用
        if (TipsManager.getInstance().isDebug()) {
            cardHolder.showGaReport(post.content);
        }

        // A cover image URL overrides a video cover URL as fallback. The large image is used when
        // it exists and either the screen is wider than 720px or there is no fallback. At 1080px
        // with large and cover URLs it uses the large one; at 720px it uses the cover.
        String fallbackUrl;
        if (!TextUtils.isEmpty(post.videoCoverUrl)) {
            // 视频帖子显示播放图标
            fallbackUrl = post.videoCoverUrl;
            // The play icon shows only for posts with a video cover, and only when TipsManager
            // enables it.
            if (TipsManager.getInstance().isShowVideoIcon()) {
                cardHolder.coverVideoPlayIcon.setVisibility(View.VISIBLE);
            } else {
                cardHolder.coverVideoPlayIcon.setVisibility(View.GONE);
            }
        } else {
            cardHolder.coverVideoPlayIcon.setVisibility(View.GONE);
            fallbackUrl = "";
        }
        if (!TextUtils.isEmpty(post.coverImageUrl)) {
            fallbackUrl = post.coverImageUrl;
        }

        // 宽屏或没有其它图片时使用大图
        final String imageUrl = !TextUtils.isEmpty(post.largeImageUrl)
                && (context.getResources().getDisplayMetrics().widthPixels > 720 || TextUtils.isEmpty(fallbackUrl))
                ? post.largeImageUrl : fallbackUrl;

        if (!TextUtils.isEmpty(imageUrl)) {
            cardHolder.noPicView1.setVisibility(View.GONE);
            cardHolder.noPicView2.setVisibility(View.GONE);
            cardHolder.coverImage.setVisibility(View.VISIBLE);

            // Glide加载图片前把位置元素置为未加载完成标识
            imageLoadedMap.put(position, false);
            // 使用Glide加载图片
            Glide.with(context)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.tips_default_image)
                    .fitCenter().into(new GlideDrawableImageViewTarget(cardHolder.coverImage) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                    super.onResourceReady(resource, animation);
                    // 成功加载完成后将该位置置为完成标识
                    imageLoadedMap.put(position, true);
                }
            });
        } else {
            // No image: the two no-picture views replace the cover, and the position counts as not
            // loaded.
            imageLoadedMap.put(position, false);
            cardHolder.noPicView1.setVisibility(View.VISIBLE);
            cardHolder.noPicView2.setVisibility(View.VISIBLE);
            cardHolder.coverImage.setVisibility(View.GONE);
        }

        // Excerpt and title must be non-null, since trim is called on them directly.
        cardHolder.excerptView.setText(post.excerpt.trim());
        cardHolder.titleView.setText(post.title.trim());
        cardHolder.likeButton.e(post.praiseState == 1, false);

        cardHolder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // praiseState 1 means liked. Unliking sends 2 and liking sends 1 to PraiseHelper.
                // The Post object itself is changed, so a later rebind shows the new state.
                if (post.praiseState == 1) {
                    post.praiseState = 0;

                    PraiseHelper.updatePraise(context, post.id, 2);
                } else {
                    post.praiseState = 1;

                    PraiseHelper.updatePraise(context, post.id, 1);
                }
                cardHolder.likeButton.e(post.praiseState == 1, true);
            }
        });

        cardHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get returns null for a position that was never recorded, hence the null check
                // before unboxing.
                if (imageLoadedMap.get(position) != null && imageLoadedMap.get(position)) {
                    // 目标位置已加载完成
                    Logger.d("can cache");
                    // 尝试将加载好的ImageView图片缓存
                    cardHolder.coverImage.setDrawingCacheEnabled(true);
                    // Takes a snapshot of the cover as currently drawn and saves it under a name
                    // derived from the image URL. The name is passed on even when no bitmap was
                    // obtained.
                    cardHolder.coverImage.buildDrawingCache(true);
                    Bitmap bitmap = cardHolder.coverImage.getDrawingCache();

                    String cacheImageUrl = ImageCacheUtil.getCacheFileName(imageUrl);
                    if (bitmap != null) {
                        ImageCacheUtil.saveBitmap(context, bitmap, cacheImageUrl);
                    }
                    cardHolder.coverImage.setDrawingCacheEnabled(false);
                    startDetailActivity(context,post,cacheImageUrl);
                } else {
                    // 目标位置未加载完成
                    startDetailActivity(context,post,"");
                }
                // The click is logged after the detail screen is started, whether or not the image
                // was cached.
                Analytics.logPostClick(context, post.id);
            }
        });
    }

    /**
     * Holds one post card's views. The GA debug views are looked up only in debug mode and stay
     * null otherwise.
     */
    class PostCardHolder extends RecyclerView.ViewHolder {
        View gaDataLayout;
        View rootView;
        ImageView coverImage;
        ImageView coverVideoPlayIcon;
        TextView excerptView;
        TextView titleView;
        LikeButton likeButton;

        TextView gaData1View;
        TextView gaData2View;
        TextView gaData3View;
        TextView gaData4View;
        TextView gaData5View;
        TextView gaData6View;
        TextView gaData7View;
        TextView gaData8View;

        View noPicView1;
        View noPicView2;

        public PostCardHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            coverImage = itemView.findViewById(R.id.cover_image);
            coverVideoPlayIcon = itemView.findViewById(R.id.cover_video_play_iv);
            excerptView = itemView.findViewById(R.id.excerpt);
            titleView = itemView.findViewById(R.id.title);
            likeButton = itemView.findViewById(R.id.prise_lbt);

            noPicView1 = itemView.findViewById(R.id.post_card_no_pic_view1);
            noPicView2 = itemView.findViewById(R.id.post_card_no_pic_view2);

            if (TipsManager.getInstance().isDebug()) {
                gaDataLayout = itemView.findViewById(R.id.debug_ga_data_layout);
                gaData1View = itemView.findViewById(R.id.ga_data_1);
                gaData2View = itemView.findViewById(R.id.ga_data_2);
                gaData3View = itemView.findViewById(R.id.ga_data_3);
                gaData4View = itemView.findViewById(R.id.ga_data_4);
                gaData5View = itemView.findViewById(R.id.ga_data_5);
                gaData6View = itemView.findViewById(R.id.ga_data_6);
                gaData7View = itemView.findViewById(R.id.ga_data_7);
                gaData8View = itemView.findViewById(R.id.ga_data_8);
            }
        }

        /**
         * Parses the post content as JSON and fills one label per key found in its "gareport"
         * object, hiding the layout when that object is missing. Content that is not JSON throws,
         * and the exception is caught and logged.
         */
        public void showGaReport(String postContent) {
            try {
                JSONObject jsonObject = new JSONObject(postContent);
                JSONObject gaReportJson = jsonObject.optJSONObject("gareport");

                if (gaReportJson != null) {
                    gaDataLayout.setVisibility(View.VISIBLE);

                    if (gaReportJson.has("listclicknum") && gaData1View != null) {
                        gaData1View.setText("列表页点击次数：" + gaReportJson.optString("listclicknum"));
                    }
                    if (gaReportJson.has("clickpercent") && gaData1View != null) {
                        gaData2View.setText("列表页点击率：" + gaReportJson.optString("clickpercent"));
                    }
                    if (gaReportJson.has("sharecount") && gaData1View != null) {
                        gaData3View.setText("分享数量：" + gaReportJson.optString("sharecount"));
                    }
                    if (gaReportJson.has("prisecount") && gaData1View != null) {
                        gaData4View.setText("点赞数量：" + gaReportJson.optString("prisecount"));
                    }
                    if (gaReportJson.has("delaytime") && gaData1View != null) {
                        gaData5View.setText("平均停留时长：" + gaReportJson.optString("delaytime"));
                    }
                    if (gaReportJson.has("playnum") && gaData1View != null) {
                        gaData6View.setText("视频播放次数：" + gaReportJson.optString("playnum"));
                    }
                    if (gaReportJson.has("finishnum") && gaData1View != null) {
                        gaData7View.setText("视频播放完成次数：" + gaReportJson.optString("finishnum"));
                    }
                    if (gaReportJson.has("finishpercent") && gaData1View != null) {
                        gaData8View.setText("视频播放完成率：" + gaReportJson.optString("finishpercent"));
                    }
                } else {
                    gaDataLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d("Exception = " + e.toString());
            }
        }
    }

    class AdCardHolder extends RecyclerView.ViewHolder {
        ViewGroup adContainer;
        CardView cardView;

        public AdCardHolder(View itemView) {
            super(itemView);
            // The item root itself is the container whose visibility follows the ad result.
            adContainer = (ViewGroup)itemView;
            cardView = itemView.findViewById(R.id.item_post_ad_card_layout);
        }
    }

    private Handler handler;
    /**
     * Every 500ms it checks whether TipsManager has posts. Once it does, it stops, raises the show
     * count by one increment, clears the update flag and reloads. Otherwise it posts itself again.
     * loadPosts starts it when it produces no posts.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // 帖子数据就绪后刷新列表
            if (TipsManager.getInstance().getPosts().size() > 0) {
                handler.removeCallbacks(this);
                TipsManager.getInstance().setNeedUpdateShowCount(false);
                TipsManager.getInstance().setLastShowCount(context,
                        TipsManager.getInstance().getLastShowCount() + TipsManager.getInstance().getShowCountIncrement());
                loadPosts();
            } else {
                handler.postDelayed(this, 500);
            }
        }
    };

    // 停止轮询
    public void stopPolling() {
        // Callers must stop polling themselves, otherwise the runnable keeps reposting while no
        // posts exist.
        handler.removeCallbacks(pollRunnable);
    }

    /**
     * Copies the first lastShowCount posts, so getPosts() must hold at least that many. A null
     * goes in before the last one, and then the list is reversed. For a count of 3 it builds
     * [p0,p1,null,p2] and then [p2,null,p1,p0], so the ad sits second. For a count of 1 it gives
     * [p0,null].
     */
    public void loadPosts() {
        posts.clear();

        Logger.d("getLastShowCount = " + TipsManager.getInstance().getLastShowCount());

        for (int i = 0; i < TipsManager.getInstance().getLastShowCount(); i++) {
            if (TipsManager.getInstance().getLastShowCount() - i == 1) {
                posts.add(null);
            }
            posts.add(TipsManager.getInstance().getPosts().get(i));
        }

        Collections.reverse(posts);

        // No posts: start polling, and show a single ad item meanwhile.
        if (posts.size() == 0) {
            handler.postDelayed(pollRunnable, 500);
        }

        // 没有帖子时只显示广告项
        if (posts.size() < 1) {
            posts.add(null);
        }

        Logger.d("postList.size() = " + posts.size());

        // Rebuilds every row, because positions shift after the reverse.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    // 1: 帖子, 2: 广告 (列表中为null的项)
    @Override
    public int getItemViewType(int position) {
        // A null item maps to the ad view type 2 and anything else to the post view type 1.
        if (posts.get(position) == null) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            this.bindPostViewHolder(holder, position);
        } else {
            this.bindAdViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 1 and 2 come from getItemViewType, so the final null return is not reached
        // through it.
        switch (viewType) {
            case 1:
                return new PostCardHolder(inflater.inflate(R.layout.tips_item_post_index_card, parent, false));
            case 2:
                return new AdCardHolder(inflater.inflate(R.layout.tips_item_post_ad_card, parent, false));
        }

        return null;
    }

    // 得到到指定位置为止的帖子ID
    public List<Integer> getPostIds(int lastVisiblePos) {
        // Clamps lastVisiblePos to the last index and collects ids from index 0 through it,
        // skipping ad slots. With [p2,null,p1,p0] and 5 it clamps to 3 and returns the ids of p2,
        // p1 and p0. A negative position returns an empty list.
        List<Integer> postIds = new ArrayList<>();
        if (lastVisiblePos >= posts.size()) {
            lastVisiblePos = posts.size() - 1;
        }

        for (int i = 0 ; i <= lastVisiblePos; i++) {
            if (posts.get(i) != null) {
                postIds.add(posts.get(i).id);
            }
        }
        return postIds;
    }
}
