/*
 * Wraps an already inflated icon label view, whose root is a DJRoundConstraintLayout, with typed
 * fields for three AppCompatImageView children and one TextView. With no inflate method here,
 * callers inflate the layout themselves and pass its root to bind. bind fills every field or
 * throws naming the first child id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconLabelBinding implements ViewBinding {
  /**
   * Kept as the concrete root type so getRoot returns a DJRoundConstraintLayout without a cast at
   * call sites.
   */
  private final DJRoundConstraintLayout rootView;

  public final AppCompatImageView appCompatImageView;

  public final AppCompatImageView secondAppCompatImageView;

  public final AppCompatImageView thirdAppCompatImageView;

  public final TextView textView;

  /**
   * Private; only bind constructs it, after confirming all four children are non-null.
   */
  private IconLabelBinding(DJRoundConstraintLayout rootView, AppCompatImageView appCompatImageView,
      AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, TextView textView) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.secondAppCompatImageView = appCompatImageView2;
    this.thirdAppCompatImageView = appCompatImageView3;
    this.textView = textView;
  }

  @NonNull
  public DJRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLabelBinding bind(@NonNull View rootView) {
    // Lookups follow field order, with i updated before each one. If only the third image view is
    // missing, the first two checks pass, i ends at iconLabelThirdAppCompatImageView, and the
    // exception names it.
    int i = ResourceIds.iconLabelAppCompatImageView;
    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
    if (appCompatImageView != null) {
      i = ResourceIds.iconLabelSecondAppCompatImageView;
      AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
      if (appCompatImageView2 != null) {
        i = ResourceIds.iconLabelThirdAppCompatImageView;
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
        if (appCompatImageView3 != null) {
          i = ResourceIds.iconLabelTextView;
          TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
          if (textView != null) {
            // findChildViewById never returns the root itself, so the root comes from a cast; a
            // root of another type throws ClassCastException here.
            return new IconLabelBinding((DJRoundConstraintLayout) rootView, appCompatImageView, appCompatImageView2, appCompatImageView3, textView);
          }
        }
      }
    }
    // getResourceName converts the failed id into its full resource name for the message, and
    // throws Resources.NotFoundException if i is not a known id.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
