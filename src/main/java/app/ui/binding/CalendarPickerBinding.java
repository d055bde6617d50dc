/*
 * Holds typed references to the four children of a calendar picker layout whose root is a
 * LinearLayout, so callers use fields instead of repeated id lookups. inflate builds the layout
 * from ResourceIds2.calendarPicker, optionally adds it to a parent and hands the new root to bind.
 * bind finds each child by id beneath that root and either returns an instance with every field
 * set or throws with the resource name of the first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import renrenex.heightincreaseexercise.tallerexercise.views.CustomCalendarPickerView;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundTextView;

import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalendarPickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CustomCalendarPickerView calendarPickerView;

  public final DJRoundTextView roundTextView;

  public final DJRoundTextView secondRoundTextView;

  public final TextView textView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * no field of a returned binding is null.
   */
  private CalendarPickerBinding(LinearLayout rootView, CustomCalendarPickerView customCalendarPickerView,
      DJRoundTextView dJRoundTextView, DJRoundTextView dJRoundTextView2, TextView textView) {
    this.rootView = rootView;
    this.calendarPickerView = customCalendarPickerView;
    this.roundTextView = dJRoundTextView;
    this.secondRoundTextView = dJRoundTextView2;
    this.textView = textView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarPickerBinding bind(@NonNull View rootView) {
    // i is overwritten just before each lookup so that, when the nested checks stop early, it
    // still holds the id that failed. For example, if the calendar view and first round text view
    // exist but the second does not, i is left at calendarPickerSecondRoundTextView and the
    // exception names that view.
    int i = ResourceIds.calendarPickerCalendarPickerView;
    CustomCalendarPickerView customCalendarPickerView = (CustomCalendarPickerView) ViewBindings.findChildViewById(rootView, i);
    if (customCalendarPickerView != null) {
      i = ResourceIds.calendarPickerRoundTextView;
      DJRoundTextView dJRoundTextView = (DJRoundTextView) ViewBindings.findChildViewById(rootView, i);
      if (dJRoundTextView != null) {
        i = ResourceIds.calendarPickerSecondRoundTextView;
        DJRoundTextView dJRoundTextView2 = (DJRoundTextView) ViewBindings.findChildViewById(rootView, i);
        if (dJRoundTextView2 != null) {
          i = ResourceIds.calendarPickerTextView;
          TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
          if (textView != null) {
            // The root is cast rather than looked up, because findChildViewById only searches the
            // children below rootView; a root of another type fails here with ClassCastException.
            return new CalendarPickerBinding((LinearLayout) rootView, customCalendarPickerView, dJRoundTextView, dJRoundTextView2, textView);
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the id left in i into its
    // full resource name, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

  @NonNull
  public static CalendarPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view, so the optional add below happens once. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(ResourceIds2.calendarPicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
