/*
 * Binds a dialog layout whose root ConstraintLayout also serves as its background, holding an
 * action area, a close layer and two RecyclerViews for tabs and content. bind looks up each
 * required child in turn and returns a binding only if all are found. Otherwise it throws, naming
 * the first missing id.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.StringDecoder;
import renrenex.heightincreaseexercise.tallerexercise.R;

public final class ActivityFaqDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final Layer closeLayer;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final RecyclerView tabList;

  private ActivityFaqDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout actionLayout, @NonNull ConstraintLayout backgroundLayout,
      @NonNull Layer closeLayer, @NonNull RecyclerView contentList, @NonNull RecyclerView tabList) {
    this.root = root;
    this.actionLayout = actionLayout;
    this.backgroundLayout = backgroundLayout;
    this.closeLayer = closeLayer;
    this.contentList = contentList;
    this.tabList = tabList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFaqDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block and skips the return. id still holds the id
    // being looked up, so a layout lacking close_layer reports close_layer even if tab_list is
    // also absent.
    missingId: {
      id = R.id.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // The root itself is the background, so no lookup is needed. The same object is passed below
      // as both root and backgroundLayout.
      ConstraintLayout backgroundLayout = (ConstraintLayout) rootView;

      id = R.id.close_layer;
      Layer closeLayer = ViewBindings.findChildViewById(rootView, id);
      if (closeLayer == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tab_list;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      return new ActivityFaqDialogBinding(backgroundLayout, actionLayout, backgroundLayout, closeLayer, contentList, tabList);
    }
    // The message is the text from StringDecoder followed by the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
