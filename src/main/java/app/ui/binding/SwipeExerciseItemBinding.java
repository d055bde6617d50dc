/*
 * Binds an exercise list item whose root is a SwipeMenuLayout. It exposes seventeen child views
 * found by id and also stores the root a second time in the swipeMenuLayout field. inflate builds
 * the item from ResourceIds2.swipeExerciseItem against a parent, optionally attaches it, and
 * passes the new root to bind. bind checks each child in a fixed order and either returns an
 * instance with all fields set or throws with the resource name of the first child missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.cytevex.widget.ActionPlayView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;
import renrenex.heightincreaseexercise.tallerexercise.views.SwipeMenuLayout;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundImageView;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwipeExerciseItemBinding implements ViewBinding {
  /**
   * The SwipeMenuLayout passed to bind; getRoot returns it typed, so callers need no cast.
   */
  private final SwipeMenuLayout rootView;

  public final AppCompatTextView appCompatTextView;

  public final TextView textView;

  public final DJRoundView roundView;

  public final DJRoundView secondRoundView;

  public final FrameLayout frameLayout;

  public final DJRoundImageView roundImageView;

  public final LinearLayout linearLayout;

  public final View view;

  public final FrameLayout secondFrameLayout;

  public final DJRoundImageView secondRoundImageView;

  public final ActionPlayView actionPlayView;

  public final LinearLayout secondLinearLayout;

  public final FrameLayout thirdFrameLayout;

  public final LinearLayout thirdLinearLayout;

  public final ConstraintLayout constraintLayout;

  public final ImageView imageView;

  /**
   * Holds the same object as rootView, not a separate child: bind fills it by casting the root,
   * since a root cannot be found by id among its own children.
   */
  public final SwipeMenuLayout swipeMenuLayout;

  public final ImageView secondImageView;

  /**
   * Arguments are positional with many repeated types: three FrameLayouts, three LinearLayouts,
   * two DJRoundViews, two DJRoundImageViews and two ImageViews. A swap between same-typed
   * arguments in bind compiles but wires the wrong view to a field.
   */
  private SwipeExerciseItemBinding(SwipeMenuLayout rootView, AppCompatTextView appCompatTextView,
      TextView textView, DJRoundView dJRoundView, DJRoundView dJRoundView2, FrameLayout frameLayout,
      DJRoundImageView dJRoundImageView, LinearLayout linearLayout, View view, FrameLayout frameLayout2,
      DJRoundImageView dJRoundImageView2, ActionPlayView actionPlayView, LinearLayout linearLayout2,
      FrameLayout frameLayout3, LinearLayout linearLayout3, ConstraintLayout constraintLayout,
      ImageView imageView, SwipeMenuLayout swipeMenuLayout, ImageView imageView2) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.textView = textView;
    this.roundView = dJRoundView;
    this.secondRoundView = dJRoundView2;
    this.frameLayout = frameLayout;
    this.roundImageView = dJRoundImageView;
    this.linearLayout = linearLayout;
    this.view = view;
    this.secondFrameLayout = frameLayout2;
    this.secondRoundImageView = dJRoundImageView2;
    this.actionPlayView = actionPlayView;
    this.secondLinearLayout = linearLayout2;
    this.thirdFrameLayout = frameLayout3;
    this.thirdLinearLayout = linearLayout3;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.swipeMenuLayout = swipeMenuLayout;
    this.secondImageView = imageView2;
  }

  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeExerciseItemBinding bind(@NonNull View rootView) {
    // Declared up front because it is assigned inside the combined condition further down, not in
    // its own statement.
    View view;
    // As each check passes, i moves to the next id, so after a failure it names the missing view.
    // With the first three present and swipeExerciseItemSecondRoundView absent, i stays at that id
    // and the exception reports it.
    int i = ResourceIds.swipeExerciseItemAppCompatTextView;
    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
    if (appCompatTextView != null) {
      i = ResourceIds.swipeExerciseItemTextView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (textView != null) {
        i = ResourceIds.swipeExerciseItemRoundView;
        DJRoundView dJRoundView = (DJRoundView) ViewBindings.findChildViewById(rootView, i);
        if (dJRoundView != null) {
          i = ResourceIds.swipeExerciseItemSecondRoundView;
          DJRoundView dJRoundView2 = (DJRoundView) ViewBindings.findChildViewById(rootView, i);
          if (dJRoundView2 != null) {
            i = ResourceIds.swipeExerciseItemFrameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
            if (frameLayout != null) {
              i = ResourceIds.swipeExerciseItemRoundImageView;
              DJRoundImageView dJRoundImageView = (DJRoundImageView) ViewBindings.findChildViewById(rootView, i);
              if (dJRoundImageView != null) {
                i = ResourceIds.swipeExerciseItemLinearLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                // Two checks share this condition. If linearLayout is null, the && short-circuits
                // before the inner assignment and i still holds swipeExerciseItemLinearLayout.
                // Otherwise i is set to swipeExerciseItemView inside the expression before that
                // lookup, so a missing plain View is reported under its own id. The effect matches
                // the separate nested form used elsewhere.
                if (linearLayout != null && (view = ViewBindings.findChildViewById(rootView, (i = ResourceIds.swipeExerciseItemView))) != null) {
                  i = ResourceIds.swipeExerciseItemSecondFrameLayout;
                  FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                  if (frameLayout2 != null) {
                    i = ResourceIds.swipeExerciseItemSecondRoundImageView;
                    DJRoundImageView dJRoundImageView2 = (DJRoundImageView) ViewBindings.findChildViewById(rootView, i);
                    if (dJRoundImageView2 != null) {
                      i = ResourceIds.swipeExerciseItemActionPlayView;
                      ActionPlayView actionPlayView = (ActionPlayView) ViewBindings.findChildViewById(rootView, i);
                      if (actionPlayView != null) {
                        i = ResourceIds.swipeExerciseItemSecondLinearLayout;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                        if (linearLayout2 != null) {
                          i = ResourceIds.swipeExerciseItemThirdFrameLayout;
                          FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                          if (frameLayout3 != null) {
                            i = ResourceIds.swipeExerciseItemThirdLinearLayout;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                            if (linearLayout3 != null) {
                              i = ResourceIds.swipeExerciseItemConstraintLayout;
                              ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                              if (constraintLayout != null) {
                                i = ResourceIds.swipeExerciseItemImageView;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                if (imageView != null) {
                                  // Not a lookup, so i is left unchanged and the failure message
                                  // is unaffected. A root that is not a SwipeMenuLayout throws
                                  // ClassCastException here, after sixteen children have already
                                  // been found.
                                  SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;
                                  i = ResourceIds.swipeExerciseItemSecondImageView;
                                  ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                  if (imageView2 != null) {
                                    // The root is cast again here and passed twice, once as
                                    // rootView and once as swipeMenuLayout, so both fields
                                    // reference one object.
                                    return new SwipeExerciseItemBinding((SwipeMenuLayout) rootView, appCompatTextView, textView, dJRoundView, dJRoundView2, frameLayout, dJRoundImageView, linearLayout, view, frameLayout2, dJRoundImageView2, actionPlayView, linearLayout2, frameLayout3, linearLayout3, constraintLayout, imageView, swipeMenuLayout, imageView2);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only reached after a null lookup; the resource name of the id left in i is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

  @NonNull
  public static SwipeExerciseItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params without adding the view. This
    // matters for list items, which are usually added by their container rather than here.
    View root = inflater.inflate(ResourceIds2.swipeExerciseItem, parent, false);
    if (attachToParent) {
      // Only when the caller asks; the parent must then be non-null, and the same root that was
      // added is what bind receives below.
      parent.addView(root);
    }
    return bind(root);
  }
}
