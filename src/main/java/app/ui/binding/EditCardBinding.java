/*
 * Gives typed access to the eight children of the edit card layout: three ImageViews, an EditText,
 * three TextViews and a DJRoundConstraintLayout. bind looks them up one at a time in field order
 * beneath the given root and builds an instance only when all eight are present; otherwise it
 * throws with the resource name of the first absent view. inflate puts the layout's views directly
 * into a caller-supplied parent and binds against that parent, so the root held here is the
 * parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;

import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditCardBinding implements ViewBinding {
  /**
   * Typed only as View because it is whichever view was passed to bind, which after inflate is the
   * caller's parent.
   */
  private final View rootView;

  @Override
  public View getRoot() {
      return rootView;
  }

  public final ImageView imageView;

  public final EditText editText;

  public final ImageView secondImageView;

  public final TextView textView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final ImageView thirdImageView;

  /**
   * A child found by id like the other fields, not the root; the root itself stays a plain View.
   */
  public final DJRoundConstraintLayout roundConstraintLayout;

  /**
   * Private; bind is the only caller and passes the eight views in the same order the fields are
   * declared.
   */
  private EditCardBinding(View rootView, ImageView imageView, EditText editText, ImageView imageView2,
      TextView textView, TextView textView2, TextView textView3, ImageView imageView3,
      DJRoundConstraintLayout dJRoundConstraintLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.editText = editText;
    this.secondImageView = imageView2;
    this.textView = textView;
    this.secondTextView = textView2;
    this.thirdTextView = textView3;
    this.thirdImageView = imageView3;
    this.roundConstraintLayout = dJRoundConstraintLayout;
  }

  @NonNull
  public static EditCardBinding bind(@NonNull View rootView) {
    // Each level of nesting handles one view, and the id is written to i before its lookup, so a
    // failure at the nth check leaves i at the nth id. For example, with the first six views
    // present and editCardThirdImageView absent, the seventh check fails and the message ends with
    // that view's resource name.
    int i = ResourceIds.editCardImageView;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
    if (imageView != null) {
      i = ResourceIds.editCardEditText;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, i);
      if (editText != null) {
        i = ResourceIds.editCardSecondImageView;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView2 != null) {
          i = ResourceIds.editCardTextView;
          TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
          if (textView != null) {
            i = ResourceIds.editCardSecondTextView;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
              i = ResourceIds.editCardThirdTextView;
              TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
              if (textView3 != null) {
                i = ResourceIds.editCardThirdImageView;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView3 != null) {
                  i = ResourceIds.editCardRoundConstraintLayout;
                  // The cast throws ClassCastException rather than returning null if the view with
                  // this id is of another type.
                  DJRoundConstraintLayout dJRoundConstraintLayout = (DJRoundConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                  if (dJRoundConstraintLayout != null) {
                    return new EditCardBinding(rootView, imageView, editText, imageView2, textView, textView2, textView3, imageView3, dJRoundConstraintLayout);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only reached when some lookup returned null. getResourceName throws
    // Resources.NotFoundException instead if i is not a known id.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

  // Inflates straight into the parent and binds to the parent itself.
  @NonNull
  public static EditCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      // A null parent fails here, before inflation, so no views are added to anything.
      throw new NullPointerException(StringDecoder.decode("", ""));
    }
    // The inflated views become children of parent, so every lookup in bind runs against parent's
    // subtree.
    inflater.inflate(ResourceIds2.editCard, parent);
    return bind(parent);
  }
}
