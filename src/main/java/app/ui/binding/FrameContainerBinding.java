/*
 * Binds a layout whose FrameLayout root holds one required FrameLayout child. inflate builds it
 * from ResourceIds2.frameFrame and delegates to bind, which either returns the binding or throws
 * when the child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;

public final class FrameContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  private FrameContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout parameters; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(ResourceIds2.frameFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull View rootView) {
    int id = ResourceIds.frameContainer;
    FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
    // With a single required child no labeled block is needed; the message is the decoded prefix
    // followed by the missing id's resource name.
    if (frameContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
    // Fails with ClassCastException if the root is not a FrameLayout.
    return new FrameContainerBinding((FrameLayout) rootView, frameContainer);
  }
}
