/*
 * Holds typed references to the ten named child views of one inflated layout whose root is a
 * ConstraintLayout, so callers reach them without repeated lookups. inflate builds the layout from
 * LayoutIds.exerciseDetail, optionally adds it to a parent, and hands the root to bind. bind looks
 * up each child by its ResourceIds value and passes them all to the private constructor. That
 * constructor runs only after every lookup has succeeded, so every public field of a returned
 * instance is non-null. A missing child stops binding with a NullPointerException naming that
 * child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resource.LayoutIds;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

public final class ExerciseDetailBinding implements ViewBinding {
    public final AppCompatTextView actionText;

    public final AppCompatTextView detailText;

    public final ConstraintLayout bottomLayout;

    public final ConstraintLayout contentLayout;

    public final View divider;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView labelText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    public final AppCompatTextView valueText;

    /**
     * The view that was passed to bind, kept under its layout type; getRoot returns it unchanged.
     */
    private final ConstraintLayout root;

    /**
     * Private so that bind is the only way in; it stores the arguments without checks and relies
     * on bind to have rejected nulls.
     */
    private ExerciseDetailBinding(ConstraintLayout root, AppCompatTextView titleText,
            ConstraintLayout contentLayout, AppCompatTextView subtitleText, View divider,
            AppCompatImageView iconImage, AppCompatTextView valueText, ConstraintLayout bottomLayout,
            AppCompatTextView labelText, AppCompatTextView detailText,
            AppCompatTextView actionText) {
        this.root = root;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.bottomLayout = bottomLayout;
        this.labelText = labelText;
        this.detailText = detailText;
        this.actionText = actionText;
    }

    /**
     * Works on any already-inflated view, not only one from inflate. Each child is searched for
     * below rootView through ViewBindings.findChildViewById, and each lookup is nested inside the
     * previous one's success, so a null at any depth skips straight to the end of the labeled
     * block.
     */
    public static ExerciseDetailBinding bind(View rootView) {
        // Reassigned before each lookup so that, when the block is left, it still holds the id of
        // the view that was not found.
        int id;
        // Leaving this block by any path other than the return means one lookup gave null.
        // Example: if titleText, contentLayout and subtitleText are found but divider is not, id
        // equals ResourceIds.divider when the block ends, the exception names that resource, and
        // the later children are never searched.
        missingId: {
            id = ResourceIds.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds.contentLayout;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = ResourceIds.subtitleText;
                    AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = ResourceIds.divider;
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            id = ResourceIds.iconImage;
                            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                            if (iconImage != null) {
                                id = ResourceIds.valueText;
                                AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
                                if (valueText != null) {
                                    id = ResourceIds.bottomLayout;
                                    ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (bottomLayout != null) {
                                        id = ResourceIds.labelText;
                                        AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
                                        if (labelText != null) {
                                            id = ResourceIds.detailText;
                                            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
                                            if (detailText != null) {
                                                id = ResourceIds.actionText;
                                                AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
                                                if (actionText != null) {
                                                    // The cast needs rootView to be a ConstraintLayout;
                                                    // any other root type fails here with a
                                                    // ClassCastException even when all children exist.
                                                    return new ExerciseDetailBinding(
                                                        (ConstraintLayout) rootView,
                                                        titleText,
                                                        contentLayout,
                                                        subtitleText,
                                                        divider,
                                                        iconImage,
                                                        valueText,
                                                        bottomLayout,
                                                        labelText,
                                                        detailText,
                                                        actionText
                                                    );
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
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // identifies the missing view by name.
        String name = rootView.getResources().getResourceName(id);
        // Only the first missing child is reported, because the lookups stop at the first null.
        throw new NullPointerException(StringDecoder.decode("", ""
                ).concat(name));
    }

    /**
     * Passing false to inflate lets parent supply layout parameters while keeping the view
     * detached; the view is then added by hand only if attachToParent is set. parent may be null
     * only when attachToParent is false, since addView is called on it otherwise.
     */
    public static ExerciseDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int id = LayoutIds.exerciseDetail;
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so a layout missing a child throws while already
        // attached to parent.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
