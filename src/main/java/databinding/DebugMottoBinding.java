/*
 * Binds a debug screen showing height, weight and target texts, each paired with a RecyclerView,
 * under a LinearLayout root. bind casts the root and the constructor finds all six views by id.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Views of R.layout.activity_debug_motto. */
public final class DebugMottoBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvWeight;
    @NonNull
    public final TextView tvTarget;
    @NonNull
    public final RecyclerView rvHeight;
    @NonNull
    public final RecyclerView rvWeight;
    @NonNull
    public final RecyclerView rvTarget;

    /**
     * Lookups run once with no presence check. An id not in the layout leaves its field null
     * rather than stopping construction.
     */
    private DebugMottoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvHeight = rootView.findViewById(R.id.tv_height);
        this.tvWeight = rootView.findViewById(R.id.tv_weight);
        this.tvTarget = rootView.findViewById(R.id.tv_target);
        this.rvHeight = rootView.findViewById(R.id.rv_height);
        this.rvWeight = rootView.findViewById(R.id.rv_weight);
        this.rvTarget = rootView.findViewById(R.id.rv_target);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DebugMottoBinding bind(@NonNull View rootView) {
        // Throws ClassCastException when the root is not a LinearLayout.
        return new DebugMottoBinding((LinearLayout) rootView);
    }
}
