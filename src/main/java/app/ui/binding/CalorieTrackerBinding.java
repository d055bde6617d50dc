/*
 * Binds the calorie-tracker screen's root ConstraintLayout to typed references for twenty-six
 * child views: a save button, a calorie input, a time input, two edit fields, a summary layout,
 * two groups, three icons, three layers, a scroll view, a toolbar, nine text views and a divider.
 * Callers pass an already inflated root to bind. bind finds each child by resource id in one fixed
 * order, casts the root to ConstraintLayout once the save button is found, and builds the
 * immutable binding only when every lookup succeeds. The root is also exposed a second time as
 * contentLayout. The first child that cannot be found ends the walk with a NullPointerException
 * whose message ends with that child's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

import renrenex.heightincreaseexercise.tallerexercise.activitytracker.view.EditCaloriesView;
import renrenex.heightincreaseexercise.tallerexercise.activitytracker.view.EditTimeHMView;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundTextView;

public final class CalorieTrackerBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to ConstraintLayout, so getRoot returns the very object
     * the caller supplied.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView firstIcon;

    /**
     * Group is a ConstraintLayout helper whose visibility is applied to every view it references,
     * so toggling either group changes several views at once.
     */
    @NonNull
    public final Group firstGroup;

    /**
     * Not looked up by id: bind passes the root container here as well, so contentLayout and
     * getRoot() are the same object, and changes made through one show through the other.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * EditTimeHMView and EditCaloriesView are app view types. The lookups cast to these exact
     * types, so the layout must declare views of these types, or their subclasses, under the
     * matching ids.
     */
    @NonNull
    public final EditTimeHMView timeInput;

    @NonNull
    public final EditText firstEdit;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * A plain TextView found under ResourceIds.calorieValidationError. The binding keeps no text
     * or visibility state for it, so any state shown in it is set by whoever holds the binding.
     */
    @NonNull
    public final TextView validationError;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final EditText secondEdit;

    @NonNull
    public final TextView summaryText;

    /**
     * Layer is a ConstraintLayout helper that applies transforms such as rotation, scale or
     * translation to all its referenced views as one unit. The three layer fields are bound the
     * same way as ordinary views.
     */
    @NonNull
    public final Layer secondLayer;

    @NonNull
    public final DJRoundTextView saveButton;

    @NonNull
    public final EditCaloriesView caloriesInput;

    @NonNull
    public final Layer thirdLayer;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final Layer firstLayer;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView titleText;

    /**
     * Argument order matters: nine TextViews, three ImageViews, three Layers, three
     * ConstraintLayouts, two Groups and two EditTexts share types. A misordered call in bind would
     * compile yet wire the wrong views, so new parameters must be added in step with the call at
     * the end of bind.
     */
    private CalorieTrackerBinding(@NonNull ConstraintLayout root, @NonNull DJRoundTextView saveButton, @NonNull ConstraintLayout contentLayout, @NonNull EditCaloriesView caloriesInput, @NonNull EditTimeHMView timeInput, @NonNull EditText firstEdit, @NonNull EditText secondEdit, @NonNull ConstraintLayout summaryLayout, @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull Layer firstLayer, @NonNull Layer secondLayer, @NonNull Layer thirdLayer, @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView captionText, @NonNull TextView valueText, @NonNull TextView unitText, @NonNull TextView hintText, @NonNull TextView validationError, @NonNull TextView footerText, @NonNull TextView summaryText, @NonNull View divider) {
        this.root = root;
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
        this.caloriesInput = caloriesInput;
        this.timeInput = timeInput;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.summaryLayout = summaryLayout;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstLayer = firstLayer;
        this.secondLayer = secondLayer;
        this.thirdLayer = thirdLayer;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.hintText = hintText;
        this.validationError = validationError;
        this.footerText = footerText;
        this.summaryText = summaryText;
        this.divider = divider;
    }

    /**
     * Returns the same instance that is exposed as contentLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Runs twenty-six lookups, each nested inside the success of the one before, so the first null
     * ends the walk, later ids are never checked, and only one missing view is reported. For
     * example, if both the calorie input and the toolbar are absent, the walk stops at
     * calorieCaloriesInput and id still holds that value. The message then names that entry, and
     * the toolbar is never looked up.
     */
    @NonNull
    public static CalorieTrackerBinding bind(@NonNull View rootView) {
        // Overwritten before every lookup, so after a failed check it holds the id that came back
        // null; the exception message after the block depends on this.
        int id;
        // The labeled block is exited only by falling past a failed null check; success returns
        // from the innermost branch.
        missingId: {
            id = ResourceIds.calorieSaveButton;
            DJRoundTextView save = ViewBindings.findChildViewById(rootView, id);
            if (save != null) {
                // The cast runs only after the save button is found and before the remaining
                // lookups. If the save button is missing, the missing-id exception is thrown and
                // this cast never runs. With the button present, a root of another type throws
                // ClassCastException here, before any later child is checked.
                ConstraintLayout container = (ConstraintLayout) rootView;
                id = ResourceIds.calorieCaloriesInput;
                // findChildViewById searches the root's descendants and returns null when no view
                // has the id. Its result is cast to the declared local type, so a view of the
                // wrong type under this id throws ClassCastException rather than returning null.
                EditCaloriesView calorie = ViewBindings.findChildViewById(rootView, id);
                if (calorie != null) {
                    id = ResourceIds.calorieTimeInput;
                    EditTimeHMView time = ViewBindings.findChildViewById(rootView, id);
                    if (time != null) {
                        id = ResourceIds.calorieFirstEdit;
                        EditText f1 = ViewBindings.findChildViewById(rootView, id);
                        if (f1 != null) {
                            id = ResourceIds.calorieSecondEdit;
                            EditText f2 = ViewBindings.findChildViewById(rootView, id);
                            if (f2 != null) {
                                id = ResourceIds.calorieSummaryLayout;
                                // Unlike contentLayout, this ConstraintLayout is found by its own
                                // id among the root's descendants, so it is a different view from
                                // the root.
                                ConstraintLayout summary = ViewBindings.findChildViewById(rootView, id);
                                if (summary != null) {
                                    id = ResourceIds.calorieFirstGroup;
                                    Group g1 = ViewBindings.findChildViewById(rootView, id);
                                    if (g1 != null) {
                                        id = ResourceIds.calorieSecondGroup;
                                        Group g2 = ViewBindings.findChildViewById(rootView, id);
                                        if (g2 != null) {
                                            id = ResourceIds.calorieFirstIcon;
                                            ImageView iconA = ViewBindings.findChildViewById(rootView, id);
                                            if (iconA != null) {
                                                id = ResourceIds.calorieSecondIcon;
                                                ImageView iconB = ViewBindings.findChildViewById(rootView, id);
                                                if (iconB != null) {
                                                    id = ResourceIds.calorieThirdIcon;
                                                    ImageView iconC = ViewBindings.findChildViewById(rootView, id);
                                                    if (iconC != null) {
                                                        id = ResourceIds.calorieFirstLayer;
                                                        // The three Layer lookups run in first, second,
                                                        // third order, matching the order of the
                                                        // constructor's Layer parameters.
                                                        Layer l1 = ViewBindings.findChildViewById(rootView, id);
                                                        if (l1 != null) {
                                                            id = ResourceIds.calorieSecondLayer;
                                                            Layer l2 = ViewBindings.findChildViewById(rootView, id);
                                                            if (l2 != null) {
                                                                id = ResourceIds.calorieThirdLayer;
                                                                Layer l3 = ViewBindings.findChildViewById(rootView, id);
                                                                if (l3 != null) {
                                                                    id = ResourceIds.calorieScrollView;
                                                                    NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
                                                                    if (scroll != null) {
                                                                        id = ResourceIds.calorieToolbar;
                                                                        // The expected type is the androidx.appcompat
                                                                        // Toolbar, so a platform android.widget.Toolbar
                                                                        // declared under this id would fail the cast.
                                                                        Toolbar tb = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tb != null) {
                                                                            id = ResourceIds.calorieTitleText;
                                                                            // The nine TextView lookups from here down to
                                                                            // calorieSummaryText are the easiest to misorder:
                                                                            // each local v1 to v9 lines up with one TextView
                                                                            // parameter of the constructor by position only.
                                                                            TextView v1 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (v1 != null) {
                                                                                id = ResourceIds.calorieSubtitleText;
                                                                                TextView v2 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (v2 != null) {
                                                                                    id = ResourceIds.calorieCaptionText;
                                                                                    TextView v3 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (v3 != null) {
                                                                                        id = ResourceIds.calorieValueText;
                                                                                        TextView v4 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (v4 != null) {
                                                                                            id = ResourceIds.calorieUnitText;
                                                                                            TextView v5 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (v5 != null) {
                                                                                                id = ResourceIds.calorieHintText;
                                                                                                TextView v6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (v6 != null) {
                                                                                                    id = ResourceIds.calorieValidationError;
                                                                                                    TextView v7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (v7 != null) {
                                                                                                        id = ResourceIds.calorieFooterText;
                                                                                                        TextView v8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (v8 != null) {
                                                                                                            id = ResourceIds.calorieSummaryText;
                                                                                                            TextView v9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (v9 != null) {
                                                                                                                id = ResourceIds.calorieDivider;
                                                                                                                // The final lookup expects only a View, so any view
                                                                                                                // type under ResourceIds.calorieDivider passes.
                                                                                                                View divider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (divider != null) {
                                                                                                                    // container is passed twice, first as the root and
                                                                                                                    // then as contentLayout; the other arguments follow
                                                                                                                    // the constructor's parameter order one for one.
                                                                                                                    return new CalorieTrackerBinding(container, save, container, calorie, time, f1, f2, summary, g1, g2, iconA, iconB, iconC, l1, l2, l3, scroll, tb, v1, v2, v3, v4, v5, v6, v7, v8, v9, divider);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName maps the int id to its
        // package:type/entry name, and that name is concatenated after the decoded prefix to build
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "")
                .concat(missingId));
    }
}
