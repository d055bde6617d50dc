/*
 * Binds the two EditText and two TextView children of the dual input layout into final fields.
 * inflate places the layout's views into the caller's ViewGroup and binds against that ViewGroup,
 * so getRoot returns the caller's parent. bind checks the four views in field order and throws
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualInputBinding implements ViewBinding {
  /**
   * Typed as plain View because, after inflate, it is whatever ViewGroup the caller supplied.
   */
  private final View rootView;

  @Override
  public View getRoot() {
      return rootView;
  }

  public final EditText editText;

  public final EditText secondEditText;

  public final TextView textView;

  public final TextView secondTextView;

  /**
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private DualInputBinding(View rootView, EditText editText, EditText editText2, TextView textView,
      TextView textView2) {
    this.rootView = rootView;
    this.editText = editText;
    this.secondEditText = editText2;
    this.textView = textView;
    this.secondTextView = textView2;
  }

  @NonNull
  public static DualInputBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first null, with i set before each one. If the
    // first EditText exists but the second does not, i is left at dualInputSecondEditText and the
    // exception names it.
    int i = ResourceIds.dualInputEditText;
    EditText editText = (EditText) ViewBindings.findChildViewById(rootView, i);
    if (editText != null) {
      i = ResourceIds.dualInputSecondEditText;
      EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, i);
      if (editText2 != null) {
        i = ResourceIds.dualInputTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
          i = ResourceIds.dualInputSecondTextView;
          TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
          if (textView2 != null) {
            return new DualInputBinding(rootView, editText, editText2, textView, textView2);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

  // Inflates straight into the parent and binds to the parent itself.
  @NonNull
  public static DualInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Despite the annotation, a null parent is rejected here with a NullPointerException before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decode("", ""));
    }
    // The two-argument inflate with a non-null root adds the inflated views under parent, which is
    // why the ids bind needs are then found by searching parent's children.
    inflater.inflate(ResourceIds2.dualInput, parent);
    return bind(parent);
  }
}
