/*
 * Binds a list item whose root is a DJRoundConstraintLayout holding an image and a title. inflate
 * builds the item from LayoutIds.imageTitleItem and then runs bind on it, so both entry points end
 * in the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;
import res.LayoutIds;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTitleItemBinding implements ViewBinding {
  @NonNull
  private final DJRoundConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView title;

  private ImageTitleItemBinding(@NonNull DJRoundConstraintLayout rootView,
      @NonNull ImageView image, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public DJRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTitleItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ResourceIds.itemImage;
      ImageView image = ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.itemTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      // The cast limits bind to layouts whose root is a DJRoundConstraintLayout; any other root
      // raises ClassCastException.
      return new ImageTitleItemBinding((DJRoundConstraintLayout) view, image, title);
    }
    // Reached when a required child view is missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

  @NonNull
  public static ImageTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params, while
    // attachment is left to the flag below.
    View root = inflater.inflate(LayoutIds.imageTitleItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root whether or not it was attached; getRoot on the result returns this
    // same root.
    return bind(root);
  }
}
