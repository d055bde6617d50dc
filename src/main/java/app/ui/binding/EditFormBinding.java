/*
 * Binds a form layout holding a submit button, four text inputs and a message view. bind finds
 * each one by id in order and builds the holder only if all six are present; otherwise it throws,
 * naming the first absent view. The root view is cast to ConstraintLayout and returned by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

public final class EditFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final TextView messageText;

  /**
   * Reached only from bind, after every argument has been found, so no field is ever null.
   */
  private EditFormBinding(@NonNull ConstraintLayout root, @NonNull Button submitButton,
      @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull EditText thirdInput,
      @NonNull EditText fourthInput, @NonNull TextView messageText) {
    this.root = root;
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be the form's root, since it is cast to ConstraintLayout at the end; a root of a
   * different type throws ClassCastException only after all six lookups succeed.
   */
  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id first means a break leaves it on the failing view; if the first input is
      // missing, id stays editFormFirstInput and the message names it.
      id = ResourceIds.editFormSubmitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.editFormFirstInput;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.editFormSecondInput;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.editFormThirdInput;
      EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ResourceIds.editFormFourthInput;
      EditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = ResourceIds.editFormMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new EditFormBinding((ConstraintLayout) rootView, submitButton, firstInput, secondInput, thirdInput, fourthInput, messageText);
    }
    // Reached only by a break; getResourceName maps the failing id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the decoded prefix joined with that name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
