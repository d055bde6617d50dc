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
import w2.a_2;
import w2.b_2;

public final class CollapsingToolbarBinding implements a_2 {
    private final LinearLayout rootView;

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

    @NonNull
    public final LottieOverlayBinding includedControls;

    @NonNull
    public final TouchableControlLayout touchControl;

    @NonNull
    public final DJRoundTextView roundTextView;

    @NonNull
    public final Toolbar toolbar;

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
        int id = ResourceIds.collapsingAppBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) b_2.a(view, id);
        if (appBarLayout != null) {
            id = ResourceIds.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) b_2.a(view, id);
            if (collapsingToolbar != null) {
                id = ResourceIds.collapsingCoordinatorLayout;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) b_2.a(view, id);
                if (coordinatorLayout != null) {
                    id = ResourceIds.collapsingHeaderImage;
                    ImageView headerImage = (ImageView) b_2.a(view, id);
                    if (headerImage != null) {
                        id = ResourceIds.collapsingContentContainer;
                        LinearLayout contentContainer = (LinearLayout) b_2.a(view, id);
                        if (contentContainer != null) {
                            id = ResourceIds.collapsingTopFrame;
                            FrameLayout topFrame = (FrameLayout) b_2.a(view, id);
                            if (topFrame != null) {
                                id = ResourceIds.collapsingBottomFrame;
                                FrameLayout bottomFrame = (FrameLayout) b_2.a(view, id);
                                if (bottomFrame != null) {
                                    id = ResourceIds.collapsingIncludedControls;
                                    View includedControls = b_2.a(view, id);
                                    if (includedControls != null) {
                                        LottieOverlayBinding includedControlsBinding = LottieOverlayBinding.bind(includedControls);
                                        id = ResourceIds.sharedContainer;
                                        TouchableControlLayout touchControl = (TouchableControlLayout) b_2.a(view, id);
                                        if (touchControl != null) {
                                            id = ResourceIds.collapsingRoundTextView;
                                            DJRoundTextView roundTextView = (DJRoundTextView) b_2.a(view, id);
                                            if (roundTextView != null) {
                                                id = ResourceIds.collapsingToolbar;
                                                Toolbar toolbar = (Toolbar) b_2.a(view, id);
                                                if (toolbar != null) {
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
