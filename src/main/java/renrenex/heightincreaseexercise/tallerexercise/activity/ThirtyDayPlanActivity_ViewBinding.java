/*
 * Wires three views of a ThirtyDayPlanActivity by id into its fields, and clears them again on
 * unbind. Each lookup is required, so construction fails if the source view lacks one of the ids.
 * unbind nulls the stored target first, so a second call throws IllegalStateException rather than
 * clearing the fields twice.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;

import renrenex.heightincreaseexercise.tallerexercise.R;

import unnamed.BindingUtils;

public class ThirtyDayPlanActivity_ViewBinding implements Unbinder {
    private ThirtyDayPlanActivity target;

    public ThirtyDayPlanActivity_ViewBinding(ThirtyDayPlanActivity target, View source) {
        this.target = target;

        // The quoted field description is passed along with each id so that BindingUtils can name
        // the field in its failure message.
        target.planRecyclerView = BindingUtils.findRequiredViewAsType(source, R.id.plans_recycler_view, "field 'planRecyclerView'", RecyclerView.class);
        target.viewStub = BindingUtils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
        target.appBarLayout = BindingUtils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        ThirtyDayPlanActivity target = this.target;
        // A null target means unbind already ran, because this is the only place that clears it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.planRecyclerView = null;
        target.viewStub = null;
        target.appBarLayout = null;
    }
}
