/*
 * Wraps an inflated view tree whose root is a CoordinatorLayout and gives typed access to nine of
 * its child views, each found by resource id and held in a public final field. The private
 * constructor is reached only through bind. bind checks each lookup in a fixed order and either
 * returns a fully filled holder or throws on the first id whose view is absent. getRoot hands back
 * the view that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;

public final class CoordinatorRecyclerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it holds the rootView given to bind, cast to
   * CoordinatorLayout.
   */
  private final CoordinatorLayout rootLayout;

  public final RecyclerView recyclerView;

  public final DJRoundConstraintLayout roundLayout;

  public final ImageView imageView;

  public final TextView titleText;

  public final ConstraintLayout contentLayout;

  public final TextView subtitleText;

  public final TextView footerText;

  public final AppCompatTextView actionText;

  public final AppCompatTextView secondaryActionText;

  /**
   * Called only from bind, after every lookup has returned non-null, so no field of a built
   * instance is null.
   */
  private CoordinatorRecyclerBinding(CoordinatorLayout rootLayout,
      RecyclerView recyclerView, DJRoundConstraintLayout roundLayout, ImageView imageView,
      TextView titleText, ConstraintLayout contentLayout, TextView subtitleText,
      TextView footerText, AppCompatTextView actionText,
      AppCompatTextView secondaryActionText) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.roundLayout = roundLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.actionText = actionText;
    this.secondaryActionText = secondaryActionText;
  }

  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * Each step writes its id into id before the lookup, so a null result breaks out with id naming
   * the view that was missing. Example: if the views for g0, B0 and L1 are found but D3 is not,
   * control skips the return with id equal to ResourceIds.D3. A view that is found but has another
   * class fails its cast with ClassCastException instead of reaching the break.
   */
  public static CoordinatorRecyclerBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.g0;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.B0;
      DJRoundConstraintLayout roundLayout = (DJRoundConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = ResourceIds.L1;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.D3;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.f7;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.ab;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.wc;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.cd;
      AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ResourceIds.Vd;
      AppCompatTextView secondaryActionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionText == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed, so a root that is not a
      // CoordinatorLayout raises ClassCastException only once every child has been found.
      return new CoordinatorRecyclerBinding((CoordinatorLayout) rootView, recyclerView, roundLayout,
          imageView, titleText, contentLayout, subtitleText, footerText, actionText,
          secondaryActionText);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a prefix from StringDecoder.decode followed by that resource name, so only
    // the first missing view in lookup order is reported.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

}
