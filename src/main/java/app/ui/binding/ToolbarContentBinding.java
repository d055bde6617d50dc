/*
 * Binds a LinearLayout-rooted layout that holds a Toolbar and a divider view. bind finds both by
 * id, exposes the root itself as content, and throws NullPointerException naming the resource of
 * whichever child is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared above the fields but works like the other bindings' getters: it returns the root
   * given to bind.
   */
  @Override
  public LinearLayout getRoot() {
      return rootView;
  }

  @NonNull
  public final Toolbar toolbar;

  /**
   * The same object as the root, assigned from the cast in bind, not from a lookup.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View divider;

  private ToolbarContentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout content, @NonNull View divider) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.content = content;
    this.divider = divider;
  }

  @NonNull
  public static ToolbarContentBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      // Because the cast comes after the toolbar lookup, a root that is not a LinearLayout fails
      // with ClassCastException before the divider is checked.
      LinearLayout content = (LinearLayout) view;

      id = ResourceIds.toolbarDivider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      return new ToolbarContentBinding((LinearLayout) view, toolbar, content, divider);
    }
    // Reached when a required child view is missing.
    String missingId = view.getResources().getResourceName(id);
    // The id left set is the toolbar's or the divider's, whichever lookup returned null.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
