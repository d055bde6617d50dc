/*
 * Binds the sixteen views of a layout whose root is a ConstraintLayout, from containers and a
 * scroll view to titles, icons, separators and a constraint barrier. Unlike the inflate-based
 * bindings, it offers only bind, so the caller supplies an already inflated root. bind performs
 * fifteen child lookups in a fixed order, each guarding the next, and reuses the root itself as
 * the footer layout instead of looking that one up. A binding is returned only when every lookup
 * succeeds, so all fields of a returned object are non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

public final class ReportChartBinding implements ViewBinding {
    public final ConstraintLayout chartCard;

    public final FrameLayout chartActionContainer;

    /**
     * Barrier is a View subclass from the ConstraintLayout library, so findChildViewById locates
     * it among the root's children like any other view.
     */
    public final Barrier chartBarrier;

    public final FrameLayout chartContainer;

    /**
     * Always the same object as root, since bind assigns the cast root view here rather than a
     * child.
     */
    public final ConstraintLayout chartFooter;

    public final Space chartSpace;

    public final TextView chartSubtitle;

    public final View chartSeparatorBottom;

    public final View chartSeparatorTop;

    public final TextView chartTitle;

    public final AppCompatTextView chartNote;

    public final ImageView chartIconEnd;

    public final ImageView chartIconStart;

    public final LinearLayout chartDetailsLayout;

    public final NestedScrollView chartScroll;

    public final View chartDivider;

    /**
     * The constraint layout that bind received; chartFooter refers to this same instance.
     */
    private final ConstraintLayout root;

    /**
     * The parameter order differs from the lookup order in bind, so the call in bind must match
     * this signature position by position. Swapping two same-typed views such as chartIconEnd and
     * chartIconStart would compile but bind the wrong views.
     */
    private ReportChartBinding(ConstraintLayout root, ConstraintLayout chartCard,
            FrameLayout chartActionContainer, Barrier chartBarrier, FrameLayout chartContainer,
            ConstraintLayout chartFooter, Space chartSpace, TextView chartSubtitle,
            View chartSeparatorBottom, View chartSeparatorTop, TextView chartTitle,
            AppCompatTextView chartNote, ImageView chartIconEnd, ImageView chartIconStart,
            LinearLayout chartDetailsLayout, NestedScrollView chartScroll, View chartDivider) {
        this.root = root;
        this.chartCard = chartCard;
        this.chartActionContainer = chartActionContainer;
        this.chartBarrier = chartBarrier;
        this.chartContainer = chartContainer;
        this.chartFooter = chartFooter;
        this.chartSpace = chartSpace;
        this.chartSubtitle = chartSubtitle;
        this.chartSeparatorBottom = chartSeparatorBottom;
        this.chartSeparatorTop = chartSeparatorTop;
        this.chartTitle = chartTitle;
        this.chartNote = chartNote;
        this.chartIconEnd = chartIconEnd;
        this.chartIconStart = chartIconStart;
        this.chartDetailsLayout = chartDetailsLayout;
        this.chartScroll = chartScroll;
        this.chartDivider = chartDivider;
    }

    /**
     * The order of the fifteen lookups decides only which view the error reports: the first child
     * that is absent is the one named in the exception.
     */
    public static ReportChartBinding bind(View rootView) {
        int id;
        // Example: with chartContainer, chartDivider and chartCard present but chartSpace absent,
        // the block ends with id equal to ResourceIds.chartSpace, and chartTitle and all later
        // views are never searched.
        missingId: {
            id = ResourceIds.chartContainer;
            FrameLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
            if (chartContainer != null) {
                id = ResourceIds.chartDivider;
                View chartDivider = ViewBindings.findChildViewById(rootView, id);
                if (chartDivider != null) {
                    id = ResourceIds.chartCard;
                    ConstraintLayout chartCard = ViewBindings.findChildViewById(rootView, id);
                    if (chartCard != null) {
                        id = ResourceIds.chartSpace;
                        Space chartSpace = ViewBindings.findChildViewById(rootView, id);
                        if (chartSpace != null) {
                            id = ResourceIds.chartTitle;
                            TextView chartTitle = ViewBindings.findChildViewById(rootView, id);
                            if (chartTitle != null) {
                                id = ResourceIds.chartSubtitle;
                                TextView chartSubtitle = ViewBindings.findChildViewById(rootView, id);
                                if (chartSubtitle != null) {
                                    id = ResourceIds.chartIconStart;
                                    ImageView chartIconStart = ViewBindings.findChildViewById(rootView, id);
                                    if (chartIconStart != null) {
                                        id = ResourceIds.chartIconEnd;
                                        ImageView chartIconEnd = ViewBindings.findChildViewById(rootView, id);
                                        if (chartIconEnd != null) {
                                            // No lookup happens for the footer: the root itself is
                                            // cast and reused, so this step never reaches the
                                            // missing-view exception and leaves id unchanged.
                                            ConstraintLayout chartFooter = (ConstraintLayout) rootView;
                                            id = ResourceIds.chartBarrier;
                                            Barrier chartBarrier = ViewBindings.findChildViewById(rootView, id);
                                            if (chartBarrier != null) {
                                                id = ResourceIds.chartDetailsLayout;
                                                LinearLayout chartDetailsLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (chartDetailsLayout != null) {
                                                    id = ResourceIds.chartScroll;
                                                    NestedScrollView chartScroll = ViewBindings.findChildViewById(rootView, id);
                                                    if (chartScroll != null) {
                                                        id = ResourceIds.chartSeparatorTop;
                                                        View chartSeparatorTop = ViewBindings.findChildViewById(rootView, id);
                                                        if (chartSeparatorTop != null) {
                                                            id = ResourceIds.chartSeparatorBottom;
                                                            View chartSeparatorBottom = ViewBindings.findChildViewById(rootView, id);
                                                            if (chartSeparatorBottom != null) {
                                                                id = ResourceIds.chartNote;
                                                                AppCompatTextView chartNote = ViewBindings.findChildViewById(rootView, id);
                                                                if (chartNote != null) {
                                                                    id = ResourceIds.chartActionContainer;
                                                                    FrameLayout chartActionContainer = ViewBindings.findChildViewById(rootView, id);
                                                                    if (chartActionContainer != null) {
                                                                        // This cast and the footer cast above both need
                                                                        // rootView to be a ConstraintLayout; another root
                                                                        // type throws ClassCastException at the footer cast
                                                                        // before any binding is made.
                                                                        return new ReportChartBinding((ConstraintLayout) rootView, chartCard,
                                                                            chartActionContainer, chartBarrier,
                                                                            chartContainer, chartFooter, chartSpace,
                                                                            chartSubtitle, chartSeparatorBottom,
                                                                            chartSeparatorTop, chartTitle,
                                                                            chartNote, chartIconEnd, chartIconStart,
                                                                            chartDetailsLayout,
                                                                            chartScroll, chartDivider);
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
            // Reached only when one of the nested checks failed; a successful bind has already
            // returned.
            break missingId;
        }
        // The name is read from the root view's resources, which must know the id held in id.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", ""
                ).concat(name));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
