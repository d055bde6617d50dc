/*
 * Binds the workout settings screen: three control blocks for music, weight and speed, plus a
 * level row with its TextView. bind requires all five children and stops with an exception naming
 * the first id it can't find. It wraps each control block as a ViewBinding, so callers reach the
 * block's view through getRoot.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Binding of R.layout.activity_workout_setting. */
public final class ActivityWorkoutSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBinding musicControl;

  @NonNull
  public final ViewBinding weightControl;

  @NonNull
  public final ViewBinding speedControl;

  @NonNull
  public final View levelRow;

  @NonNull
  public final TextView tvLevel;

  private ActivityWorkoutSettingBinding(@NonNull LinearLayout rootView, @NonNull ViewBinding musicControl,
      @NonNull ViewBinding weightControl, @NonNull ViewBinding speedControl, @NonNull View levelRow,
      @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.musicControl = musicControl;
    this.weightControl = weightControl;
    this.speedControl = speedControl;
    this.levelRow = levelRow;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    // For example, it holds weight_control when music_control was found but weight_control was
    // not.
    missingId: {
      id = R.id.music_control;
      View musicControl = ViewBindings.findChildViewById(rootView, id);
      if (musicControl == null) {
        break missingId;
      }
      id = R.id.weight_control;
      View weightControl = ViewBindings.findChildViewById(rootView, id);
      if (weightControl == null) {
        break missingId;
      }
      id = R.id.speed_control;
      View speedControl = ViewBindings.findChildViewById(rootView, id);
      if (speedControl == null) {
        break missingId;
      }
      id = R.id.level_row;
      View levelRow = ViewBindings.findChildViewById(rootView, id);
      if (levelRow == null) {
        break missingId;
      }
      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }
      // ViewBinding has the single abstract method getRoot, so each lambda is a binding whose
      // getRoot returns the found view. Casting the root to LinearLayout throws ClassCastException
      // for any other root type.
      return new ActivityWorkoutSettingBinding((LinearLayout) rootView, () -> musicControl,
          () -> weightControl, () -> speedControl, levelRow, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
