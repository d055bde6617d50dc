/*
 * Binds a picker dialog layout whose root is a DJRoundConstraintLayout, giving direct access to
 * its two texts, container, close icon, NumberPickerView, two dividers and two range labels.
 * inflate creates the layout without attaching it, adds it to a parent if asked, and calls bind.
 * bind looks up nine children in order and throws on the first one that is absent. Bindings are
 * created only through these two methods, and their fields never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.cytevex.widget.picker.NumberPickerView;

import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickerDialogBinding implements ViewBinding {
    /**
     * Typed as DJRoundConstraintLayout, so both the cast in bind and getRoot rely on the layout's
     * root element being that class.
     */
    private final DJRoundConstraintLayout rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final LinearLayout pickerContainer;

    public final AppCompatImageView closeIcon;

    /**
     * Found with a checked cast, so the view at this id must be a NumberPickerView or a subclass.
     */
    public final NumberPickerView numberPicker;

    /**
     * Both dividers are kept as plain View with no cast, so any view type at their ids passes.
     */
    public final View leftDivider;

    public final View rightDivider;

    public final AppCompatTextView minLabel;

    public final AppCompatTextView maxLabel;

    /**
     * bind passes the ten arguments in declaration order. Types repeat in pairs (TextView, View,
     * AppCompatTextView), so swapping two of the same type would not be caught by the compiler.
     */
    private PickerDialogBinding(DJRoundConstraintLayout rootView, TextView titleText,
            TextView subtitleText, LinearLayout pickerContainer, AppCompatImageView closeIcon,
            NumberPickerView numberPicker, View leftDivider, View rightDivider,
            AppCompatTextView minLabel, AppCompatTextView maxLabel) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pickerContainer = pickerContainer;
        this.closeIcon = closeIcon;
        this.numberPicker = numberPicker;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
    }

    public static PickerDialogBinding bind(View view) {
        // Holds the id of the last lookup, so the exception names the first view the chain failed
        // to find.
        int id;

        id = ResourceIds.pickerTitleText;
        // Lookups run in this fixed order, and each one runs only after all earlier views were
        // found.
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
          id = ResourceIds.pickerSubtitleText;
          TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
          if (subtitleText != null) {
            id = ResourceIds.pickerContainer;
            LinearLayout pickerContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (pickerContainer != null) {
              id = ResourceIds.closeIcon;
              AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
              if (closeIcon != null) {
                id = ResourceIds.numberPicker;
                NumberPickerView numberPicker = (NumberPickerView) ViewBindings.findChildViewById(view, id);
                if (numberPicker != null) {
                  id = ResourceIds.leftDivider;
                  View leftDivider = ViewBindings.findChildViewById(view, id);
                  if (leftDivider != null) {
                    id = ResourceIds.rightDivider;
                    View rightDivider = ViewBindings.findChildViewById(view, id);
                    if (rightDivider != null) {
                      id = ResourceIds.minLabel;
                      AppCompatTextView minLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                      if (minLabel != null) {
                        id = ResourceIds.maxLabel;
                        AppCompatTextView maxLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (maxLabel != null) {
                          // Reached only when all nine children were found; the cast then requires
                          // the bound view itself to be a DJRoundConstraintLayout.
                          return new PickerDialogBinding((DJRoundConstraintLayout) view, titleText, subtitleText, pickerContainer, closeIcon, numberPicker, leftDivider, rightDivider, minLabel, maxLabel);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // For example, if only maxLabel is missing, every check through minLabel passes and id
        // stays ResourceIds.maxLabel, whose resource name ends the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }

    public static PickerDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The parent is passed so the view gets its layout params, but the view is not attached,
        // so bind receives the dialog's own root.
        View rootView = inflater.inflate(ResourceIds2.pickerDialogLayout, root, false);
        // With attachToRoot true and a null root, addView throws a NullPointerException.
        if (attachToRoot) {
          root.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public DJRoundConstraintLayout getRoot() {
        return rootView;
    }

}
