/*
 * Gives typed references to a tabbed screen rooted at a ConstraintLayout. It holds header texts
 * and icons, two dividers, an ImmersiveView, three containers, a nested content layout, a
 * RecyclerView, a NestedScrollView, a TabLayout, seven text views and a NoScrollViewPager. bind
 * checks these twenty-five children in one fixed chain of lookups, casting each, and creates the
 * instance only when the last one, textSeven, is found. The first null result ends the chain with
 * a NullPointerException whose message ends in that child's resource name. There is no inflate
 * method, so callers pass a view that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obrobex.userdefineplan.view.NoScrollViewPager;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import renrenex.heightincreaseexercise.tallerexercise.views.ImmersiveView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The class implements ViewBinding, so getRoot can be used where any binding is expected.
 */
public final class WorkoutTabsBinding implements ViewBinding {
    /**
     * This is the view handed to bind, cast to ConstraintLayout only after all twenty-five
     * children are found.
     */
    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This is the first child bind searches for; if it is absent, id still equals its initial
     * value, ResourceIds.workoutTabsTitleText, at the throw.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The back and next icons are looked up second and third, both cast to ImageView.
     */
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView nextIcon;

    /**
     * The subtitle and label are AppCompatTextView casts, so a plain TextView under either id
     * fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * This is a plain View, so bind only checks that it exists; the same holds for separator
     * below.
     */
    @NonNull
    public final View topDivider;

    /**
     * The view is cast to ImmersiveView. Any other type under ResourceIds.workoutTabsImmersiveView
     * makes bind throw ClassCastException before the later children are searched.
     */
    @NonNull
    public final ImmersiveView immersiveView;

    @NonNull
    public final View separator;

    /**
     * The left and right images are searched after the separator and before the three containers.
     */
    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    /**
     * The three LinearLayout containers are looked up in left, center, right order. A missing left
     * container stops the chain before center and right are tried.
     */
    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout centerContainer;

    @NonNull
    public final LinearLayout rightContainer;

    /**
     * bind finds this under ResourceIds.sharedContainer and casts it to ConstraintLayout. The same
     * id maps to a TouchableControlLayout in CollapsingToolbarBinding and a LinearLayout in
     * LoadingOverlayBinding, so each cast matches only its own layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The RecyclerView is required to be present, but this binding does not configure it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The NestedScrollView is searched right after the RecyclerView and before the tab layout.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The TabLayout is the seventeenth lookup, placed just before the numbered text views.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * textOne through textSix are looked up one after another right after the tab layout, while
     * textSeven comes only after viewPager.
     */
    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    /**
     * The view is cast to NoScrollViewPager; a standard ViewPager or any other type under
     * ResourceIds.workoutTabsViewPager gives ClassCastException.
     */
    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * This is the last child in the chain; its lookup is the final condition before the
     * constructor runs.
     */
    @NonNull
    public final TextView textSeven;

    /**
     * The constructor is private and takes the root plus twenty-five children. It stores each
     * without checks, because bind has already rejected nulls.
     */
    private WorkoutTabsBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AppCompatTextView titleText,
                               @NonNull ImageView backIcon,
                               @NonNull ImageView nextIcon,
                               @NonNull AppCompatTextView subtitleText,
                               @NonNull AppCompatTextView labelText,
                               @NonNull View topDivider,
                               @NonNull ImmersiveView immersiveView,
                               @NonNull View separator,
                               @NonNull ImageView leftImage,
                               @NonNull ImageView rightImage,
                               @NonNull LinearLayout leftContainer,
                               @NonNull LinearLayout centerContainer,
                               @NonNull LinearLayout rightContainer,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull RecyclerView recyclerView,
                               @NonNull NestedScrollView scrollView,
                               @NonNull TabLayout tabLayout,
                               @NonNull TextView textOne,
                               @NonNull TextView textTwo,
                               @NonNull TextView textThree,
                               @NonNull TextView textFour,
                               @NonNull TextView textFive,
                               @NonNull TextView textSix,
                               @NonNull NoScrollViewPager viewPager,
                               @NonNull TextView textSeven) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.nextIcon = nextIcon;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.topDivider = topDivider;
        this.immersiveView = immersiveView;
        this.separator = separator;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftContainer = leftContainer;
        this.centerContainer = centerContainer;
        this.rightContainer = rightContainer;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.viewPager = viewPager;
        this.textSeven = textSeven;
    }

    @NonNull
    public static WorkoutTabsBinding bind(@NonNull View view) {
        // id is reassigned before each lookup and never afterwards. That order is what lets the
        // single throw at the end name the right child.
        int id = ResourceIds.workoutTabsTitleText;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ResourceIds.workoutTabsBackIcon;
            ImageView backIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backIcon != null) {
                id = ResourceIds.workoutTabsNextIcon;
                ImageView nextIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (nextIcon != null) {
                    id = ResourceIds.workoutTabsSubtitleText;
                    AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = ResourceIds.workoutTabsLabelText;
                        AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (labelText != null) {
                            // The lookups switch here from typed header views to plain Views,
                            // which get no cast. From this point a child only needs to exist under
                            // its id.
                            id = ResourceIds.workoutTabsTopDivider;
                            View topDivider = ViewBindings.findChildViewById(view, id);
                            if (topDivider != null) {
                                id = ResourceIds.workoutTabsImmersiveView;
                                ImmersiveView immersiveView = (ImmersiveView) ViewBindings.findChildViewById(view, id);
                                if (immersiveView != null) {
                                    id = ResourceIds.workoutTabsSeparator;
                                    View separator = ViewBindings.findChildViewById(view, id);
                                    if (separator != null) {
                                        id = ResourceIds.workoutTabsLeftImage;
                                        ImageView leftImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (leftImage != null) {
                                            id = ResourceIds.workoutTabsRightImage;
                                            ImageView rightImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (rightImage != null) {
                                                // This is the eleventh lookup. Reaching it means the
                                                // header, both dividers, the immersive view and both
                                                // images have all been found.
                                                id = ResourceIds.workoutTabsLeftContainer;
                                                LinearLayout leftContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (leftContainer != null) {
                                                    id = ResourceIds.workoutTabsCenterContainer;
                                                    LinearLayout centerContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (centerContainer != null) {
                                                        id = ResourceIds.workoutTabsRightContainer;
                                                        LinearLayout rightContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (rightContainer != null) {
                                                            // This is the shared id described at the
                                                            // contentLayout field; the ConstraintLayout cast is
                                                            // specific to this layout.
                                                            id = ResourceIds.sharedContainer;
                                                            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                            if (contentLayout != null) {
                                                                id = ResourceIds.workoutTabsRecyclerView;
                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                if (recyclerView != null) {
                                                                    id = ResourceIds.workoutTabsScrollView;
                                                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                                    if (scrollView != null) {
                                                                        // This is the seventeenth lookup, done after both
                                                                        // scrolling views have been found.
                                                                        id = ResourceIds.workoutTabsTabLayout;
                                                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (tabLayout != null) {
                                                                            id = ResourceIds.workoutTabsTextOne;
                                                                            TextView textOne = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (textOne != null) {
                                                                                id = ResourceIds.workoutTabsTextTwo;
                                                                                TextView textTwo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (textTwo != null) {
                                                                                    id = ResourceIds.workoutTabsTextThree;
                                                                                    TextView textThree = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (textThree != null) {
                                                                                        id = ResourceIds.workoutTabsTextFour;
                                                                                        TextView textFour = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (textFour != null) {
                                                                                            id = ResourceIds.workoutTabsTextFive;
                                                                                            TextView textFive = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (textFive != null) {
                                                                                                id = ResourceIds.workoutTabsTextSix;
                                                                                                TextView textSix = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (textSix != null) {
                                                                                                    // viewPager sits between textSix and textSeven in
                                                                                                    // the chain. A missing pager therefore also prevents
                                                                                                    // textSeven from being checked.
                                                                                                    id = ResourceIds.workoutTabsViewPager;
                                                                                                    NoScrollViewPager viewPager = (NoScrollViewPager) ViewBindings.findChildViewById(view, id);
                                                                                                    if (viewPager != null) {
                                                                                                        id = ResourceIds.workoutTabsTextSeven;
                                                                                                        TextView textSeven = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (textSeven != null) {
                                                                                                            // The root is cast last. A root that is not a
                                                                                                            // ConstraintLayout fails with ClassCastException
                                                                                                            // even when all children exist.
                                                                                                            return new WorkoutTabsBinding((ConstraintLayout) view,
                                                                                                                    titleText,
                                                                                                                    backIcon,
                                                                                                                    nextIcon,
                                                                                                                    subtitleText,
                                                                                                                    labelText,
                                                                                                                    topDivider,
                                                                                                                    immersiveView,
                                                                                                                    separator,
                                                                                                                    leftImage,
                                                                                                                    rightImage,
                                                                                                                    leftContainer,
                                                                                                                    centerContainer,
                                                                                                                    rightContainer,
                                                                                                                    contentLayout,
                                                                                                                    recyclerView,
                                                                                                                    scrollView,
                                                                                                                    tabLayout,
                                                                                                                    textOne,
                                                                                                                    textTwo,
                                                                                                                    textThree,
                                                                                                                    textFour,
                                                                                                                    textFive,
                                                                                                                    textSix,
                                                                                                                    viewPager,
                                                                                                                    textSeven);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if viewPager is missing, the twenty-three earlier lookups succeed, id is
        // ResourceIds.workoutTabsViewPager, and getResourceName turns it into the reported name.
        // getResourceName throws Resources.NotFoundException for an id that is not a resource.
        String resourceName = view.getResources().getResourceName(id);
        // The message is the decoded prefix with the resource name appended, and
        // NullPointerException is the type raised for any missing child.
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
