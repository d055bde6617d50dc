/*
 * Binds the fourteen child views of a layout whose root is a FrameLayout, including an
 * ActionPlayView, rounded image, text and plain views, and footer parts. inflate builds
 * LayoutIds.workoutPlay, attaches it to the parent only on request and passes it to bind. bind
 * looks up the children one after another, each lookup guarded by the previous one's success, and
 * constructs the binding only when all fourteen exist. Otherwise it throws a NullPointerException
 * naming the first absent resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.cytevex.widget.ActionPlayView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundImageView;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundTextView;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundView;

import resource.LayoutIds;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

public final class WorkoutPlayBinding implements ViewBinding {
    public final ActionPlayView actionPlayView;

    public final ConstraintLayout controlsLayout;

    public final FrameLayout mediaContainer;

    public final ConstraintLayout footerLayout;

    /**
     * Filled from the child with id ResourceIds.indicator, the same id ExerciseItemBinding uses
     * for its icon; each binding searches only below its own root, so the shared id does not
     * clash.
     */
    public final View progressDivider;

    /**
     * The FrameLayout given to bind; it is not among the looked-up children, since
     * findChildViewById searches below the root.
     */
    private final FrameLayout root;

    public final DJRoundImageView roundImage;

    public final DJRoundImageView roundImageTwo;

    public final DJRoundTextView titleRound;

    public final DJRoundView roundViewOne;

    public final DJRoundView roundViewTwo;

    public final AppCompatImageView playIcon;

    public final AppCompatTextView footerText;

    public final ImageView footerIcon;

    public final LinearLayout progressLayout;

    /**
     * Arguments are stored as given, with no null checks. Several parameters share a type, such as
     * roundViewOne and roundViewTwo or controlsLayout and footerLayout, so a swapped argument in
     * bind would compile and bind the wrong view.
     */
    private WorkoutPlayBinding(FrameLayout root, ConstraintLayout controlsLayout,
            DJRoundTextView titleRound, ActionPlayView actionPlayView, DJRoundView roundViewOne,
            DJRoundView roundViewTwo, FrameLayout mediaContainer, DJRoundImageView roundImage,
            LinearLayout progressLayout, View progressDivider, AppCompatImageView playIcon,
            DJRoundImageView roundImageTwo, ConstraintLayout footerLayout,
            AppCompatTextView footerText, ImageView footerIcon) {
        this.root = root;
        this.controlsLayout = controlsLayout;
        this.titleRound = titleRound;
        this.actionPlayView = actionPlayView;
        this.roundViewOne = roundViewOne;
        this.roundViewTwo = roundViewTwo;
        this.mediaContainer = mediaContainer;
        this.roundImage = roundImage;
        this.progressLayout = progressLayout;
        this.progressDivider = progressDivider;
        this.playIcon = playIcon;
        this.roundImageTwo = roundImageTwo;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
    }

    /**
     * The lookups follow the constructor's argument order, which keeps the final call easy to
     * check against the signature.
     */
    public static WorkoutPlayBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a failed check it names the missing
        // child.
        int id;
        // Example: if the first seven lookups succeed but progressLayout is absent, the block is
        // left with id equal to ResourceIds.progressLayout, and the six lookups after it are never
        // made.
        missingId: {
            id = ResourceIds.controlsLayout;
            ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout != null) {
                id = ResourceIds.titleRound;
                DJRoundTextView titleRound = ViewBindings.findChildViewById(rootView, id);
                if (titleRound != null) {
                    id = ResourceIds.actionPlayView;
                    ActionPlayView actionPlayView = ViewBindings.findChildViewById(rootView, id);
                    if (actionPlayView != null) {
                        id = ResourceIds.roundViewOne;
                        DJRoundView roundViewOne = ViewBindings.findChildViewById(rootView, id);
                        if (roundViewOne != null) {
                            id = ResourceIds.roundViewTwo;
                            DJRoundView roundViewTwo = ViewBindings.findChildViewById(rootView, id);
                            if (roundViewTwo != null) {
                                id = ResourceIds.mediaContainer;
                                FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
                                if (mediaContainer != null) {
                                    id = ResourceIds.roundImage;
                                    DJRoundImageView roundImage = ViewBindings.findChildViewById(rootView, id);
                                    if (roundImage != null) {
                                        id = ResourceIds.progressLayout;
                                        LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (progressLayout != null) {
                                            id = ResourceIds.indicator;
                                            View progressDivider = ViewBindings.findChildViewById(rootView, id);
                                            if (progressDivider != null) {
                                                id = ResourceIds.playIcon;
                                                AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (playIcon != null) {
                                                    id = ResourceIds.roundImageTwo;
                                                    DJRoundImageView roundImageTwo = ViewBindings.findChildViewById(rootView, id);
                                                    if (roundImageTwo != null) {
                                                        id = ResourceIds.footerLayout;
                                                        ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (footerLayout != null) {
                                                            id = ResourceIds.footerText;
                                                            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                            if (footerText != null) {
                                                                id = ResourceIds.footerIcon;
                                                                ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
                                                                if (footerIcon != null) {
                                                                    // rootView must be a FrameLayout; a different root
                                                                    // type throws ClassCastException here even when
                                                                    // every child was found.
                                                                    return new WorkoutPlayBinding((FrameLayout) rootView,
                                                                        controlsLayout, titleRound,
                                                                        actionPlayView, roundViewOne,
                                                                        roundViewTwo, mediaContainer,
                                                                        roundImage, progressLayout,
                                                                        progressDivider, playIcon,
                                                                        roundImageTwo, footerLayout,
                                                                        footerText, footerIcon);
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
            break missingId;
        }
        // Only reached after a null lookup; the message ends with the resource name of the missing
        // child.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", ""
                ).concat(name));
    }

    /**
     * inflate builds the view detached from parent and adds it only when attachToParent is true,
     * so parent may be null only when that flag is false.
     */
    public static WorkoutPlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int id = LayoutIds.workoutPlay;
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the view may already be attached; if a child is missing, the
        // exception is thrown with the view left inside parent.
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
