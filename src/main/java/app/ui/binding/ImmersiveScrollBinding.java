/*
 * Wraps an inflated layout whose root is a ConstraintLayout, exposing its child views and two
 * nested bindings as public final fields. bind looks up children by resource id in a fixed order.
 * For the views at s0 and k7 it builds a nested binding with LottieControlBinding.bind and
 * SettingsPanelBinding.bind, and keeps those bindings instead of the raw views. It returns a
 * filled instance only when every lookup succeeds and otherwise throws on the first missing id;
 * the root view also serves as contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.media.music.view.MusicDJRoundClipConstraintLayout;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renrenex.heightincreaseexercise.tallerexercise.views.ImmersiveView;

public final class ImmersiveScrollBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final Barrier barrier;

  public final View topDivider;

  /**
   * A nested binding, not a view: bind creates it from the child found at id s0, so its own fields
   * come from that subtree.
   */
  public final LottieControlBinding headerBinding;

  public final View bottomDivider;

  /**
   * Set by bind to the root view itself, so it is the same object getRoot returns.
   */
  public final ConstraintLayout contentLayout;

  public final NestedScrollView scrollView;

  public final View overlayView;

  public final ImmersiveView immersiveView;

  public final AppCompatImageView coverImage;

  /**
   * A nested binding built from the child at id k7, created as soon as that child is found.
   */
  public final SettingsPanelBinding footerBinding;

  public final LinearLayout actionsLayout;

  public final MusicDJRoundClipConstraintLayout clipLayout;

  public final TextView statusText;

  private ImmersiveScrollBinding(ConstraintLayout rootLayout, Barrier barrier, View topDivider,
      LottieControlBinding headerBinding, View bottomDivider, ConstraintLayout contentLayout,
      NestedScrollView scrollView, View overlayView, ImmersiveView immersiveView,
      AppCompatImageView coverImage, SettingsPanelBinding footerBinding,
      LinearLayout actionsLayout, MusicDJRoundClipConstraintLayout clipLayout,
      TextView statusText) {
    this.rootLayout = rootLayout;
    this.barrier = barrier;
    this.topDivider = topDivider;
    this.headerBinding = headerBinding;
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.overlayView = overlayView;
    this.immersiveView = immersiveView;
    this.coverImage = coverImage;
    this.footerBinding = footerBinding;
    this.actionsLayout = actionsLayout;
    this.clipLayout = clipLayout;
    this.statusText = statusText;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Each id is stored in id before its lookup, so a break leaves the id of the missing view for
   * the error message. Example: if o0, p0 and s0 are found but B1 is not, the header binding has
   * already been built, and then the break exits with id equal to ResourceIds.B1.
   */
  public static ImmersiveScrollBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.o0;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.p0;
      // No cast here, so this id may refer to a view of any class.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ResourceIds.s0;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }

      // Runs right away, before the later lookups; anything LottieControlBinding.bind throws
      // leaves this method before the ids that follow are checked.
      LottieControlBinding binding_headerBinding = LottieControlBinding.bind(headerBinding);

      id = ResourceIds.B1;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // A cast inside the sequence, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before O2 and the ids after it are looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.O2;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.P2;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ResourceIds.O4;
      ImmersiveView immersiveView = (ImmersiveView) ViewBindings.findChildViewById(rootView, id);
      if (immersiveView == null) {
        break missingId;
      }

      id = ResourceIds.D5;
      AppCompatImageView coverImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ResourceIds.k7;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }

      // Like the header, this nested bind runs before the t7, La and yc lookups, and anything it
      // throws ends this bind early.
      SettingsPanelBinding binding_footerBinding = SettingsPanelBinding.bind(footerBinding);

      id = ResourceIds.t7;
      LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = ResourceIds.La;
      MusicDJRoundClipConstraintLayout clipLayout =
          (MusicDJRoundClipConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clipLayout == null) {
        break missingId;
      }

      id = ResourceIds.yc;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the root and contentLayout arguments are
      // the same object.
      return new ImmersiveScrollBinding((ConstraintLayout) rootView, barrier, topDivider, binding_headerBinding, bottomDivider, contentLayout, scrollView, overlayView, immersiveView, coverImage, binding_footerBinding, actionsLayout, clipLayout, statusText);
    }
    // Reached only through a break; id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is a decoded prefix followed by the missing view's resource name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

}
