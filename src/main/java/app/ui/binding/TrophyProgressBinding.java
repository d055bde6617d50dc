/*
 * Binds a rounded card that shows a trophy progress view above title and subtitle texts, with a
 * DJRoundConstraintLayout root. inflate creates it from ResourceIds2.trophyProgressLayout, adds it
 * to a parent on request, and hands it to bind. bind finds the three children in order and either
 * returns the binding or throws a NullPointerException with the first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;

import renrenex.heightincreaseexercise.tallerexercise.views.CustomPlanTrophyProgressView;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;

public final class TrophyProgressBinding implements ViewBinding {
    @NonNull
    private final DJRoundConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CustomPlanTrophyProgressView trophyView;

    @NonNull
    public final TextView subtitleText;

    /**
     * trophyView comes before the texts here even though the fields declare titleText first; bind
     * passes trophy, title, subtitle to match this order.
     */
    private TrophyProgressBinding(@NonNull DJRoundConstraintLayout root, @NonNull CustomPlanTrophyProgressView trophyView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.trophyView = trophyView;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public DJRoundConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates unattached so parent only provides layout params. addView is called on parent when
     * attachToParent is true, so a non-null parent is required in that case.
     */
    @NonNull
    public static TrophyProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds2.trophyProgressLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrophyProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.trophyView;
            // The lookup casts to CustomPlanTrophyProgressView, so a view of another type under
            // this id throws ClassCastException rather than returning null.
            CustomPlanTrophyProgressView trophy = ViewBindings.findChildViewById(rootView, id);
            if (trophy != null) {
                id = ResourceIds.trophyTitleText;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = ResourceIds.trophySubtitleText;
                    TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        // The root cast runs only after the trophy view, title and subtitle are
                        // all found.
                        return new TrophyProgressBinding((DJRoundConstraintLayout) rootView,
                                trophy, title, subtitle);
                    }
                }
            }
        }
        // id still holds the id whose lookup failed; its resource name is appended to the decoded
        // prefix for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "")
                .concat(missingId));
    }
}
