/*
 * Provides typed access to a card layout rooted at a ConstraintLayout with two LinearLayout
 * containers, a group, five divider views, a nested content layout and eight text views. There are
 * two ways to create it. inflate builds the views from LayoutIds.resultCardLayout and hands the
 * result to bind, or bind can be called directly on an existing view. bind looks up the seventeen
 * children one after another and returns the binding only if all are present. The first missing
 * child ends the search and produces a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.resources.LayoutIds;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike three of the other bindings in this package, this one also offers inflate, so it can
 * create its own view tree.
 */
public final class ResultCardBinding implements ViewBinding {
    /**
     * This is the card's root as passed to bind or produced by inflate, cast to ConstraintLayout
     * after all children are found.
     */
    private final ConstraintLayout rootView;

    /**
     * This is the first child bind searches for; if it is absent, id still holds
     * ResourceIds.resultCardLeftContainer at the throw.
     */
    @NonNull
    public final LinearLayout leftContainer;

    /**
     * The Group helper is required like any other child and is checked second.
     */
    @NonNull
    public final Group group;

    /**
     * The five divider fields are plain Views. bind checks only that each exists under its id and
     * applies no cast.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    /**
     * This container is looked up right after the three dividers and before the nested content
     * layout.
     */
    @NonNull
    public final LinearLayout bottomContainer;

    /**
     * This ConstraintLayout is nested inside the root ConstraintLayout and found by its own id, so
     * it is a different object from rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The eight text fields are cast to TextView, which also accepts subclasses such as
     * AppCompatTextView.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView footerText;

    /**
     * The bottom and edge dividers are checked only after every text view has been found.
     */
    @NonNull
    public final View bottomDivider;

    /**
     * This is the last child searched; its lookup is the final condition before construction.
     */
    @NonNull
    public final View edgeDivider;

    /**
     * The constructor is private and has seventeen child parameters plus the root; it only stores
     * values bind has already null-checked.
     */
    private ResultCardBinding(@NonNull ConstraintLayout rootView,
                              @NonNull LinearLayout leftContainer,
                              @NonNull Group group,
                              @NonNull View firstDivider,
                              @NonNull View secondDivider,
                              @NonNull View thirdDivider,
                              @NonNull LinearLayout bottomContainer,
                              @NonNull ConstraintLayout contentLayout,
                              @NonNull TextView titleText,
                              @NonNull TextView subtitleText,
                              @NonNull TextView valueText,
                              @NonNull TextView unitText,
                              @NonNull TextView captionText,
                              @NonNull TextView hintText,
                              @NonNull TextView noteText,
                              @NonNull TextView footerText,
                              @NonNull View bottomDivider,
                              @NonNull View edgeDivider) {
        this.rootView = rootView;
        this.leftContainer = leftContainer;
        this.group = group;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.bottomContainer = bottomContainer;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.bottomDivider = bottomDivider;
        this.edgeDivider = edgeDivider;
    }

    @NonNull
    public static ResultCardBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so after any failure it holds the id that returned
        // null.
        int id = ResourceIds.resultCardLeftContainer;
        LinearLayout leftContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (leftContainer != null) {
            id = ResourceIds.resultCardGroup;
            Group group = (Group) ViewBindings.findChildViewById(view, id);
            if (group != null) {
                id = ResourceIds.resultCardFirstDivider;
                View firstDivider = ViewBindings.findChildViewById(view, id);
                if (firstDivider != null) {
                    id = ResourceIds.resultCardSecondDivider;
                    View secondDivider = ViewBindings.findChildViewById(view, id);
                    if (secondDivider != null) {
                        id = ResourceIds.resultCardThirdDivider;
                        View thirdDivider = ViewBindings.findChildViewById(view, id);
                        if (thirdDivider != null) {
                            id = ResourceIds.resultCardBottomContainer;
                            LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (bottomContainer != null) {
                                id = ResourceIds.resultCardContentLayout;
                                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (contentLayout != null) {
                                    // The text views are searched in the order title, subtitle,
                                    // value, unit, caption, hint, note, footer; if one is absent,
                                    // the later ones are not searched.
                                    id = ResourceIds.resultCardTitleText;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (titleText != null) {
                                        id = ResourceIds.resultCardSubtitleText;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (subtitleText != null) {
                                            id = ResourceIds.resultCardValueText;
                                            TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (valueText != null) {
                                                id = ResourceIds.resultCardUnitText;
                                                TextView unitText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (unitText != null) {
                                                    id = ResourceIds.resultCardCaptionText;
                                                    TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (captionText != null) {
                                                        id = ResourceIds.resultCardHintText;
                                                        TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (hintText != null) {
                                                            id = ResourceIds.resultCardNoteText;
                                                            TextView noteText = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (noteText != null) {
                                                                id = ResourceIds.resultCardFooterText;
                                                                TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (footerText != null) {
                                                                    id = ResourceIds.resultCardBottomDivider;
                                                                    View bottomDivider = ViewBindings.findChildViewById(view, id);
                                                                    if (bottomDivider != null) {
                                                                        id = ResourceIds.resultCardEdgeDivider;
                                                                        View edgeDivider = ViewBindings.findChildViewById(view, id);
                                                                        if (edgeDivider != null) {
                                                                            // The root is cast only after all seventeen children
                                                                            // are found, so a wrong root type surfaces as
                                                                            // ClassCastException rather than the missing-view
                                                                            // exception.
                                                                            return new ResultCardBinding((ConstraintLayout) view,
                                                                                    leftContainer,
                                                                                    group,
                                                                                    firstDivider,
                                                                                    secondDivider,
                                                                                    thirdDivider,
                                                                                    bottomContainer,
                                                                                    contentLayout,
                                                                                    titleText,
                                                                                    subtitleText,
                                                                                    valueText,
                                                                                    unitText,
                                                                                    captionText,
                                                                                    hintText,
                                                                                    noteText,
                                                                                    footerText,
                                                                                    bottomDivider,
                                                                                    edgeDivider);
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
        // For example, if unitText is missing, the ten lookups before it succeed, id is
        // ResourceIds.resultCardUnitText, and getResourceName turns it into the name reported. An
        // id that is not a resource makes getResourceName throw Resources.NotFoundException
        // instead.
        String resourceName = view.getResources().getResourceName(id);
        // The message is the decoded prefix with the resource name of the missing child appended.
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }

    @NonNull
    public static ResultCardBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater generate the root's layout
        // params from parent without attaching it. The returned view is therefore the card root
        // itself, which is what bind needs.
        View view = inflater.inflate(LayoutIds.resultCardLayout, parent, false);
        if (attachToParent) {
            // The view is added as parent's last child before bind runs, so a bind failure leaves
            // the view already attached.
            parent.addView(view);
        }
        // bind does the child lookups on the inflated root, so inflate fails in the same way when
        // the layout lacks a required id.
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
