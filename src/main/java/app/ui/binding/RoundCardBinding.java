/*
 * Binds a rounded card whose DJRoundConstraintLayout root holds an AppCompatImageView icon and
 * title and subtitle texts. inflate creates it from ResourceIds2.roundCardLayout, attaches it when
 * asked, and delegates to bind. bind looks up the three children in order and either returns the
 * binding or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;

import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;

public final class RoundCardBinding implements ViewBinding {
    @NonNull
    private final DJRoundConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private RoundCardBinding(@NonNull DJRoundConstraintLayout root, @NonNull AppCompatImageView iconView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public DJRoundConstraintLayout getRoot() {
        return root;
    }

    /**
     * The view is inflated unattached so parent only supplies layout params. When attachToParent
     * is true, addView is called on parent, so parent must be non-null then.
     */
    @NonNull
    public static RoundCardBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds2.roundCardLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.roundCardIcon;
            // The expected type is AppCompatImageView, so a plain ImageView under this id fails
            // the cast with ClassCastException instead of a null result.
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = ResourceIds.roundCardTitleText;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = ResourceIds.roundCardSubtitleText;
                    TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        // The root is cast to DJRoundConstraintLayout only after the icon, title
                        // and subtitle are all found.
                        return new RoundCardBinding((DJRoundConstraintLayout) rootView, iconView,
                                title, subtitle);
                    }
                }
            }
        }
        // id holds the lookup that returned null; its resource name ends the exception message
        // after the decoded prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "")
                .concat(missingId));
    }
}
