/*
 * Binds a small item layout whose root is a DJRoundConstraintLayout holding an icon image and a
 * label text. inflate creates the view from LayoutIds.roundCardItemLayout, optionally adds it to a
 * parent, and delegates to bind. bind requires both children and throws a NullPointerException
 * naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoundCardItemBinding implements ViewBinding {
    private final DJRoundConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatTextView labelText;

    private RoundCardItemBinding(@NonNull DJRoundConstraintLayout rootView,
                                 @NonNull ImageView iconImage,
                                 @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @NonNull
    public static RoundCardItemBinding bind(@NonNull View view) {
        // If the icon is missing, id stays ResourceIds.roundCardIcon and the label is never
        // searched.
        int id = ResourceIds.roundCardIcon;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            // sharedLabelText is the same id LoadingOverlayBinding uses for its message text; both
            // cast it to AppCompatTextView.
            id = ResourceIds.sharedLabelText;
            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (labelText != null) {
                // The root cast to DJRoundConstraintLayout comes last, after both children are
                // found.
                return new RoundCardItemBinding((DJRoundConstraintLayout) view, iconImage, labelText);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }

    @NonNull
    public static RoundCardItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.roundCardItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public DJRoundConstraintLayout getRoot() {
        return rootView;
    }
}
