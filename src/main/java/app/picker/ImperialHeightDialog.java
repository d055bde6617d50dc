/*
 * Shows a one-column picker dialog for a whole number from 6 to 36, hiding the layout's other two
 * columns and both unit labels. The starting number comes either from UnitConverter.getUserAge or
 * from the caller, and applyHeight clamps it into range. Each scroll copies the column into the
 * value field. Cancel and confirm dismiss the dialog and then notify the optional Callback, which
 * reads the choice through getPickerValue.
 */
package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytevex.widget.picker.NumberPickerView;

import renrenex.heightincreaseexercise.tallerexercise.views.BaseDialog;

import app.fitness.UnitConverter;

import app.resource2.LayoutIds;
import app.resource2.StringRes;
import app.resource2.ViewIds;

public class ImperialHeightDialog extends BaseDialog {

  private NumberPickerView[] pickers;
  private Context context;
  private TextView label;
  private TextView hintView;
  private TextView cancelButton;
  private TextView confirmButton;
  private Callback callback;
  /**
   * Holds the starting number and then follows every change of the visible column.
   */
  private float value;

  public ImperialHeightDialog(Context context, Callback listener) {
    // Reads the starting number from stored data, so the 0.0F initial value passed here is
    // ignored.
    this(context, true, 0.0F, listener);
  }

  static Callback getCallback(ImperialHeightDialog dialog) {
    return dialog.callback;
  }

  static void setValue(ImperialHeightDialog dialog, float value) {
    dialog.value = value;
  }

  /**
   * The labels run min..max and so does the picker's range, so getValue returns the number itself;
   * the range is first collapsed to 0..0 so the new label array is never shorter than the range in
   * effect.
   */
  private void setPickerRange(NumberPickerView view, int min, int max) {
    int total = max - min + 1;
    String[] values = new String[total];
    for (int i = 0; i < total; i++) values[i] = String.valueOf(i + min);
    view.setMinValue(0);
    view.setMaxValue(0);
    view.setDisplayedValues(values);
    view.setMinValue(min);
    view.setMaxValue(max);
  }

  /**
   * Clamps into the current range: with 6..36, 40 selects 36 and 2 selects 6.
   */
  private void setClampedValue(NumberPickerView view, int target) {
    int min = view.getMinValue();
    int max = view.getMaxValue();
    if (target < min) view.setValue(min);
    else if (target > max) view.setValue(max);
    else view.setValue(target);
  }

  /**
   * Runs after the constructor hides the views; it switches the first label from GONE to INVISIBLE
   * so it keeps its space, and leaves the hint hidden.
   */
  private void applyHeight(float height) {
    hintView.setVisibility(View.GONE);
    setPickerRange(pickers[0], 6, 36);
    label.setVisibility(View.INVISIBLE);
    hintView.setText(context.getString(StringRes.unit_cm));
    // The cast truncates, so 12.9 selects 12 before clamping.
    setClampedValue(pickers[0], (int) height);
  }

  public ImperialHeightDialog(Context context, boolean
      usePrefs, float initialValue, Callback listener) {
    super(context);
    View dialogView;
    setTitle(StringRes.title_imperial_height);
    dialogView = LayoutInflater.from(context).inflate(LayoutIds.dialog_picker, null);
    setView(dialogView);
    this.context = context;
    pickers = new NumberPickerView[3];
    pickers[0] = (NumberPickerView) dialogView.findViewById(ViewIds.picker_first);
    pickers[1] = (NumberPickerView) dialogView.findViewById(ViewIds.picker_second);
    pickers[2] = (NumberPickerView) dialogView.findViewById(ViewIds.picker_third);
    label = (TextView) dialogView.findViewById(ViewIds.tv_first_unit);
    hintView = (TextView) dialogView.findViewById(ViewIds.tv_second_unit);
    cancelButton = (TextView) dialogView.findViewById(ViewIds.btn_cancel);
    confirmButton = (TextView) dialogView.findViewById(ViewIds.btn_confirm);
    Typeface sf = Typeface.create(context.getString(StringRes.font_family), Typeface.NORMAL);
    // Only the visible column gets the typeface; the other columns are hidden below.
    pickers[0].setContentTextTypeface(sf);
    label.setVisibility(View.GONE);
    hintView.setVisibility(View.GONE);
    pickers[1].setVisibility(View.GONE);
    pickers[2].setVisibility(View.GONE);
    // Every scroll of the single column overwrites value with its number.
    pickers[0].setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPickerView picker, int oldValue, int newValue) {
        setValue(ImperialHeightDialog.this, getPickerValue());
      }
    });
    if (usePrefs) {
      // When usePrefs is true, the initialValue argument is ignored.
      value = UnitConverter.getUserAge(context);
    } else {
      value = initialValue;
    }
    applyHeight(value);
    callback = listener;
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Exceptions from dismiss are printed and swallowed so the callback still runs; a null
        // callback is skipped.
        try {
          ImperialHeightDialog.this.dismiss();
        } catch (Exception exception) {
          exception.printStackTrace();
        }
        if (getCallback(ImperialHeightDialog.this) != null) {
          getCallback(ImperialHeightDialog.this).onCancel();
        }
      }
    });
    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          ImperialHeightDialog.this.dismiss();
        } catch (Exception exception) {
          exception.printStackTrace();
        }
        if (getCallback(ImperialHeightDialog.this) != null) {
          getCallback(ImperialHeightDialog.this).onConfirm(ImperialHeightDialog.this);
        }
      }
    });
  }

  public interface Callback {
    void onCancel();

    void onConfirm(BaseDialog dialog);
  }

  /**
   * Returns the clamped column position, whereas value keeps an out-of-range starting number until
   * the column moves; for example, a starting 40 reads as 36 here.
   */
  public int getPickerValue() {
    return pickers[0].getValue();
  }
}
