/*
 * Binds a progress card layout with a ConstraintLayout root: inflate builds the view, and bind
 * resolves eight required children into final fields, failing on the first one that is absent.
 * Several ids here are the same ones ItemCardBinding reads (contentLayout, primaryText,
 * secondaryText, dividerView). labelText and valueText therefore come from the ids that
 * ItemCardBinding stores as primaryText and secondaryText. Unlike ItemCardBinding, this class
 * requires contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * bind casts to this class, so the view at its id must be a DJRoundView.
     */
    public final DJRoundView roundView;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    /**
     * Required here, unlike the same id in ItemCardBinding, where its absence is allowed.
     */
    public final ConstraintLayout contentLayout;

    public final AppCompatTextView labelText;

    public final AppCompatTextView valueText;

    public final AppCompatTextView hintText;

    public final View dividerView;

    /**
     * Called only from bind, once all eight children have been checked for null.
     */
    private ProgressCardBinding(ConstraintLayout rootView, DJRoundView roundView,
            AppCompatImageView leftIcon, AppCompatImageView rightIcon,
            ConstraintLayout contentLayout, AppCompatTextView labelText,
            AppCompatTextView valueText, AppCompatTextView hintText, View dividerView) {
        this.rootView = rootView;
        this.roundView = roundView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.dividerView = dividerView;
    }

    public static ProgressCardBinding bind(View view) {
        // Updated before each required lookup, so after a failure it names the view that was
        // missing.
        int id;

        id = ResourceIds.roundView;
        DJRoundView roundView = (DJRoundView) ViewBindings.findChildViewById(view, id);
        if (roundView != null) {
          id = ResourceIds.leftIcon;
          AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
          if (leftIcon != null) {
            id = ResourceIds.rightIcon;
            AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (rightIcon != null) {
              id = ResourceIds.contentLayout;
              ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
              if (contentLayout != null) {
                id = ResourceIds.primaryText;
                // Read from the primaryText id, and valueText below from the secondaryText id, so
                // renaming those ids in a layout changes what both this card and ItemCardBinding
                // find.
                AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (labelText != null) {
                  id = ResourceIds.secondaryText;
                  AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                  if (valueText != null) {
                    id = ResourceIds.hintText;
                    AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (hintText != null) {
                      id = ResourceIds.dividerView;
                      View dividerView = ViewBindings.findChildViewById(view, id);
                      if (dividerView != null) {
                        // The cast requires the bound view itself to be a ConstraintLayout.
                        return new ProgressCardBinding((ConstraintLayout) view, roundView, leftIcon, rightIcon, contentLayout, labelText, valueText, hintText, dividerView);
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Worked case: with every child present except the hint text, the chain stops at that
        // check, id equals ResourceIds.hintText, and its resource name ends the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }

    public static ProgressCardBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Inflated without attaching, so bind sees the card's own root and not the parent.
        View rootView = inflater.inflate(ResourceIds2.progressCardLayout, root, false);
        // With attachToRoot true, root must be non-null, because addView is called on it.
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
