/*
 * Wraps the coach card's root LinearLayout and looks up its two coach images once, when bound, so
 * callers read them as fields. bind casts the given view, so it throws ClassCastException when the
 * root is not a LinearLayout.
 */
package nm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** The views of the coach card (layout coach_select_card). */
public final class CoachSelectBinding implements ViewBinding {
  private final LinearLayout root;
  @NonNull public final ImageView ivCoachFirst;
  @NonNull public final ImageView ivCoachSecond;

  private CoachSelectBinding(LinearLayout root) {
    this.root = root;
    this.ivCoachFirst = root.findViewById(R.id.iv_coach_first);
    this.ivCoachSecond = root.findViewById(R.id.iv_coach_second);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoachSelectBinding bind(@NonNull View view) {
    return new CoachSelectBinding((LinearLayout) view);
  }
}
