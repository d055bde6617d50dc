/*
 * Binds a rounded badge item with a badge label, a rounded inner layout, three icons, three rows
 * and three labels, and offers inflate to create and bind the item in one call. inflate inflates
 * the item detached, optionally attaches it to the parent, then calls bind. bind looks up each
 * child by id and either builds the holder or throws, naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundLinearLayout;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundTextView;

/**
 * Only bind constructs it, so all eleven view fields plus the root are non-null on every instance.
 */
public final class RoundBadgeItemBinding implements ViewBinding {
  /**
   * The view given to bind, cast to the rounded constraint layout type and returned by getRoot.
   */
  @NonNull
  private final DJRoundConstraintLayout root;

  @NonNull
  public final DJRoundTextView badgeText;

  @NonNull
  public final DJRoundLinearLayout roundLayout;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  private RoundBadgeItemBinding(@NonNull DJRoundConstraintLayout root,
      @NonNull DJRoundTextView badgeText, @NonNull DJRoundLinearLayout roundLayout,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView labelThree) {
    this.root = root;
    this.badgeText = badgeText;
    this.roundLayout = roundLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public DJRoundConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up the badge text and rounded layout first, then the icons, rows and labels in that
   * order; the first null breaks out with id still set to that view's id.
   */
  @NonNull
  public static RoundBadgeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.roundBadgeText;
      DJRoundTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ResourceIds.roundBadgeLayout;
      DJRoundLinearLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = ResourceIds.roundBadgeIconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      // For example, if this lookup returns null, id holds roundBadgeIconTwo at the break and the
      // message carries its resource name.
      id = ResourceIds.roundBadgeIconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = ResourceIds.roundBadgeIconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = ResourceIds.roundBadgeRowOne;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = ResourceIds.roundBadgeRowTwo;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = ResourceIds.roundBadgeRowThree;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = ResourceIds.roundBadgeLabelOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ResourceIds.roundBadgeLabelTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ResourceIds.roundBadgeLabelThree;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // Casting the root is the last step, so an item root of a different class causes
      // ClassCastException here instead of the missing-view error.
      return new RoundBadgeItemBinding((DJRoundConstraintLayout) rootView, badgeText, roundLayout,
          iconOne, iconTwo, iconThree, rowOne, rowTwo, rowThree, labelOne, labelTwo, labelThree);
    }
    // Only a break reaches this, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the decoded prefix plus that resource name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static RoundBadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item root rather than the parent, while a given
    // parent still provides layout parameters.
    View root = inflater.inflate(LayoutIds.roundBadgeItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The item is bound after attaching, so a failed lookup throws with the view already in
    // parent.
    return bind(root);
  }
}
