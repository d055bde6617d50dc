/*
 * Binds an item card layout with a ConstraintLayout root: inflate creates the view and bind
 * collects its children into final public fields. bind checks seven child views in a fixed order
 * and throws as soon as one is absent. The content layout is the only child it looks up without a
 * check, so contentLayout is the only field that can be null on a returned binding. Callers read
 * the fields after bind returns and use getRoot to place or reuse the card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView iconImage;

    public final ImageView thumbImage;

    /**
     * Can hold null, so code that uses it must check it first.
     */
    public final ConstraintLayout contentLayout;

    public final AppCompatTextView primaryText;

    public final AppCompatTextView secondaryText;

    public final AppCompatTextView tertiaryText;

    public final DJRoundTextView roundLabel;

    public final View dividerView;

    /**
     * Called only from bind, after every argument except contentLayout has been checked for null.
     */
    private ItemCardBinding(ConstraintLayout rootView, AppCompatImageView iconImage,
            ImageView thumbImage, ConstraintLayout contentLayout, AppCompatTextView primaryText,
            AppCompatTextView secondaryText, AppCompatTextView tertiaryText,
            DJRoundTextView roundLabel, View dividerView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.thumbImage = thumbImage;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.roundLabel = roundLabel;
        this.dividerView = dividerView;
    }

    public static ItemCardBinding bind(View view) {
        // Tracks the last required lookup, so the error message names the view that was actually
        // missing.
        int id;

        id = ResourceIds.itemIconImage;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
          id = ResourceIds.thumbImage;
          ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(view, id);
          if (thumbImage != null) {
            // not required; may be null
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, ResourceIds.contentLayout);
            id = ResourceIds.primaryText;
            AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (primaryText != null) {
              id = ResourceIds.secondaryText;
              AppCompatTextView secondaryText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
              if (secondaryText != null) {
                id = ResourceIds.tertiaryText;
                AppCompatTextView tertiaryText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (tertiaryText != null) {
                  id = ResourceIds.roundLabel;
                  DJRoundTextView roundLabel = (DJRoundTextView) ViewBindings.findChildViewById(view, id);
                  if (roundLabel != null) {
                    id = ResourceIds.dividerView;
                    View dividerView = ViewBindings.findChildViewById(view, id);
                    if (dividerView != null) {
                      // The cast requires the bound view itself to be a ConstraintLayout; getRoot
                      // later returns this same object.
                      return new ItemCardBinding((ConstraintLayout) view, iconImage, thumbImage, contentLayout, primaryText, secondaryText, tertiaryText, roundLabel, dividerView);
                    }
                  }
                }
              }
            }
          }
        }
        // Reached when any required lookup returns null. For example, if every view exists except
        // the divider, id still equals ResourceIds.dividerView and its resource name ends the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }

    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Inflated without attaching, so bind receives the layout's root and not the parent;
        // adding it afterwards has the same effect as attaching directly.
        View rootView = inflater.inflate(ResourceIds2.itemCardLayout, root, false);
        // root must be non-null when attachToRoot is true, because addView is called on it.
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
