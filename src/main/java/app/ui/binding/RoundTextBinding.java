/*
 * Binds a small layout with a ConstraintLayout root containing a nested content ConstraintLayout,
 * a DJRoundTextView and an ImageView. inflate builds it from ResourceIds2.roundTextviewLayout and
 * passes the root to bind. bind resolves the three children in order and throws, naming the first
 * missing one, if any is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundTextView;

public final class RoundTextBinding implements ViewBinding {
  /**
   * Found by id as a child, so it is a different object from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DJRoundTextView roundText;

  @NonNull
  public final ImageView iconView;

  private RoundTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull DJRoundTextView roundText,
      @NonNull ImageView iconView) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.roundText = roundText;
    this.iconView = iconView;
  }

  private final ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoundTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(ResourceIds2.roundTextviewLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.roundContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.roundText;
      DJRoundTextView roundText = ViewBindings.findChildViewById(rootView, id);
      if (roundText == null) {
        break missingId;
      }

      id = ResourceIds.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RoundTextBinding((ConstraintLayout) rootView, contentLayout, roundText, iconView);
    }
    // id names the first failing lookup, for example iconView when the content layout and round
    // text were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
