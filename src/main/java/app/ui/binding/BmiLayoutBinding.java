/*
 * Wraps an inflated BMI card so callers get typed references to its root and nine child views: a
 * BMIView, a panel, a unit tab widget, an icon, four text views and an action button. inflate
 * builds the view from ResourceIds2.bmiLayout, can add it to a parent, and passes it to bind. bind
 * looks up each child by id in a fixed order and hands the results to the private constructor.
 * Every field is final, so the binding does not change after bind returns. If any child is absent,
 * bind throws a NullPointerException that carries that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.cytevex.widget.bmi.BMIView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;

import renrenex.heightincreaseexercise.tallerexercise.views.UnitTabsWidget;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;

public final class BmiLayoutBinding implements ViewBinding {
    /**
     * Typed as DJRoundConstraintLayout so getRoot returns that concrete type; bind casts the
     * passed root to it.
     */
    @NonNull
    private final DJRoundConstraintLayout root;

    @NonNull
    public final BMIView bmiView;

    /**
     * Kept as a plain View, so any view type declared under ResourceIds.bmiPanel satisfies the
     * lookup.
     */
    @NonNull
    public final View panel;

    @NonNull
    public final AppCompatTextView actionButton;

    @NonNull
    public final UnitTabsWidget unitTabs;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView hintText;

    /**
     * The parameters come in a different order from the field declarations, and bind must follow
     * this parameter order. Four of the arguments are TextViews, so swapping two of them still
     * compiles but wires the wrong text view.
     */
    private BmiLayoutBinding(@NonNull DJRoundConstraintLayout root, @NonNull BMIView bmiView, @NonNull View panel, @NonNull UnitTabsWidget unitTabs, @NonNull AppCompatImageView icon, @NonNull TextView valueText, @NonNull TextView unitText, @NonNull TextView labelText, @NonNull TextView hintText, @NonNull AppCompatTextView actionButton) {
        this.root = root;
        this.bmiView = bmiView;
        this.panel = panel;
        this.icon = icon;
        this.valueText = valueText;
        this.unitText = unitText;
        this.labelText = labelText;
        this.unitTabs = unitTabs;
        this.hintText = hintText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public DJRoundConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attach set to false, so parent only supplies layout params for the root; the
     * root is added by addView when attachToParent is true. Parent must be non-null in that case,
     * because addView is called on it. bind runs on the new root either way.
     */
    @NonNull
    public static BmiLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds2.bmiLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BmiLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so when a lookup returns null it still holds
        // that view's id for the message after the block.
        int id;
        // Nothing breaks out of this block: a failed null check skips the rest of the nested ifs
        // and control falls to the end of the block. Only a lookup where every child is found
        // returns from inside it.
        missingId: {
            id = ResourceIds.bmiView;
            // findChildViewById searches the root's descendants and returns null when none has the
            // id. The result is cast to the local's declared type, so a match of another type
            // throws ClassCastException instead.
            BMIView bmiView = ViewBindings.findChildViewById(rootView, id);
            if (bmiView != null) {
                id = ResourceIds.bmiPanel;
                View bg = ViewBindings.findChildViewById(rootView, id);
                if (bg != null) {
                    id = ResourceIds.bmiUnitTabs;
                    UnitTabsWidget ut = ViewBindings.findChildViewById(rootView, id);
                    if (ut != null) {
                        id = ResourceIds.bmiIcon;
                        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                        if (icon != null) {
                            id = ResourceIds.bmiValueText;
                            TextView v1 = ViewBindings.findChildViewById(rootView, id);
                            if (v1 != null) {
                                id = ResourceIds.bmiUnitText;
                                TextView v2 = ViewBindings.findChildViewById(rootView, id);
                                if (v2 != null) {
                                    id = ResourceIds.bmiLabelText;
                                    TextView v3 = ViewBindings.findChildViewById(rootView, id);
                                    if (v3 != null) {
                                        id = ResourceIds.bmiHintText;
                                        TextView v4 = ViewBindings.findChildViewById(rootView, id);
                                        if (v4 != null) {
                                            id = ResourceIds.bmiActionButton;
                                            AppCompatTextView v5 = ViewBindings.findChildViewById(rootView, id);
                                            if (v5 != null) {
                                                // Even with all nine children found, a root of any
                                                // type other than DJRoundConstraintLayout makes this
                                                // cast throw ClassCastException rather than the
                                                // missing-id exception.
                                                return new BmiLayoutBinding((DJRoundConstraintLayout) rootView, bmiView, bg, ut, icon, v1, v2, v3, v4,
                                                        v5);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/entry name, which is appended to the decoded prefix to form the
        // message.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "")
                .concat(missingId));
    }
}
