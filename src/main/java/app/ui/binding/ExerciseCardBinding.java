/*
 * Binds a card layout with a ConstraintLayout root, pulling seven named descendants by ResourceIds
 * in order and storing them, with the root, in final fields. container is not looked up; it is the
 * root itself, so it and getRoot return the same view. A missing descendant aborts bind with a
 * NullPointerException that names its resource. A view that is found but has the wrong class fails
 * with ClassCastException instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExerciseCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Layer is a ConstraintLayout helper but still a View, which is why the generic lookup can
   * return it.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView text;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * Both panels share the DJRoundConstraintLayout type, so only argument order in bind keeps
   * firstPanel and secondPanel apart.
   */
  @NonNull
  public final DJRoundConstraintLayout firstPanel;

  @NonNull
  public final DJRoundConstraintLayout secondPanel;

  private ExerciseCardBinding(@NonNull ConstraintLayout rootView, @NonNull Layer layer,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout container, @NonNull TextView text,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText,
      @NonNull DJRoundConstraintLayout firstPanel, @NonNull DJRoundConstraintLayout secondPanel) {
    this.rootView = rootView;
    this.layer = layer;
    this.image = image;
    this.container = container;
    this.text = text;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseCardBinding bind(@NonNull View view) {
    // Holds the id of the lookup in progress. It is read after the block only when a lookup
    // failed.
    int id;
    missingId: {
      id = ResourceIds.cardLayer;
      Layer layer = ViewBindings.findChildViewById(view, id);
      if (layer == null) {
        break missingId;
      }

      id = ResourceIds.cardImage;
      AppCompatImageView image = ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      // The cast sits between the image and text lookups, so a missing layer or image is reported
      // before a wrong root type would be.
      ConstraintLayout container = (ConstraintLayout) view;

      id = ResourceIds.cardText;
      TextView text = ViewBindings.findChildViewById(view, id);
      if (text == null) {
        break missingId;
      }

      id = ResourceIds.cardPrimaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(view, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ResourceIds.cardSecondaryText;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(view, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = ResourceIds.cardFirstPanel;
      DJRoundConstraintLayout firstPanel = ViewBindings.findChildViewById(view, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = ResourceIds.cardSecondPanel;
      DJRoundConstraintLayout secondPanel = ViewBindings.findChildViewById(view, id);
      if (secondPanel == null) {
        break missingId;
      }

      // The same root object is passed for both rootView and container.
      return new ExerciseCardBinding((ConstraintLayout) view, layer, image, container, text,
          primaryText, secondaryText, firstPanel, secondPanel);
    }
    // Reached when a required child view is missing.
    String missingId = view.getResources().getResourceName(id);
    // If every view but the last is present, id is still ResourceIds.cardSecondPanel here, and the
    // message ends with that resource's full name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
