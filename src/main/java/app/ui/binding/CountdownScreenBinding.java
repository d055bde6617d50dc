/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes twenty child views, found
 * by resource id, plus the root itself as public final fields. bind runs the lookups in a fixed
 * order, casting each result to its field type. It returns a filled instance only if every lookup
 * succeeds, and otherwise throws on the first missing id. The root is stored twice, as the private
 * value behind getRoot and as the public innerLayout, so both name the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.process.view.CountDownView;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcminarro.roundkornerlayout.RoundKornerLinearLayout;

public final class CountdownScreenBinding implements ViewBinding {
  /**
   * Holds the same object as innerLayout, because bind passes the cast rootView for both
   * constructor arguments.
   */
  private final ConstraintLayout rootLayout;

  @Override
  public ConstraintLayout getRoot() {
      return rootLayout;
  }

  public final FrameLayout frameLayout;

  public final Guideline guideline;

  /**
   * Typed as plain View because bind does no cast for this id, so a view of any class is accepted
   * there.
   */
  public final View divider;

  public final Layer layer;

  public final Button button;

  public final AppCompatTextView primaryText;

  public final CountDownView countDownView;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView secondaryText;

  /**
   * Not a child lookup: bind assigns the root view itself here, so changes made through
   * innerLayout affect the view returned by getRoot.
   */
  public final ConstraintLayout innerLayout;

  public final RoundKornerLinearLayout roundLayout;

  public final LinearLayout linearLayout;

  public final TextView titleText;

  /**
   * One of five Space views under the ids Jb through Nb; bind requires all five to be present,
   * even though they carry no content.
   */
  public final Space spacer1;

  public final Space spacer2;

  public final Space spacer3;

  public final Space spacer4;

  public final Space spacer5;

  public final TextView labelText;

  public final AppCompatTextView actionText;

  public final TextView hintText;

  /**
   * Private and called only from bind, where every argument has already been checked non-null;
   * rootLayout and innerLayout receive the same reference.
   */
  private CountdownScreenBinding(ConstraintLayout rootLayout, FrameLayout frameLayout,
      Guideline guideline, View divider, Layer layer, Button button,
      AppCompatTextView primaryText, CountDownView countDownView, AppCompatImageView iconImage,
      AppCompatTextView secondaryText, ConstraintLayout innerLayout,
      RoundKornerLinearLayout roundLayout, LinearLayout linearLayout, TextView titleText,
      Space spacer1, Space spacer2, Space spacer3, Space spacer4, Space spacer5,
      TextView labelText, AppCompatTextView actionText, TextView hintText) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.guideline = guideline;
    this.divider = divider;
    this.layer = layer;
    this.button = button;
    this.primaryText = primaryText;
    this.countDownView = countDownView;
    this.iconImage = iconImage;
    this.secondaryText = secondaryText;
    this.innerLayout = innerLayout;
    this.roundLayout = roundLayout;
    this.linearLayout = linearLayout;
    this.titleText = titleText;
    this.spacer1 = spacer1;
    this.spacer2 = spacer2;
    this.spacer3 = spacer3;
    this.spacer4 = spacer4;
    this.spacer5 = spacer5;
    this.labelText = labelText;
    this.actionText = actionText;
    this.hintText = hintText;
  }

  /**
   * Lookups run in declaration order and stop at the first null. Before each lookup, its id is
   * stored so the failure path can name it. Example: if the views for y1 through ua are present
   * but va is absent, the break leaves id equal to ResourceIds.va, and the later ids are never
   * looked up.
   */
  public static CountdownScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.y1;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.g2;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.a3;
      // The result is not cast, which is why the divider field is declared as View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.l3;
      Layer layer = (Layer) ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = ResourceIds.ta;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.ua;
      AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ResourceIds.va;
      CountDownView countDownView = (CountDownView) ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = ResourceIds.wa;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.xa;
      AppCompatTextView secondaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // This cast sits between the xa and za lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here, before za and the ids after it are checked.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.za;
      RoundKornerLinearLayout roundLayout = (RoundKornerLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = ResourceIds.Ba;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.Ca;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.Jb;
      Space spacer1 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = ResourceIds.Kb;
      Space spacer2 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      id = ResourceIds.Lb;
      Space spacer3 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer3 == null) {
        break missingId;
      }

      id = ResourceIds.Mb;
      Space spacer4 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer4 == null) {
        break missingId;
      }

      id = ResourceIds.Nb;
      Space spacer5 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer5 == null) {
        break missingId;
      }

      id = ResourceIds.Be;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.nf;
      AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ResourceIds.Bf;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // innerLayout is passed in both the first and the eleventh position, so getRoot and
      // innerLayout return one and the same view.
      return new CountdownScreenBinding(innerLayout, frameLayout, guideline, divider, layer, button,
          primaryText, countDownView, iconImage, secondaryText, innerLayout, roundLayout,
          linearLayout, titleText, spacer1, spacer2, spacer3, spacer4, spacer5, labelText,
          actionText, hintText);
    }
    // Reached only by a break; id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message from a decoded prefix joined to the resource name of the first missing
    // view.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

}
