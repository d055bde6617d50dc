/*
 * Binds a settings screen whose root holds a container view and an included sub-layout. bind finds
 * both by id, wraps the included view with AltActionHandler.bind, and stores that result alongside
 * the views. A missing child throws with its resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import com.cytevex.widget.setting.view.ContainerView;

public final class SettingContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ContainerView container;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds whatever AltActionHandler.bind returned for the included child, not the child view
   * itself.
   */
  @NonNull
  public final AltActionHandler includedBinding;

  private SettingContainerBinding(@NonNull ConstraintLayout root, @NonNull ContainerView container,
      @NonNull ConstraintLayout contentLayout, @NonNull AltActionHandler includedBinding) {
    this.root = root;
    this.container = container;
    this.contentLayout = contentLayout;
    this.includedBinding = includedBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.settingContainerView;
      ContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and becomes both the private root and
      // contentLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.settingContainerIncluded;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Runs only after the included view is found; exceptions from this call propagate as they
      // are rather than through the missing-view error below.
      AltActionHandler binding_includedBinding = AltActionHandler.bind(includedBinding);

      return new SettingContainerBinding(contentLayout, container, contentLayout,
          binding_includedBinding);
    }
    // Reached only by a break, with id naming either the container or the included view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
