/*
 * Tips tab that lists posts from TipsRepository inside an ad-supported feed view. initViews sets
 * the title and selects tab 1 on an LWIndexActivity host. It then builds a FeedConfig from the
 * post adapter and a listener and, when AdLoader is enabled, wraps it in an AdHolder whose view
 * goes into the banner container. The lifecycle overrides pass start, resume, pause, stop and
 * destroy on to that holder when it exists. Post, recipe and sleep clicks set AppState and review
 * state, send AlertHelper signals and open the target screen, or TypeIntroActivity if that
 * section's info has not been shown yet.
 */
package app.main2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import app.activityinit.ActivityInit;
import app.adprefs.AdPreferences;
import app.ads.AppState;
import app.analytics.Analytics2;
import app.feed.AdHolder;
import app.feed.AdLoader;
import app.feed.adapter.PostListAdapter;
import app.feed.ads.AdManager;
import app.feed.config.FeedConfig;
import app.feed.data.PostData;
import app.feed.data.PostFailure;
import app.feed.data.PostItem;
import app.feed.listener.FeedListener;
import app.fitness.AlertHelper;
import app.fitness.UserPrefs;
import app.fragmentinit.FragmentInit;
import app.locale.LocaleManager;
import app.main.BaseContentFragment;
import app.recipes.RecipeRepository;
import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import app.resource2.StringRes;
import app.review.ReviewHelper;
import app.tips.data.TipsRepository;

import java.util.ArrayList;
import java.util.List;

import com.pelronix.tips.tip.LikeHelper;
import com.pelronix.tips.tip.Post;

import renrenex.heightincreaseexercise.tallerexercise.activity.MySleepDayActivity;
import renrenex.heightincreaseexercise.tallerexercise.activity.RecipesActivity;
import renrenex.heightincreaseexercise.tallerexercise.activity.TypeIntroActivity;
import renrenex.heightincreaseexercise.tallerexercise.activity.main.LWIndexActivity;

public class TipsFragment extends BaseContentFragment {
    public static final String TAG = StringDecoder.decode("", "");

    private RelativeLayout bannerContainer;
    /**
     * Stays null when ads are disabled or creation throws, which is why every lifecycle hook
     * checks it first.
     */
    private AdHolder adView;
    /**
     * Copies each repository Post into a PostItem for the adapter. This loop is the only mapping,
     * so any new Post field must be copied here to reach the list.
     */
    private PostListAdapter buildPostList() {
        // Get base posts
        List<Post> basePosts = TipsRepository.getInstance().getPosts();
        List<PostItem> posts = new ArrayList<>();

        for (Post p : basePosts) {
            PostItem pi = new PostItem();
            pi.title = p.title;
            // The image URL is resolved through Post.getDisplayImageUrl with the fragment context
            // rather than read from the post directly.
            pi.imageUrl = Post.getDisplayImageUrl(context, p);
            pi.id = p.id;
            pi.excerpt = p.excerpt;
            pi.liked = p.liked;
            posts.add(pi);
        }

        PostListAdapter adapter = new PostListAdapter();
        adapter.setItems(posts);
        adapter.setTitle(getString(StringRes.tips_header));
        adapter.setMoreText(getString(StringRes.tips_more));
        adapter.setListener(new PostListAdapter.OnPostActionListener() {
            @Override
            public void onLiked(int postId, int liked) {
                // Adapter callbacks can arrive after the fragment is detached. Returning early
                // keeps the stale context out of LikeHelper.
                if (!isAdded())
                    return;
                LikeHelper.setLiked(context, postId, liked);
            }

            @Override
            public void onClick(int postId) {
                if (!isAdded())
                    return;

                // Source page 11 and the pending review flag are set before the post is opened, so
                // that state is in place when the post screen starts.
                AppState.sourcePage = 11;
                ReviewHelper.INSTANCE.setPending(true);

                // A failure to open the post is only printed, so the two alert calls below still
                // run.
                try {
                    RecipeRepository.getInstance().openPost(context, postId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AlertHelper.sendWarning(context, 6);
                AlertHelper.sendWithValue(context,1, postId);
            }
        });

        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs one analytics event per fragment creation.
        Analytics2.logEvent(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.onDestroy();
        }
        AppState.getInstance().setListener(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.onPause();
        }
        // AdManager.pause runs on every pause, even when no holder was ever created.
        AdManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (adView != null) {
            adView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adView != null) {
            adView.onStop();
        }
    }

    @Override
    public void bindViews() {
        // initViews adds the feed view to this container, so it must already be bound by then.
        bannerContainer = (RelativeLayout) findViewById(ResourceIds.tips_container);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_tips;
    }

    @Override
    public void initViews() {
        Context ctx = requireContext();
        ActivityInit.init(ctx);
        FragmentInit.init(ctx);

        // This check comes after the init helpers, so they run even if the fragment is no longer
        // added.
        if (!isAdded())
            return;

        activity.setTitleText(getString(StringRes.tips_tab_title));
        // Only an LWIndexActivity host has its tab selection moved to index 1; other hosts are
        // left alone.
        if (getActivity() != null && getActivity() instanceof LWIndexActivity) {
            ((LWIndexActivity) getActivity()).selectTab(1);
        }

        FeedConfig.Builder builder = new FeedConfig.Builder(getActivity());
        builder.setAdapter(buildPostList());
        builder.setListener(new FeedListener() {
            @Override
            public void onRecipesClick(int pos) {
                if (!isAdded())
                    return;

                // The warning is sent before the check, so it fires whether or not the intro has
                // been seen. Once info 5 has been shown, recipes open directly, with source page
                // and review state set only when AdPreferences reports ads enabled. Otherwise the
                // type intro for 5 opens instead.
                AlertHelper.sendWarning(context, 5);
                if (UserPrefs.isInfoShown(context, 5)) {
                    if (AdPreferences.get(context).enabled) {
                        AppState.sourcePage = 11;
                        ReviewHelper.INSTANCE.setPending(true);
                    }
                    // open recipes
                    openRecipes();
                } else {
                    openTypeIntro(5);
                }
            }

            @Override
            public void onPostClosed(PostData data) {

            }

            @Override
            public void onPostLoaded(PostData data) {
                isAdded();
            }

            @Override
            public void onEvent(int event) {

            }

            @Override
            public void onLoadFailed(PostFailure e) {
                isAdded();
            }

            @Override
            public void onClickFailed(PostFailure e) {
                isAdded();
            }

            @Override
            public void onShowFailed(PostFailure e) {
                isAdded();
            }

            @Override
            public void onItemShown(int pos) {

            }

            @Override
            public void onPostShown(PostData data) {
                isAdded();
            }

            @Override
            public void onSleepClick(int pos) {
                if (!isAdded())
                    return;

                // Same flow as the recipes click, using 4: a warning is always sent, then the
                // sleep screen opens if info 4 was shown, or the intro for 4 opens if it was not.
                AlertHelper.sendWarning(context, 4);
                if (UserPrefs.isInfoShown(context, 4)) {
                    if (AdPreferences.get(context).enabled) {
                        AppState.sourcePage = 11;
                        ReviewHelper.INSTANCE.setPending(true);
                    }
                    // open sleep day
                    openSleepDay();

                } else {
                    openTypeIntro(4);
                }
            }
        });

        // Errors while building the feed or attaching its view are only printed, so initViews
        // still returns normally.
        try {
            if (AdLoader.isEnabled()) {
                adView = AdLoader.create(builder.build());
                bannerContainer.addView(adView.getView());
                // The ad manager is set up only after the holder's view is attached to the
                // container.
                AdManager.setup(getActivity(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openRecipes() {
        RecipesActivity.start(activity);
    }

    private void openSleepDay() {
        // The sleep screen is launched through LocaleManager rather than with a plain Intent.
        LocaleManager.getInstance().launch(getActivity(), MySleepDayActivity.class);
    }

    /**
     * The type goes in as an int extra. Callers pass 4 or 5, the same numbers used in the
     * info-shown checks.
     */
    private void openTypeIntro(int type) {
        // open type intro
        Intent intent = new Intent(getActivity(), TypeIntroActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), type);
        startActivity(intent);
    }
}
