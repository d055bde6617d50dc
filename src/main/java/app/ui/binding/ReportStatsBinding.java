/*
 * Gives typed access to four text views beneath a FrameLayout root. There is no inflate, so
 * callers pass an existing root to bind. bind finds the views in the order statOne, statTwo,
 * statThree, statFour and builds the binding only when all are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

public final class ReportStatsBinding implements ViewBinding {
    public final TextView statFour;

    public final TextView statOne;

    public final TextView statThree;

    public final TextView statTwo;

    private final FrameLayout root;

    private ReportStatsBinding(FrameLayout root, TextView statOne, TextView statTwo,
            TextView statThree, TextView statFour) {
        this.root = root;
        this.statOne = statOne;
        this.statTwo = statTwo;
        this.statThree = statThree;
        this.statFour = statFour;
    }

    public static ReportStatsBinding bind(View rootView) {
        int id;
        missingId: {
            // The first stat is found by ResourceIds.valueLabel rather than an id named after the
            // field, so the layout must use that id for it.
            id = ResourceIds.valueLabel;
            TextView statOne = ViewBindings.findChildViewById(rootView, id);
            if (statOne != null) {
                id = ResourceIds.statTwo;
                TextView statTwo = ViewBindings.findChildViewById(rootView, id);
                if (statTwo != null) {
                    id = ResourceIds.statThree;
                    TextView statThree = ViewBindings.findChildViewById(rootView, id);
                    if (statThree != null) {
                        id = ResourceIds.statFour;
                        TextView statFour = ViewBindings.findChildViewById(rootView, id);
                        if (statFour != null) {
                            // Requires a FrameLayout root; another type fails this cast with
                            // ClassCastException.
                            return new ReportStatsBinding((FrameLayout) rootView,
                                statOne, statTwo, statThree,
                                statFour);
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: a root holding statOne and statTwo but no statThree leaves id at
        // ResourceIds.statThree, which is the name placed in the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", ""
                ).concat(name));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
