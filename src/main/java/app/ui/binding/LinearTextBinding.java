/*
 * Binds a LinearLayout layout holding a header text, a nested LinearLayout container and two more
 * text views. inflate builds it from ResourceIds2.linearLinear and passes the root to bind. bind
 * resolves the four children in order and either returns a complete binding or throws naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private LinearTextBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
      @NonNull LinearLayout listContainer, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.listContainer = listContainer;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.linearLinear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the exception below names the view that was missing. For
    // example, if listContainer is absent, headerText has already been found and id holds
    // ResourceIds.listContainer.
    missingId: {
      id = ResourceIds.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.listContainer;
      // firstText and secondText are searched under the whole root, so they are found whether or
      // not they sit inside this container.
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ResourceIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LinearTextBinding((LinearLayout) rootView, headerText, listContainer, firstText,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
