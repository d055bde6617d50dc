/*
 * Binds an already inflated home screen whose root is a ConstraintLayout, exposing calendar,
 * animation, image, spacer and text views as typed fields. There is no inflate method, so callers
 * inflate the layout themselves and pass its root to bind. bind resolves the children one id at a
 * time in a fixed order. It either constructs the binding with every field set or throws, naming
 * the first id it could not find. innerLayout and getRoot refer to the same root object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import renrenex.heightincreaseexercise.tallerexercise.views.ImmersiveView;
import com.zaldadex.daily.view.WeekCalendarView;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also publishes this same instance as innerLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final WeekCalendarView weekCalendar;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatTextView monthText;

  @NonNull
  public final LottieAnimationView animationOne;

  @NonNull
  public final LottieAnimationView animationTwo;

  @NonNull
  public final ImmersiveView immersiveView;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final Layer layer;

  @NonNull
  public final FrameLayout frame;

  /**
   * Not a separate child: bind sets it to the root view itself, so changes made through it affect
   * the whole screen.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * Resolved from ResourceIds.homeTitleText rather than a shared title id.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Space spacerOne;

  @NonNull
  public final Space spacerTwo;

  @NonNull
  public final Space spacerThree;

  @NonNull
  public final Space spacerFour;

  @NonNull
  public final Space spacerFive;

  @NonNull
  public final Space spacerSix;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order must match that
   * call exactly, because many parameters share a type (six Space, three images, two animations),
   * and a swap would compile but wire the wrong views.
   */
  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WeekCalendarView weekCalendar, @NonNull LinearLayout headerLayout,
      @NonNull AppCompatTextView monthText, @NonNull LottieAnimationView animationOne,
      @NonNull LottieAnimationView animationTwo, @NonNull ImmersiveView immersiveView,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull Layer layer, @NonNull FrameLayout frame,
      @NonNull ConstraintLayout innerLayout, @NonNull AppCompatTextView titleText,
      @NonNull Space spacerOne, @NonNull Space spacerTwo, @NonNull Space spacerThree,
      @NonNull Space spacerFour, @NonNull Space spacerFive, @NonNull Space spacerSix,
      @NonNull AppCompatTextView captionText, @NonNull TextView textView,
      @NonNull AppCompatTextView buttonText, @NonNull AppCompatTextView footerText) {
    this.root = rootView;
    this.weekCalendar = weekCalendar;
    this.headerLayout = headerLayout;
    this.monthText = monthText;
    this.animationOne = animationOne;
    this.animationTwo = animationTwo;
    this.immersiveView = immersiveView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.layer = layer;
    this.frame = frame;
    this.innerLayout = innerLayout;
    this.titleText = titleText;
    this.spacerOne = spacerOne;
    this.spacerTwo = spacerTwo;
    this.spacerThree = spacerThree;
    this.spacerFour = spacerFour;
    this.spacerFive = spacerFive;
    this.spacerSix = spacerSix;
    this.captionText = captionText;
    this.textView = textView;
    this.buttonText = buttonText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the missing view for the
    // error message.
    int id;
    // Leaving this block by break means a required child is absent; the only normal exit is the
    // return at its end.
    missingId: {
      id = ResourceIds.weekCalendar;
      // findChildViewById looks through the root's children and their subtrees but never matches
      // the root. The result type is inferred from the assignment, so a view of the wrong class
      // with this id throws ClassCastException rather than taking the missing-id path.
      WeekCalendarView weekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendar == null) {
        break missingId;
      }

      id = ResourceIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.monthText;
      AppCompatTextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = ResourceIds.animationOne;
      LottieAnimationView animationOne = ViewBindings.findChildViewById(rootView, id);
      if (animationOne == null) {
        break missingId;
      }

      id = ResourceIds.animationTwo;
      LottieAnimationView animationTwo = ViewBindings.findChildViewById(rootView, id);
      if (animationTwo == null) {
        break missingId;
      }

      id = ResourceIds.immersiveView;
      ImmersiveView immersiveView = ViewBindings.findChildViewById(rootView, id);
      if (immersiveView == null) {
        break missingId;
      }

      id = ResourceIds.imageOne;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.imageTwo;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.imageThree;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ResourceIds.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = ResourceIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, so it is taken by cast instead of by id.
      // This step never breaks and leaves id unchanged, but a root of another class throws
      // ClassCastException here.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.homeTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The six spacers are checked in order one to six; if several are missing, only the first is
      // reported.
      id = ResourceIds.spacerOne;
      Space spacerOne = ViewBindings.findChildViewById(rootView, id);
      if (spacerOne == null) {
        break missingId;
      }

      id = ResourceIds.spacerTwo;
      Space spacerTwo = ViewBindings.findChildViewById(rootView, id);
      if (spacerTwo == null) {
        break missingId;
      }

      id = ResourceIds.spacerThree;
      Space spacerThree = ViewBindings.findChildViewById(rootView, id);
      if (spacerThree == null) {
        break missingId;
      }

      id = ResourceIds.spacerFour;
      Space spacerFour = ViewBindings.findChildViewById(rootView, id);
      if (spacerFour == null) {
        break missingId;
      }

      id = ResourceIds.spacerFive;
      Space spacerFive = ViewBindings.findChildViewById(rootView, id);
      if (spacerFive == null) {
        break missingId;
      }

      id = ResourceIds.spacerSix;
      Space spacerSix = ViewBindings.findChildViewById(rootView, id);
      if (spacerSix == null) {
        break missingId;
      }

      id = ResourceIds.captionText;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.buttonText;
      AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast again here, but the earlier cast would already have thrown for a root
      // that is not a ConstraintLayout.
      return new HomeFragmentBinding((ConstraintLayout) rootView, weekCalendar, headerLayout,
          monthText, animationOne, animationTwo, immersiveView, imageOne, imageTwo, imageThree,
          layer, frame, innerLayout, titleText, spacerOne, spacerTwo, spacerThree, spacerFour,
          spacerFive, spacerSix, captionText, textView, buttonText, footerText);
    }
    // getResourceName maps the failing id to its full resource name. For example, a layout without
    // a footerText child reports the name of ResourceIds.footerText, after every earlier lookup
    // succeeded. An id the resources do not know would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
