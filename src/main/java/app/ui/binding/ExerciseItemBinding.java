/*
 * Binds the three children of a layout whose root is a DJRoundConstraintLayout. inflate builds
 * LayoutIds.exerciseItem and passes the result to bind, which looks up each child and either
 * builds the binding or throws. Lookups run in a fixed order and stop at the first one that finds
 * nothing, so every field of a returned object is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;

import resource.LayoutIds;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

public final class ExerciseItemBinding implements ViewBinding {
    public final ImageView itemIcon;

    public final AppCompatImageView itemBadge;

    public final AppCompatTextView itemText;

    private final DJRoundConstraintLayout root;

    private ExerciseItemBinding(DJRoundConstraintLayout root, ImageView itemIcon,
            AppCompatImageView itemBadge, AppCompatTextView itemText) {
        this.root = root;
        this.itemIcon = itemIcon;
        this.itemBadge = itemBadge;
        this.itemText = itemText;
    }

    /**
     * The itemIcon field is filled from ResourceIds.indicator, so the layout must carry a child
     * with that id for binding to succeed.
     */
    public static ExerciseItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.indicator;
            ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemIcon != null) {
                id = ResourceIds.itemBadge;
                AppCompatImageView itemBadge = ViewBindings.findChildViewById(rootView, id);
                if (itemBadge != null) {
                    id = ResourceIds.itemText;
                    AppCompatTextView itemText = ViewBindings.findChildViewById(rootView, id);
                    if (itemText != null) {
                        // rootView must be a DJRoundConstraintLayout; a different root type fails
                        // with a ClassCastException at this cast.
                        return new ExerciseItemBinding((DJRoundConstraintLayout) rootView,
                            itemIcon, itemBadge,
                            itemText);
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break, with id holding the resource of the first child that
        // came back null.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", ""
                ).concat(name));
    }

    /**
     * When attachToParent is true, parent must be non-null, because it receives the view through
     * addView after inflation.
     */
    public static ExerciseItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int id = LayoutIds.exerciseItem;
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public DJRoundConstraintLayout getRoot() {
        return root;
    }
}
