/*
 * Holds the views of a debug layout with three date fields, a workout-count field and an add
 * button, all under a LinearLayout root. The private constructor looks up each field once, and
 * callers reach it only through bind, which casts the given view.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Views of R.layout.activity_debug_day_streak. */
public final class ActivityDebugDayStreakBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final EditText tvYear;
    @NonNull
    public final EditText tvMonth;
    @NonNull
    public final EditText tvDay;
    @NonNull
    public final EditText tvWorkoutCount;
    @NonNull
    public final Button btnAdd;

    /**
     * Each field is found with findViewById, which searches the root and its descendants. A view
     * missing from the layout leaves its field null rather than failing here.
     */
    private ActivityDebugDayStreakBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvYear = rootView.findViewById(R.id.tv_year);
        this.tvMonth = rootView.findViewById(R.id.tv_month);
        this.tvDay = rootView.findViewById(R.id.tv_day);
        this.tvWorkoutCount = rootView.findViewById(R.id.tv_workout_count);
        this.btnAdd = rootView.findViewById(R.id.btn_add);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebugDayStreakBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new ActivityDebugDayStreakBinding((LinearLayout) rootView);
    }
}
