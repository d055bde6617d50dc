/*
 * Binds three text views under a ConstraintLayout root. inflate creates LayoutIds.reportHeader and
 * hands it to bind, which fills firstLabel, secondLabel and thirdLabel in that order and throws on
 * the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resource.LayoutIds;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

public final class ReportHeaderBinding implements ViewBinding {
    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    private final ConstraintLayout root;

    private ReportHeaderBinding(ConstraintLayout root, TextView firstLabel, TextView secondLabel,
            TextView thirdLabel) {
        this.root = root;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    public static ReportHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel != null) {
                // secondLabel is looked up with ResourceIds.valueLabel, the same id
                // ReportStatsBinding uses for statOne; the layout must contain a child with that
                // id.
                id = ResourceIds.valueLabel;
                TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
                if (secondLabel != null) {
                    id = ResourceIds.thirdLabel;
                    TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
                    if (thirdLabel != null) {
                        // rootView must be a ConstraintLayout, otherwise this cast throws
                        // ClassCastException.
                        return new ReportHeaderBinding((ConstraintLayout) rootView,
                            firstLabel, secondLabel, thirdLabel);
                    }
                }
            }
            break missingId;
        }
        // id still holds the resource of the first missing label when this line runs.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", ""
                ).concat(name));
    }

    /**
     * When attachToParent is true, parent must be non-null so that addView can run.
     */
    public static ReportHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int id = LayoutIds.reportHeader;
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
