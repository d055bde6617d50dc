/*
 * Binds a list-style item layout with five images, five row containers, five labels and two more
 * text views, and can also inflate that layout itself. inflate creates the item without attaching
 * it, optionally adds it to the parent, then passes the new root to bind. bind finds every child
 * by id, stops at the first missing one and throws with its name. Otherwise it wraps them all,
 * with the root cast to DJRoundConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;

import app.resources.LayoutIds;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

/**
 * Instances are created only by bind, and only when all seventeen child views were found.
 */
public final class ImageRowItemBinding implements ViewBinding {
  /**
   * The inflated item root itself; getRoot returns it, typed as the rounded constraint layout.
   */
  @NonNull
  private final DJRoundConstraintLayout root;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  /**
   * The only child declared as a plain TextView rather than AppCompatTextView. Because the lookup
   * result is assigned to the declared type, a view of an unrelated class under this id would fail
   * with ClassCastException.
   */
  @NonNull
  public final TextView plainText;

  @NonNull
  public final AppCompatTextView lastText;

  private ImageRowItemBinding(@NonNull DJRoundConstraintLayout root, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull ImageView imageFive, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
      @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
      @NonNull AppCompatTextView textFive, @NonNull TextView plainText,
      @NonNull AppCompatTextView lastText) {
    this.root = root;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.plainText = plainText;
    this.lastText = lastText;
  }

  @Override
  @NonNull
  public DJRoundConstraintLayout getRoot() {
    return root;
  }

  /**
   * Lookups run through the images first, then the rows, then the labels, then plainText and
   * lastText; the first null ends the block with id left on that view.
   */
  @NonNull
  public static ImageRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup; if, say, rowThree is absent, the break leaves id as
      // imageRowRowThree, which the error path reports.
      id = ResourceIds.imageRowImageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.imageRowImageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.imageRowImageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ResourceIds.imageRowImageFour;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = ResourceIds.imageRowImageFive;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = ResourceIds.imageRowRowOne;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = ResourceIds.imageRowRowTwo;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = ResourceIds.imageRowRowThree;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = ResourceIds.imageRowRowFour;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = ResourceIds.imageRowRowFive;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = ResourceIds.imageRowTextOne;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.imageRowTextTwo;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.imageRowTextThree;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds.imageRowTextFour;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ResourceIds.imageRowTextFive;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = ResourceIds.imageRowPlainText;
      TextView plainText = ViewBindings.findChildViewById(rootView, id);
      if (plainText == null) {
        break missingId;
      }

      id = ResourceIds.imageRowLastText;
      AppCompatTextView lastText = ViewBindings.findChildViewById(rootView, id);
      if (lastText == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ImageRowItemBinding((DJRoundConstraintLayout) rootView, imageOne, imageTwo, imageThree, imageFour, imageFive, rowOne, rowTwo, rowThree, rowFour, rowFive, textOne, textTwo, textThree, textFour, textFive, plainText, lastText);
    }
    // Only reached through a break: converts the failing id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the decoded prefix followed by that name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static ImageRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the item root, not the
    // parent; a non-null parent still supplies layout parameters for the item.
    View root = inflater.inflate(LayoutIds.imageRowItem, parent, false);
    if (attachToParent) {
      // Adds the item as the parent's last child, before any view is looked up.
      parent.addView(root);
    }
    // bind runs on the item root in both cases, so a missing child throws after the view may
    // already have been added to parent.
    return bind(root);
  }
}
