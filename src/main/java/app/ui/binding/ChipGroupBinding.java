/*
 * Gives typed access to the views of one layout whose root is a ConstraintLayout, so callers read
 * fields instead of repeating id lookups. inflate builds the layout without attaching it to a
 * parent, adds it to the parent if asked, then hands it to bind. bind looks for six required child
 * views and either returns a binding holding all of them or throws an exception naming the first
 * id it could not find. All fields are final and set once in the private constructor, so a binding
 * keeps pointing at the views found when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChipGroupBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it with its concrete
     * ConstraintLayout type.
     */
    private final ConstraintLayout rootView;

    public final ChipGroup chipGroup;

    public final AppCompatTextView titleText;

    public final AppCompatImageView startIcon;

    public final AppCompatImageView endIcon;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView actionText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ChipGroupBinding(ConstraintLayout rootView, ChipGroup chipGroup,
            AppCompatTextView titleText, AppCompatImageView startIcon, AppCompatImageView endIcon,
            AppCompatTextView subtitleText, AppCompatTextView actionText) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.titleText = titleText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    public static ChipGroupBinding bind(View view) {
        // Reassigned before each lookup, so when a lookup fails and control drops out of the
        // nested ifs, id still holds the id that returned null.
        int id;

        id = ResourceIds.chipGroup;
        // Each later lookup runs only if every earlier view was found, so the order here decides
        // which missing view gets reported.
        ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, id);
        if (chipGroup != null) {
          id = ResourceIds.chipTitleText;
          AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
          if (titleText != null) {
            id = ResourceIds.startIcon;
            AppCompatImageView startIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (startIcon != null) {
              id = ResourceIds.endIcon;
              AppCompatImageView endIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
              if (endIcon != null) {
                id = ResourceIds.maxLabel;
                AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                  id = ResourceIds.actionText;
                  AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                  if (actionText != null) {
                    // The cast requires the bound view itself to be a ConstraintLayout; any other
                    // root type ends in a ClassCastException here.
                    return new ChipGroupBinding((ConstraintLayout) view, chipGroup, titleText, startIcon, endIcon, subtitleText, actionText);
                  }
                }
              }
            }
          }
        }
        // Reached only after a failed lookup; getResourceName turns the int id into its
        // "package:type/entry" name, so a missing end icon is reported by the entry behind
        // ResourceIds.endIcon.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }

    public static ChipGroupBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passing false lets inflate return the layout's own root rather than the parent, which
        // bind needs for its root cast; root is still passed so the new view gets layout params
        // from it.
        View rootView = inflater.inflate(ResourceIds2.chipGroupLayout, root, false);
        // With attachToRoot true, root must be non-null, or addView throws a NullPointerException.
        if (attachToRoot) {
          root.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
