/*
 * Binds a detail screen layout whose root is a ConstraintLayout to typed fields. The static bind
 * method looks up each required descendant by its ResourceIds value in a fixed order, then hands
 * the results to the private constructor, which stores them in final fields that callers read
 * directly. If any lookup returns null, control leaves the labeled block and bind throws a
 * NullPointerException naming the resource of the first missing view, so a binding either holds
 * every view or is never created. The root must be a ConstraintLayout, since bind casts it twice.
 * contentLayout is that same root object, not a separate child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import renrenex.heightincreaseexercise.tallerexercise.views.ImmersiveView;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding implements ViewBinding {
  /**
   * The view passed to bind. getRoot exposes it, and contentLayout refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final Space topSpaceOne;

  @NonNull
  public final Space topSpaceTwo;

  @NonNull
  public final Space topSpaceThree;

  @NonNull
  public final Space topSpaceFour;

  @NonNull
  public final ImmersiveView immersiveView;

  /**
   * Not found by id: bind assigns the root view itself here, so contentLayout and getRoot() are
   * the same reference for every bound instance.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Space bottomSpaceOne;

  @NonNull
  public final Space bottomSpaceTwo;

  @NonNull
  public final Space bottomSpaceThree;

  @NonNull
  public final Space bottomSpaceFour;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final AppCompatTextView seventhText;

  /**
   * Private, so instances come only from bind. It stores references without checking them and
   * relies on bind having rejected every null first.
   */
  private DetailScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView firstText,
      @NonNull ConstraintLayout topLayout, @NonNull Space topSpaceOne, @NonNull Space topSpaceTwo,
      @NonNull Space topSpaceThree, @NonNull Space topSpaceFour, @NonNull ImmersiveView immersiveView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView secondText,
      @NonNull View backgroundView, @NonNull LottieAnimationView lottieView,
      @NonNull ConstraintLayout bottomLayout, @NonNull Space bottomSpaceOne, @NonNull Space bottomSpaceTwo,
      @NonNull Space bottomSpaceThree, @NonNull Space bottomSpaceFour, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
      @NonNull AppCompatTextView fifthText, @NonNull AppCompatTextView sixthText,
      @NonNull AppCompatTextView seventhText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.topLayout = topLayout;
    this.topSpaceOne = topSpaceOne;
    this.topSpaceTwo = topSpaceTwo;
    this.topSpaceThree = topSpaceThree;
    this.topSpaceFour = topSpaceFour;
    this.immersiveView = immersiveView;
    this.contentLayout = contentLayout;
    this.secondText = secondText;
    this.backgroundView = backgroundView;
    this.lottieView = lottieView;
    this.bottomLayout = bottomLayout;
    this.bottomSpaceOne = bottomSpaceOne;
    this.bottomSpaceTwo = bottomSpaceTwo;
    this.bottomSpaceThree = bottomSpaceThree;
    this.bottomSpaceFour = bottomSpaceFour;
    this.image = image;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  /**
   * Returns the view given to bind, typed as ConstraintLayout, which is what the ViewBinding
   * interface asks for.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View view) {
    int id;
    // Labeled block that gives every failed lookup one shared exit. The block completes normally
    // only through the return at its end.
    missingId: {
      id = ResourceIds.detailFirstText;
      // findChildViewById searches below view, skipping view itself, and returns null when no
      // descendant has the id. Its generic return type means a view with the right id but the
      // wrong class fails here with ClassCastException, not with the NullPointerException below.
      AppCompatTextView firstText = ViewBindings.findChildViewById(view, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.detailTopLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(view, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailTopSpaceOne;
      Space topSpaceOne = ViewBindings.findChildViewById(view, id);
      if (topSpaceOne == null) {
        break missingId;
      }

      id = ResourceIds.detailTopSpaceTwo;
      Space topSpaceTwo = ViewBindings.findChildViewById(view, id);
      if (topSpaceTwo == null) {
        break missingId;
      }

      id = ResourceIds.detailTopSpaceThree;
      Space topSpaceThree = ViewBindings.findChildViewById(view, id);
      if (topSpaceThree == null) {
        break missingId;
      }

      id = ResourceIds.detailTopSpaceFour;
      Space topSpaceFour = ViewBindings.findChildViewById(view, id);
      if (topSpaceFour == null) {
        break missingId;
      }

      id = ResourceIds.detailImmersiveView;
      // ImmersiveView comes from the app's own views package but is located exactly like the
      // platform widgets. bind does nothing to set it up.
      ImmersiveView immersiveView = ViewBindings.findChildViewById(view, id);
      if (immersiveView == null) {
        break missingId;
      }

      // The root is cast here, after seven lookups. A root that is not a ConstraintLayout but also
      // lacks one of those earlier children reports the missing child, not a ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) view;

      id = ResourceIds.detailSecondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(view, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.detailBackgroundView;
      View backgroundView = ViewBindings.findChildViewById(view, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = ResourceIds.detailLottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(view, id);
      if (lottieView == null) {
        break missingId;
      }

      id = ResourceIds.detailBottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(view, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailBottomSpaceOne;
      Space bottomSpaceOne = ViewBindings.findChildViewById(view, id);
      if (bottomSpaceOne == null) {
        break missingId;
      }

      id = ResourceIds.detailBottomSpaceTwo;
      Space bottomSpaceTwo = ViewBindings.findChildViewById(view, id);
      if (bottomSpaceTwo == null) {
        break missingId;
      }

      id = ResourceIds.detailBottomSpaceThree;
      Space bottomSpaceThree = ViewBindings.findChildViewById(view, id);
      if (bottomSpaceThree == null) {
        break missingId;
      }

      id = ResourceIds.detailBottomSpaceFour;
      Space bottomSpaceFour = ViewBindings.findChildViewById(view, id);
      if (bottomSpaceFour == null) {
        break missingId;
      }

      id = ResourceIds.detailImage;
      AppCompatImageView image = ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.detailThirdText;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(view, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ResourceIds.detailFourthText;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(view, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ResourceIds.detailFifthText;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(view, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ResourceIds.detailSixthText;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(view, id);
      if (sixthText == null) {
        break missingId;
      }

      id = ResourceIds.detailSeventhText;
      AppCompatTextView seventhText = ViewBindings.findChildViewById(view, id);
      if (seventhText == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. Argument order must match the
      // constructor, because several neighbours share a type (four Space values in a row), and
      // swapping them would still compile.
      return new DetailScreenBinding((ConstraintLayout) view, firstText, topLayout, topSpaceOne,
          topSpaceTwo, topSpaceThree, topSpaceFour, immersiveView, contentLayout, secondText,
          backgroundView, lottieView, bottomLayout, bottomSpaceOne, bottomSpaceTwo, bottomSpaceThree,
          bottomSpaceFour, image, thirdText, fourthText, fifthText, sixthText, seventhText);
    }
    // Reached when a required child view is missing.
    String missingId = view.getResources().getResourceName(id);
    // getResourceName turns the id left by the failed lookup into its full package:type/entry
    // name, which is appended to the text returned by StringDecoder.decode.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
