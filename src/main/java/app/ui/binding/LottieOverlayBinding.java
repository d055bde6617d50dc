/*
 * Binds a ConstraintLayout-rooted layout made of a guideline, an image, four frames, a spacer, a
 * group, two plain views and a LottieView. bind finds these eleven children in a fixed order,
 * casting each, and builds the instance only when none is missing. Otherwise it throws a
 * NullPointerException that ends with the resource name of the first missing child.
 * CollapsingToolbarBinding calls bind on the view it finds under its included-controls id. A
 * change to these ids or types therefore also breaks binding for that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.cylalor.thirtydaylib.views.LottieView;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Through getRoot the root is exposed as a ConstraintLayout, matching the cast that bind applies.
 */
public final class LottieOverlayBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The guideline is looked up first. Although a Guideline and a Group are ConstraintLayout
     * helpers rather than visible content, bind still requires both to be findable by id.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imageView;

    /**
     * The four frames are searched in order first, second, third, fourth, after the image view; a
     * missing earlier frame stops the search before the later ones.
     */
    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final FrameLayout thirdFrame;

    @NonNull
    public final FrameLayout fourthFrame;

    @NonNull
    public final Space spacer;

    /**
     * The Group is found under ResourceIds.lottieGroup, after the spacer and before the two plain
     * views.
     */
    @NonNull
    public final Group group;

    /**
     * This is held as a plain View, so bind checks only that it exists, not its type.
     */
    @NonNull
    public final View firstView;

    /**
     * The view is cast to LottieView; if the view under ResourceIds.lottieLottieView is any other
     * type, bind fails with ClassCastException.
     */
    @NonNull
    public final LottieView lottieView;

    /**
     * This is the final child searched; the instance is created only once it is found.
     */
    @NonNull
    public final View secondView;

    /**
     * The constructor is private and only stores what bind has already verified as non-null.
     */
    private LottieOverlayBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull Guideline guideline,
                                 @NonNull ImageView imageView,
                                 @NonNull FrameLayout firstFrame,
                                 @NonNull FrameLayout secondFrame,
                                 @NonNull FrameLayout thirdFrame,
                                 @NonNull FrameLayout fourthFrame,
                                 @NonNull Space spacer,
                                 @NonNull Group group,
                                 @NonNull View firstView,
                                 @NonNull LottieView lottieView,
                                 @NonNull View secondView) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.imageView = imageView;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        this.spacer = spacer;
        this.group = group;
        this.firstView = firstView;
        this.lottieView = lottieView;
        this.secondView = secondView;
    }

    @NonNull
    public static LottieOverlayBinding bind(@NonNull View view) {
        // id always holds the most recently searched id, which is what the failure message
        // reports.
        int id = ResourceIds.lottieGuideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (guideline != null) {
            id = ResourceIds.lottieImageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = ResourceIds.lottieFirstFrame;
                FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (firstFrame != null) {
                    id = ResourceIds.lottieSecondFrame;
                    FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (secondFrame != null) {
                        id = ResourceIds.lottieThirdFrame;
                        FrameLayout thirdFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (thirdFrame != null) {
                            id = ResourceIds.lottieFourthFrame;
                            FrameLayout fourthFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (fourthFrame != null) {
                                id = ResourceIds.lottieSpacer;
                                Space spacer = (Space) ViewBindings.findChildViewById(view, id);
                                if (spacer != null) {
                                    id = ResourceIds.lottieGroup;
                                    Group group = (Group) ViewBindings.findChildViewById(view, id);
                                    if (group != null) {
                                        id = ResourceIds.lottieFirstView;
                                        View firstView = ViewBindings.findChildViewById(view, id);
                                        if (firstView != null) {
                                            id = ResourceIds.lottieLottieView;
                                            LottieView lottieView = (LottieView) ViewBindings.findChildViewById(view, id);
                                            if (lottieView != null) {
                                                id = ResourceIds.lottieSecondView;
                                                View secondView = ViewBindings.findChildViewById(view, id);
                                                if (secondView != null) {
                                                    // In the included case, this cast requires the
                                                    // include's root view to be a ConstraintLayout.
                                                    return new LottieOverlayBinding((ConstraintLayout) view,
                                                            guideline,
                                                            imageView,
                                                            firstFrame,
                                                            secondFrame,
                                                            thirdFrame,
                                                            fourthFrame,
                                                            spacer,
                                                            group,
                                                            firstView,
                                                            lottieView,
                                                            secondView);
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
        // For example, if spacer is missing, the six earlier lookups succeed, id is
        // ResourceIds.lottieSpacer, and its resource name ends the message. Group and the later
        // views are never searched.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
