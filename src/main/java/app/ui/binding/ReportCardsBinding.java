/*
 * Collects four card views of the report card types that sit under a LinearLayout root. There is
 * no inflate here, so callers must already hold the root view and pass it to bind. bind checks the
 * cards in a fixed order and returns a binding only when all four are found, so no field of a
 * returned object is null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renrenex.heightincreaseexercise.tallerexercise.fragment.report.ReportBMICardView;
import renrenex.heightincreaseexercise.tallerexercise.fragment.report.ReportHeightCardView;
import renrenex.heightincreaseexercise.tallerexercise.fragment.report.ReportSleepChartCardView;
import renrenex.heightincreaseexercise.tallerexercise.fragment.report.ReportWeightCardView;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

public final class ReportCardsBinding implements ViewBinding {
    public final ReportBMICardView bmiCard;

    public final ReportHeightCardView heightCard;

    public final ReportSleepChartCardView sleepChartCard;

    public final ReportWeightCardView weightCard;

    /**
     * Same object passed to bind, narrowed to LinearLayout and returned by getRoot.
     */
    private final LinearLayout root;

    private ReportCardsBinding(LinearLayout root, ReportBMICardView bmiCard,
            ReportHeightCardView heightCard, ReportSleepChartCardView sleepChartCard,
            ReportWeightCardView weightCard) {
        this.root = root;
        this.bmiCard = bmiCard;
        this.heightCard = heightCard;
        this.sleepChartCard = sleepChartCard;
        this.weightCard = weightCard;
    }

    public static ReportCardsBinding bind(View rootView) {
        int id;
        // Each failed lookup drops out of the nested ifs to the break, and id then identifies the
        // card that was missing. If bmiCard and heightCard are found but sleepChartCard is not,
        // the message carries the name of ResourceIds.sleepChartCard and weightCard is never
        // searched.
        missingId: {
            id = ResourceIds.bmiCard;
            ReportBMICardView bmiCard = ViewBindings.findChildViewById(rootView, id);
            if (bmiCard != null) {
                id = ResourceIds.heightCard;
                ReportHeightCardView heightCard = ViewBindings.findChildViewById(rootView, id);
                if (heightCard != null) {
                    id = ResourceIds.sleepChartCard;
                    ReportSleepChartCardView sleepChartCard = ViewBindings.findChildViewById(rootView, id);
                    if (sleepChartCard != null) {
                        id = ResourceIds.weightCard;
                        ReportWeightCardView weightCard = ViewBindings.findChildViewById(rootView, id);
                        if (weightCard != null) {
                            // Requires rootView to be a LinearLayout; otherwise this cast throws
                            // ClassCastException.
                            return new ReportCardsBinding((LinearLayout) rootView,
                                bmiCard, heightCard,
                                sleepChartCard,
                                weightCard);
                        }
                    }
                }
            }
            break missingId;
        }
        // Ends the method with a NullPointerException; it is the only exit besides the return
        // above.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", ""
                ).concat(name));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
