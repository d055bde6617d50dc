/*
 * Gives direct access to an icon, a divider and a text view inside a layout whose root is a
 * DJRoundConstraintLayout. inflate creates LayoutIds.exerciseTip and forwards it to bind. bind
 * checks tipIcon, tipDivider and tipText in that order and builds the binding only when all three
 * exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;

import resource.LayoutIds;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

public final class ExerciseTipBinding implements ViewBinding {
    public final View tipDivider;

    public final ImageView tipIcon;

    public final TextView tipText;

    private final DJRoundConstraintLayout root;

    private ExerciseTipBinding(DJRoundConstraintLayout root, ImageView tipIcon, View tipDivider,
            TextView tipText) {
        this.root = root;
        this.tipIcon = tipIcon;
        this.tipDivider = tipDivider;
        this.tipText = tipText;
    }

    public static ExerciseTipBinding bind(View rootView) {
        int id;
        // If any lookup returns null the nested ifs end without returning and control falls to the
        // exception below. For instance, a layout lacking only tipText leaves id set to
        // ResourceIds.tipText.
        missingId: {
            id = ResourceIds.tipIcon;
            ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
            if (tipIcon != null) {
                id = ResourceIds.tipDivider;
                View tipDivider = ViewBindings.findChildViewById(rootView, id);
                if (tipDivider != null) {
                    id = ResourceIds.tipText;
                    TextView tipText = ViewBindings.findChildViewById(rootView, id);
                    if (tipText != null) {
                        // The root is cast, not looked up, so the passed view itself must be a
                        // DJRoundConstraintLayout.
                        return new ExerciseTipBinding((DJRoundConstraintLayout) rootView,
                            tipIcon, tipDivider, tipText);
                    }
                }
            }
            break missingId;
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", ""
                ).concat(name));
    }

    /**
     * parent, if given, supplies layout parameters during inflation, but the view joins parent
     * only when attachToParent is true; in that case parent must not be null.
     */
    public static ExerciseTipBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int id = LayoutIds.exerciseTip;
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
