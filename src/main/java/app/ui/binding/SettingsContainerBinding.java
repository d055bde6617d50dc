/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes two child views, found by
 * resource id, plus the root, which is kept both behind getRoot and as contentLayout. bind returns
 * an instance only when both lookups succeed and otherwise throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytevex.widget.setting.view.ContainerView;

public final class SettingsContainerBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  /**
   * The same object as the root; bind casts rootView once for this and again for the root
   * argument.
   */
  public final ConstraintLayout contentLayout;

  public final ContainerView containerView;

  public final Toolbar toolbar;

  private SettingsContainerBinding(ConstraintLayout rootLayout,
      ConstraintLayout contentLayout, ContainerView containerView, Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.containerView = containerView;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static SettingsContainerBinding bind(View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when both children are present.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the id of the view that was not found, eb
      // first and then Ec.
      id = ResourceIds.eb;
      ContainerView containerView = (ContainerView) ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = ResourceIds.Ec;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SettingsContainerBinding((ConstraintLayout) rootView, contentLayout, containerView,
          toolbar);
    }
    // Only a break reaches this; the message is a decoded prefix followed by the missing view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

}
