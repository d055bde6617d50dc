/*
 * Holds typed references to the views of one promote-card layout whose root is a RelativeLayout.
 * inflate builds the layout from ResourceIds2.carView and passes its root to bind. bind can also
 * take a view inflated elsewhere; it looks up seven children by id in a fixed order and hands them
 * to the private constructor. bind either returns a binding with every public field set or throws,
 * so no field is ever null after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import com.cytevex.widget.bmi.BMIView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;
import renrenex.heightincreaseexercise.tallerexercise.views.BMIPromoteCard;

public final class BmiPromoteBinding implements ViewBinding {
  @NonNull
  public final BMIPromoteCard promoteCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BMIView bmiView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView descriptionText;

  private BmiPromoteBinding(@NonNull RelativeLayout rootView,
      @NonNull BMIPromoteCard promoteCard, @NonNull TextView titleText, @NonNull BMIView bmiView,
      @NonNull TextView valueText, @NonNull AppCompatTextView actionText,
      @NonNull TextView labelText, @NonNull TextView descriptionText) {
    this.root = rootView;
    this.promoteCard = promoteCard;
    this.titleText = titleText;
    this.bmiView = bmiView;
    this.valueText = valueText;
    this.actionText = actionText;
    this.labelText = labelText;
    this.descriptionText = descriptionText;
  }

  private final RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BmiPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters; attaching happens below only
    // when asked. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(ResourceIds2.carView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmiPromoteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this block, id names the first missing view; the order of the steps decides which id is
    // reported when several are missing.
    missingId: {
      id = ResourceIds.promoteCard;
      // findChildViewById searches the root's children and their subtrees, not the root itself; a
      // view of another class with this id throws ClassCastException at this assignment instead of
      // breaking.
      BMIPromoteCard promoteCard = ViewBindings.findChildViewById(rootView, id);
      if (promoteCard == null) {
        break missingId;
      }

      id = ResourceIds.bmiTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.bmiView;
      BMIView bmiView = ViewBindings.findChildViewById(rootView, id);
      if (bmiView == null) {
        break missingId;
      }

      id = ResourceIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new BmiPromoteBinding((RelativeLayout) rootView, promoteCard, titleText, bmiView,
          valueText, actionText, labelText, descriptionText);
    }
    // Reached only through a break; for example, a layout lacking bmiView puts the resource name
    // of ResourceIds.bmiView after the decoded prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
