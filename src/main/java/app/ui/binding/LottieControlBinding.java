/*
 * Binds a control panel layout rooted at a DJRoundConstraintLayout. It holds twenty-three children
 * found by id, among them a LottieAnimationView, a SeekBar, a SwitchCompat, a ConstraintLayout
 * Layer helper and several image and text views. There is no inflate method here, so the caller
 * supplies an inflated root to bind. bind walks the children in field declaration order through
 * twenty-three nested null checks, and it either passes all of them positionally to the private
 * constructor or throws with the resource name of the first child that is missing. Every field of
 * a returned binding is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import com.cytevex.widget.CircleImageView;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieControlBinding implements ViewBinding {
  /**
   * Concrete root type, so getRoot hands callers a DJRoundConstraintLayout directly; it is the
   * view passed to bind, never one of the children below.
   */
  private final DJRoundConstraintLayout rootView;

  public final LinearLayout linearLayout;

  public final AppCompatImageView appCompatImageView;

  public final ImageView imageView;

  public final ImageView secondImageView;

  public final CircleImageView circleImageView;

  public final AppCompatImageView secondAppCompatImageView;

  public final AppCompatImageView thirdAppCompatImageView;

  public final AppCompatImageView fourthAppCompatImageView;

  public final AppCompatImageView fifthAppCompatImageView;

  public final AppCompatImageView sixthAppCompatImageView;

  /**
   * Layer is a ConstraintLayout helper and is itself a View, so it is found by id and null-checked
   * like any widget.
   */
  public final Layer layer;

  public final ConstraintLayout constraintLayout;

  public final ConstraintLayout secondConstraintLayout;

  public final LinearLayout secondLinearLayout;

  public final LottieAnimationView lottieAnimationView;

  public final SeekBar seekBar;

  public final SwitchCompat switchCompat;

  /**
   * Declared as plain View and looked up without a cast, so any view type carrying this id
   * satisfies bind.
   */
  public final View view;

  public final TextView textView;

  public final TextView secondTextView;

  public final AppCompatTextView appCompatTextView;

  public final AppCompatTextView secondAppCompatTextView;

  /**
   * Also a plain View with no cast; like the field above, the only requirement is that a view with
   * the id exists under the root.
   */
  public final View secondView;

  /**
   * Arguments are positional, and several adjacent parameters share a type: five
   * AppCompatImageViews, two ConstraintLayouts, two TextViews, two AppCompatTextViews and two
   * Views. Swapping two same-typed arguments in bind would compile and silently wire the wrong
   * views to fields. Adding a child means adding a field, a parameter here, an assignment, and a
   * nested lookup in bind before the return.
   */
  private LottieControlBinding(DJRoundConstraintLayout rootView, LinearLayout linearLayout,
      AppCompatImageView appCompatImageView, ImageView imageView, ImageView imageView2,
      CircleImageView circleImageView, AppCompatImageView appCompatImageView2,
      AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4,
      AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, Layer layer,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
      LinearLayout linearLayout2, LottieAnimationView lottieAnimationView, SeekBar seekBar,
      SwitchCompat switchCompat, View view, TextView textView, TextView textView2,
      AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view2) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.appCompatImageView = appCompatImageView;
    this.imageView = imageView;
    this.secondImageView = imageView2;
    this.circleImageView = circleImageView;
    this.secondAppCompatImageView = appCompatImageView2;
    this.thirdAppCompatImageView = appCompatImageView3;
    this.fourthAppCompatImageView = appCompatImageView4;
    this.fifthAppCompatImageView = appCompatImageView5;
    this.sixthAppCompatImageView = appCompatImageView6;
    this.layer = layer;
    this.constraintLayout = constraintLayout;
    this.secondConstraintLayout = constraintLayout2;
    this.secondLinearLayout = linearLayout2;
    this.lottieAnimationView = lottieAnimationView;
    this.seekBar = seekBar;
    this.switchCompat = switchCompat;
    this.view = view;
    this.textView = textView;
    this.secondTextView = textView2;
    this.appCompatTextView = appCompatTextView;
    this.secondAppCompatTextView = appCompatTextView2;
    this.secondView = view2;
  }

  @NonNull
  public DJRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieControlBinding bind(@NonNull View rootView) {
    // i is assigned before each lookup, so when the chain stops it holds the failing id. For
    // example, if everything up to the Layer exists but lottieControlConstraintLayout does not,
    // eleven checks pass, the twelfth fails, and the exception names that constraint layout. A
    // root that is not a ViewGroup makes this first lookup return null, so the message then names
    // lottieControlLinearLayout.
    int i = ResourceIds.lottieControlLinearLayout;
    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
    if (linearLayout != null) {
      i = ResourceIds.lottieControlAppCompatImageView;
      AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
      if (appCompatImageView != null) {
        i = ResourceIds.lottieControlImageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
          i = ResourceIds.lottieControlSecondImageView;
          ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
          if (imageView2 != null) {
            i = ResourceIds.lottieControlCircleImageView;
            // As with every typed lookup here, a view with this id but a different class throws
            // ClassCastException instead of returning null.
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, i);
            if (circleImageView != null) {
              i = ResourceIds.lottieControlSecondAppCompatImageView;
              AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
              if (appCompatImageView2 != null) {
                i = ResourceIds.lottieControlThirdAppCompatImageView;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                if (appCompatImageView3 != null) {
                  i = ResourceIds.lottieControlFourthAppCompatImageView;
                  AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                  if (appCompatImageView4 != null) {
                    i = ResourceIds.lottieControlFifthAppCompatImageView;
                    AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                    if (appCompatImageView5 != null) {
                      i = ResourceIds.lottieControlSixthAppCompatImageView;
                      AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                      if (appCompatImageView6 != null) {
                        i = ResourceIds.lottieControlLayer;
                        // The Layer is checked like any visible widget, so a layout without it
                        // fails bind even though it only groups other views.
                        Layer layer = (Layer) ViewBindings.findChildViewById(rootView, i);
                        if (layer != null) {
                          i = ResourceIds.lottieControlConstraintLayout;
                          ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                          if (constraintLayout != null) {
                            i = ResourceIds.lottieControlSecondConstraintLayout;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                            if (constraintLayout2 != null) {
                              i = ResourceIds.lottieControlSecondLinearLayout;
                              LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                              if (linearLayout2 != null) {
                                i = ResourceIds.lottieControlLottieAnimationView;
                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, i);
                                if (lottieAnimationView != null) {
                                  i = ResourceIds.lottieControlSeekBar;
                                  SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, i);
                                  if (seekBar != null) {
                                    i = ResourceIds.lottieControlSwitchCompat;
                                    SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, i);
                                    if (switchCompat != null) {
                                      i = ResourceIds.lottieControlView;
                                      // Uncast lookup. Only presence is checked here; the view's
                                      // class is never tested.
                                      View view = ViewBindings.findChildViewById(rootView, i);
                                      if (view != null) {
                                        i = ResourceIds.lottieControlTextView;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (textView != null) {
                                          i = ResourceIds.lottieControlSecondTextView;
                                          TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                          if (textView2 != null) {
                                            i = ResourceIds.lottieControlAppCompatTextView;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                            if (appCompatTextView != null) {
                                              i = ResourceIds.lottieControlSecondAppCompatTextView;
                                              AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                              if (appCompatTextView2 != null) {
                                                i = ResourceIds.lottieControlSecondView;
                                                View view2 = ViewBindings.findChildViewById(rootView, i);
                                                if (view2 != null) {
                                                  // The root cast is the last step, so a wrongly typed
                                                  // root is only detected after all twenty-three
                                                  // children were found. Argument order must match the
                                                  // constructor exactly.
                                                  return new LottieControlBinding((DJRoundConstraintLayout) rootView, linearLayout, appCompatImageView, imageView, imageView2, circleImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, layer, constraintLayout, constraintLayout2, linearLayout2, lottieAnimationView, seekBar, switchCompat, view, textView, textView2, appCompatTextView, appCompatTextView2, view2);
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
                }
              }
            }
          }
        }
      }
    }
    // Reached from any of the twenty-three failed checks; getResourceName turns the id left in i
    // into a full resource name, and throws Resources.NotFoundException if i is not a known id.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
