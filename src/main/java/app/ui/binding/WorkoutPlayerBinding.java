/*
 * Binds the workout playback layout, whose root is a ConstraintLayout, to typed fields for its
 * background, countdown and action views, images, progress bar, texts, spacers and frame. bind
 * looks up each descendant by its ResourceIds value in the order the fields are declared, stops at
 * the first null and throws a NullPointerException naming that resource, and otherwise passes
 * everything to the private constructor. controlsLayout is not a separate child but the root
 * itself, cast partway through the lookups. Widgets from outside the platform, such as
 * CountDownView, ActionPlayView and the roundview classes, are located the same way as platform
 * widgets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.cytevex.widget.ActionPlayView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.process.view.CountDownView;

import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundTextView;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundView;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkoutPlayerBinding implements ViewBinding {
  /**
   * The same object as controlsLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Placed above the fields; returns the root passed to bind, as the ViewBinding interface
   * requires.
   */
  @Override
  public ConstraintLayout getRoot() {
      return rootView;
  }

  @NonNull
  public final View backgroundView;

  /**
   * Guideline extends View, which is what lets findChildViewById return it like any other widget.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final DJRoundView roundView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final ActionPlayView actionPlayView;

  /**
   * The five ImageView fields share one type, so bind and the constructor keep them apart only by
   * argument order.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  /**
   * Assigned from the root cast in bind, not from an id lookup, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final DJRoundTextView roundText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  /**
   * Each of the five Space fields is required: a layout lacking any one of them fails bind just as
   * a missing text would.
   */
  @NonNull
  public final Space spaceOne;

  @NonNull
  public final Space spaceTwo;

  @NonNull
  public final Space spaceThree;

  @NonNull
  public final Space spaceFour;

  @NonNull
  public final Space spaceFive;

  @NonNull
  public final FrameLayout frame;

  /**
   * Typed as plain View, so any widget class carrying this id is accepted.
   */
  @NonNull
  public final View bottomView;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field is null once an instance exists.
   */
  private WorkoutPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull Guideline guideline, @NonNull TextView firstText, @NonNull DJRoundView roundView,
      @NonNull ImageButton imageButton, @NonNull CountDownView countDownView,
      @NonNull ActionPlayView actionPlayView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage,
      @NonNull ConstraintLayout controlsLayout, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView secondText, @NonNull DJRoundTextView roundText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
      @NonNull Space spaceOne, @NonNull Space spaceTwo, @NonNull Space spaceThree,
      @NonNull Space spaceFour, @NonNull Space spaceFive,
      @NonNull FrameLayout frame, @NonNull View bottomView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.guideline = guideline;
    this.firstText = firstText;
    this.roundView = roundView;
    this.imageButton = imageButton;
    this.countDownView = countDownView;
    this.actionPlayView = actionPlayView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.controlsLayout = controlsLayout;
    this.progressBar = progressBar;
    this.secondText = secondText;
    this.roundText = roundText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.spaceOne = spaceOne;
    this.spaceTwo = spaceTwo;
    this.spaceThree = spaceThree;
    this.spaceFour = spaceFour;
    this.spaceFive = spaceFive;
    this.frame = frame;
    this.bottomView = bottomView;
  }

  @NonNull
  public static WorkoutPlayerBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ResourceIds.playBackgroundView;
      View backgroundView = ViewBindings.findChildViewById(view, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = ResourceIds.playGuideline;
      Guideline guideline = ViewBindings.findChildViewById(view, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.playFirstText;
      TextView firstText = ViewBindings.findChildViewById(view, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.playRoundView;
      // Custom views such as DJRoundView rely on the generic lookup's implicit cast; a plain View
      // with this id would raise ClassCastException at this assignment.
      DJRoundView roundView = ViewBindings.findChildViewById(view, id);
      if (roundView == null) {
        break missingId;
      }

      id = ResourceIds.playImageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(view, id);
      if (imageButton == null) {
        break missingId;
      }

      id = ResourceIds.playCountDownView;
      // bind only finds the CountDownView; nothing here starts or configures it, so any countdown
      // is driven by callers through the field.
      CountDownView countDownView = ViewBindings.findChildViewById(view, id);
      if (countDownView == null) {
        break missingId;
      }

      id = ResourceIds.playActionView;
      ActionPlayView actionPlayView = ViewBindings.findChildViewById(view, id);
      if (actionPlayView == null) {
        break missingId;
      }

      id = ResourceIds.playFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(view, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIds.playSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(view, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ResourceIds.playThirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(view, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ResourceIds.playFourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(view, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = ResourceIds.playFifthImage;
      ImageView fifthImage = ViewBindings.findChildViewById(view, id);
      if (fifthImage == null) {
        break missingId;
      }

      // This cast runs after twelve lookups. A root of another type with all of those present
      // fails here with ClassCastException before progressBar is checked.
      ConstraintLayout controlsLayout = (ConstraintLayout) view;

      id = ResourceIds.playProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.playSecondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(view, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.playRoundText;
      DJRoundTextView roundText = ViewBindings.findChildViewById(view, id);
      if (roundText == null) {
        break missingId;
      }

      id = ResourceIds.playThirdText;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(view, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ResourceIds.playFourthText;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(view, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ResourceIds.playSpaceOne;
      Space spaceOne = ViewBindings.findChildViewById(view, id);
      if (spaceOne == null) {
        break missingId;
      }

      id = ResourceIds.playSpaceTwo;
      Space spaceTwo = ViewBindings.findChildViewById(view, id);
      if (spaceTwo == null) {
        break missingId;
      }

      id = ResourceIds.playSpaceThree;
      Space spaceThree = ViewBindings.findChildViewById(view, id);
      if (spaceThree == null) {
        break missingId;
      }

      id = ResourceIds.playSpaceFour;
      Space spaceFour = ViewBindings.findChildViewById(view, id);
      if (spaceFour == null) {
        break missingId;
      }

      id = ResourceIds.playSpaceFive;
      Space spaceFive = ViewBindings.findChildViewById(view, id);
      if (spaceFive == null) {
        break missingId;
      }

      id = ResourceIds.playFrame;
      FrameLayout frame = ViewBindings.findChildViewById(view, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.playBottomView;
      View bottomView = ViewBindings.findChildViewById(view, id);
      if (bottomView == null) {
        break missingId;
      }

      // The root is cast a second time for rootView and passed again as controlsLayout, so both
      // arguments are the same object.
      return new WorkoutPlayerBinding((ConstraintLayout) view, backgroundView, guideline, firstText,
          roundView, imageButton, countDownView, actionPlayView, firstImage, secondImage, thirdImage,
          fourthImage, fifthImage, controlsLayout, progressBar, secondText, roundText, thirdText,
          fourthText, spaceOne, spaceTwo, spaceThree, spaceFour, spaceFive, frame, bottomView);
    }
    // Reached when a required child view is missing.
    String missingId = view.getResources().getResourceName(id);
    // getResourceName resolves the stored id to its package:type/entry form, which ends the
    // exception message after the decoded prefix.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
