/*
 * Holds typed references to a layout whose root is a LinearLayout containing an app bar with a
 * collapsing toolbar, a coordinator layout, a header image, frames, a touch control, a round text
 * view and an included overlay section. The static bind method looks up eleven children by
 * resource id in a fixed order and casts each one to its declared type. Only when all eleven are
 * found does it pass them to the private constructor. The included section becomes a nested
 * LottieOverlayBinding built from the view found under its id. If any lookup returns null, bind
 * stops there and throws a NullPointerException whose message ends with the missing child's
 * resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import renrenex.heightincreaseexercise.tallerexercise.views.TouchableControlLayout;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The class implements ViewBinding, so generic code can reach the root through getRoot, which is
 * typed here as LinearLayout.
 */
public final class CollapsingToolbarBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout only after every child lookup has
     * succeeded.
     */
    private final LinearLayout rootView;

    /**
     * bind looks this up first, under ResourceIds.collapsingAppBarLayout; if it is missing, no
     * other child is searched.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    /**
     * This is a nested binding, not a view: bind builds it from the child under
     * ResourceIds.collapsingIncludedControls, and its own fields come from
     * LottieOverlayBinding.bind.
     */
    @NonNull
    public final LottieOverlayBinding includedControls;

    /**
     * bind finds this under ResourceIds.sharedContainer. Other bindings in this package use the
     * same id for a LinearLayout and a ConstraintLayout, so the TouchableControlLayout cast holds
     * only for this layout.
     */
    @NonNull
    public final TouchableControlLayout touchControl;

    @NonNull
    public final DJRoundTextView roundTextView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every argument is non-null; the constructor just stores them.
     */
    private CollapsingToolbarBinding(@NonNull LinearLayout rootView,
                                     @NonNull AppBarLayout appBarLayout,
                                     @NonNull CollapsingToolbarLayout collapsingToolbar,
                                     @NonNull CoordinatorLayout coordinatorLayout,
                                     @NonNull ImageView headerImage,
                                     @NonNull LinearLayout contentContainer,
                                     @NonNull FrameLayout topFrame,
                                     @NonNull FrameLayout bottomFrame,
                                     @NonNull LottieOverlayBinding includedControls,
                                     @NonNull TouchableControlLayout touchControl,
                                     @NonNull DJRoundTextView roundTextView,
                                     @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.headerImage = headerImage;
        this.contentContainer = contentContainer;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.includedControls = includedControls;
        this.touchControl = touchControl;
        this.roundTextView = roundTextView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static CollapsingToolbarBinding bind(@NonNull View view) {
        // The single id variable is overwritten before each lookup. When control falls through to
        // the throw, it therefore holds the id that returned null.
        int id = ResourceIds.collapsingAppBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = ResourceIds.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, id);
            if (collapsingToolbar != null) {
                id = ResourceIds.collapsingCoordinatorLayout;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, id);
                if (coordinatorLayout != null) {
                    id = ResourceIds.collapsingHeaderImage;
                    ImageView headerImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (headerImage != null) {
                        id = ResourceIds.collapsingContentContainer;
                        LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (contentContainer != null) {
                            id = ResourceIds.collapsingTopFrame;
                            FrameLayout topFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (topFrame != null) {
                                id = ResourceIds.collapsingBottomFrame;
                                FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (bottomFrame != null) {
                                    id = ResourceIds.collapsingIncludedControls;
                                    // This is kept as a plain View because only its subtree
                                    // matters; it is handed straight to the nested bind.
                                    View includedControls = ViewBindings.findChildViewById(view, id);
                                    if (includedControls != null) {
                                        // The nested bind runs before the remaining lookups. If
                                        // one of its own children is missing, it throws its own
                                        // exception naming that child, and touchControl,
                                        // roundTextView and toolbar are never searched.
                                        LottieOverlayBinding includedControlsBinding = LottieOverlayBinding.bind(includedControls);
                                        id = ResourceIds.sharedContainer;
                                        TouchableControlLayout touchControl = (TouchableControlLayout) ViewBindings.findChildViewById(view, id);
                                        if (touchControl != null) {
                                            id = ResourceIds.collapsingRoundTextView;
                                            DJRoundTextView roundTextView = (DJRoundTextView) ViewBindings.findChildViewById(view, id);
                                            if (roundTextView != null) {
                                                id = ResourceIds.collapsingToolbar;
                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                                if (toolbar != null) {
                                                    // The root is cast only after all eleven children
                                                    // are found, so a root of another type raises
                                                    // ClassCastException instead of the missing-view
                                                    // exception.
                                                    return new CollapsingToolbarBinding((LinearLayout) view,
                                                            appBarLayout,
                                                            collapsingToolbar,
                                                            coordinatorLayout,
                                                            headerImage,
                                                            contentContainer,
                                                            topFrame,
                                                            bottomFrame,
                                                            includedControlsBinding,
                                                            touchControl,
                                                            roundTextView,
                                                            toolbar);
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
        // Control reaches here only by falling out of the nested ifs. For example, if headerImage
        // is absent, the four earlier lookups succeed and id equals
        // ResourceIds.collapsingHeaderImage. getResourceName turns that id into its resource name,
        // and it throws Resources.NotFoundException for an id that is not a resource.
        String resourceName = view.getResources().getResourceName(id);
        // The message is the decoded prefix with the missing child's resource name appended.
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
