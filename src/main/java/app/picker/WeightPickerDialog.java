/*
 * Shows a weight picker dialog made of a whole-number column, a tenths column and an optional
 * kg/lbs selector column. The whole-number column is indexed from 0, so setRangeWithOffset records
 * its lowest value in minOffset. getDecimalValue and applyValue add or subtract that offset to
 * translate between indices and weights. Scrolling either number column rewrites the float field
 * value. Switching units converts and clamps value first, then updateUnit rebuilds the range and
 * repositions the columns. Cancel and confirm dismiss the dialog and then notify the optional
 * Callback.
 */
package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytevex.widget.picker.NumberPickerView;

import renrenex.heightincreaseexercise.tallerexercise.views.BaseDialog;

import app.fitness.UserPrefs;
import app.fitness.UnitConverter;

import app.resource2.LayoutIds;
import app.resource2.StringDecoder;
import app.resource2.StringRes;
import app.resource2.ViewIds;

public class WeightPickerDialog extends BaseDialog {

  /**
   * Holds the lowest value of the most recent setRangeWithOffset call; getDecimalValue assumes
   * that call ranged the whole-number column, so ranging another column afterwards would shift
   * every reading.
   */
  private int minOffset;
  private NumberPickerView[] pickers;
  /**
   * Chooses which stored weight seeds value; the starting unit index comes from UserPrefs
   * regardless.
   */
  private boolean metric;
  private Context context;
  private TextView label;
  private TextView cancelButton;
  private TextView confirmButton;
  private Callback callback;
  private float value;

  public WeightPickerDialog(Context context, boolean
      showUnitOption, boolean metric, Callback listener) {
    super(context);
    View dialogView;
    this.metric = metric;
    String[] unitValues = new String[2];
    setTitle(StringRes.title_weight);
    dialogView = LayoutInflater.from(context).inflate(LayoutIds.dialog_picker, null);
    setView(dialogView);
    this.context = context;
    pickers = new NumberPickerView[3];
    pickers[0] = (NumberPickerView) dialogView.findViewById(ViewIds.picker_first);
    pickers[1] = (NumberPickerView) dialogView.findViewById(ViewIds.picker_second);
    pickers[2] = (NumberPickerView) dialogView.findViewById(ViewIds.picker_third);
    TextView unitLabel = (TextView) dialogView.findViewById(ViewIds.tv_first_unit);
    label = (TextView) dialogView.findViewById(ViewIds.tv_second_unit);
    cancelButton = (TextView) dialogView.findViewById(ViewIds.btn_cancel);
    confirmButton = (TextView) dialogView.findViewById(ViewIds.btn_confirm);
    Typeface sf = Typeface.create(context.getString(StringRes.font_family), Typeface.NORMAL);
    pickers[0].setContentTextTypeface(sf);
    pickers[1].setContentTextTypeface(sf);
    pickers[2].setContentTextTypeface(sf);
    unitLabel.setText(StringDecoder.decode("", ""));
    // The tenths column shows 0..9 at indices 0..9; this call briefly sets minOffset to 0 until
    // updateUnit ranges the whole-number column.
    setRangeWithOffset(pickers[1], 0, 9);
    unitValues[0] = this.context.getString(StringRes.unit_kg);
    unitValues[1] = this.context.getString(StringRes.unit_lbs);
    setDisplayedStrings(pickers[2], unitValues);
    int unit;
    // Unit system 1 selects index 0 (kg); any other setting selects index 1 (lbs).
    if (UserPrefs.getUnitSystem(context) == 1) {
      unit = 0;
    } else {
      unit = 1;
    }
    // With offset 0, the index equals the unit index.
    setValueWithOffset(pickers[2], unit, 0);
    pickers[0].setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPickerView picker, int oldValue, int newValue) {
        // Both number columns recompute the whole weight; for example, index 45 with offset 20 and
        // tenths 4 gives 65.4.
        setCurrentValue(WeightPickerDialog.this, getDecimalValue());
      }
    });
    pickers[1].setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPickerView picker, int oldValue, int newValue) {
        setCurrentValue(WeightPickerDialog.this, getDecimalValue());
      }
    });
    // Converts the current weight from the previous unit and keeps it inside the allowed range.
    pickers[2].setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPickerView picker, int oldValue, int newValue) {
        // Leaving index 0 converts with toMetricWeight and clamps between the converted 20 and
        // 997.9 bounds, each rounded to one decimal; leaving index 1 converts with
        // toImperialWeight and clamps to 20..997.9 directly. 997.9000244140625 is the float 997.9
        // widened to double.
        if (oldValue == 0) {
          setCurrentValue(WeightPickerDialog.this, (float) UnitConverter.toMetricWeight(getCurrentValue(WeightPickerDialog.this), 1));
          setCurrentValue(WeightPickerDialog.this, Math.max(getCurrentValue(WeightPickerDialog.this), UnitConverter.roundOneDecimal((float) UnitConverter.toMetricWeight(20.0, 1))));
          setCurrentValue(WeightPickerDialog.this, Math.min(getCurrentValue(WeightPickerDialog.this), UnitConverter.roundOneDecimal((float) UnitConverter.toMetricWeight(997.9000244140625, 1))));
        } else {
          setCurrentValue(WeightPickerDialog.this, (float) UnitConverter.toImperialWeight(getCurrentValue(WeightPickerDialog.this), 1));
          setCurrentValue(WeightPickerDialog.this, Math.max(getCurrentValue(WeightPickerDialog.this), 20.0F));
          setCurrentValue(WeightPickerDialog.this, Math.min(getCurrentValue(WeightPickerDialog.this), 997.9F));
        }
        // updateUnit runs after the clamp so applyValue positions the columns from the converted
        // value within the new unit's range.
        updateUnitStatic(WeightPickerDialog.this, newValue, getCurrentValue(WeightPickerDialog.this), showUnitOption);
      }
    });
    // The metric flag picks which stored weight is read, independently of the unit index chosen
    // from UserPrefs above.
    if (metric) {
      value = UnitConverter.getWeightKg(context);
    } else {
      value = UnitConverter.getCurrentWeight(context);
    }
    // Ranging the whole-number column here also replaces the minOffset left by the tenths column.
    updateUnit(unit, value, showUnitOption);
    callback = listener;
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          WeightPickerDialog.this.dismiss();
        } catch (Exception exception) {
          exception.printStackTrace();
        }
        if (getCallback(WeightPickerDialog.this) != null) {
          getCallback(WeightPickerDialog.this).onCancel();
        }
      }
    });
    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          WeightPickerDialog.this.dismiss();
        } catch (Exception exception) {
          exception.printStackTrace();
        }
        if (getCallback(WeightPickerDialog.this) != null) {
          getCallback(WeightPickerDialog.this).onConfirm(WeightPickerDialog.this);
        }
      }
    });
  }

  private void setDisplayedStrings(NumberPickerView view, String[] values) {
    view.setDisplayedValues(values);
    view.setMinValue(0);
    view.setMaxValue(values.length - 1);
  }

  /**
   * Subtracts offset to get an index and sets it only if it fits; an out-of-range value leaves the
   * column where it was. Example: range 20..997 is indices 0..977, so 65 with offset 20 selects
   * index 45.
   */
  private void setValueWithOffset(NumberPickerView view, int value, int offset) {
    int min = view.getMinValue();
    int max = view.getMaxValue();
    int index = value - offset;
    if (index >= min && index <= max) view.setValue(index);
  }

  // Splits the value into whole and tenths, rounding on the hundredths digit.
  private void applyValue(float value) {
    // Example: 65.37 gives whole 65 and tenths 3; 6537 % 10 is 7, at least 5, so tenths becomes 4.
    // For 59.96 the tenths reach 10, wrap to 0 and carry, giving 60.0.
    int whole = (int) value;
    int decimal = (int) (value * 10.0F) % 10;
    if (value * 100.0F % 10.0F >= 5.0F) {
      decimal++;
      if (decimal == 10) {
        decimal = 0;
        whole++;
      }
    }
    // minOffset must already describe the current whole-number range, so this runs only after that
    // column is ranged.
    setValueWithOffset(pickers[0], whole, minOffset);
    setValueWithOffset(pickers[1], decimal, 0);
  }

  private void updateUnit(int unit, float value, boolean
      showUnitSelector) {
    if (unit != 0) {
      // For unit index 1 the column runs from the truncated toMetricWeight(20) up to 2200; for
      // index 0 it runs 20..997.
      setRangeWithOffset(pickers[0], (int) UnitConverter.toMetricWeight(20.0, 1), 2200);
      label.setText(context.getString(StringRes.unit_lbs));
    } else {
      setRangeWithOffset(pickers[0], 20, 997);
      label.setText(context.getString(StringRes.unit_kg));
    }
    if (showUnitSelector) {
      // With the selector shown, the unit label is blanked and hidden but keeps its space; without
      // the selector, the label names the unit and the selector column is removed.
      label.setText(StringDecoder.decode("", ""));
      label.setVisibility(View.INVISIBLE);
      pickers[2].setVisibility(View.VISIBLE);
    } else {
      label.setVisibility(View.VISIBLE);
      pickers[2].setVisibility(View.GONE);
    }
    // Called last so the columns are positioned against the range just built.
    applyValue(value);
  }

  static Callback getCallback(WeightPickerDialog dialog) {
    return dialog.callback;
  }

  static float getCurrentValue(WeightPickerDialog dialog) {
    return dialog.value;
  }

  /**
   * These static accessors let the anonymous listeners read and write private state.
   */
  static void setCurrentValue(WeightPickerDialog dialog, float value) {
    dialog.value = value;
  }

  static void updateUnitStatic(WeightPickerDialog dialog, int unit, float value, boolean showSelector) {
    dialog.updateUnit(unit, value, showSelector);
  }

  // Picker indices start at 0; minOffset maps an index back to its value.
  private void setRangeWithOffset(NumberPickerView view, int min, int max) {
    // Every call replaces this shared field, whichever picker it ranges.
    minOffset = min;
    int range = max - min;
    int size = range + 1;
    String[] values = new String[size];
    for (int i = 0; i < size; i++) values[i] = String.valueOf(i + min);
    // The picker keeps minimum 0 and maximum max - min; for example, 20..997 gives 978 labels
    // "20".."997" at indices 0..977. Collapsing to 0..0 first keeps the range no longer than the
    // new label array while the array is swapped in.
    view.setMinValue(0);
    view.setMaxValue(0);
    view.setDisplayedValues(values);
    view.setMaxValue(range);
  }

  public int getUnitIndex() {
    return pickers[2].getValue();
  }

  public float getDecimalValue() {
    // Adds minOffset back to the whole-number index and 0.1 per tenth; for example, index 45,
    // offset 20 and tenths 4 give 65.4, subject to float rounding.
    return pickers[0].getValue() + minOffset + pickers[1].getValue() * 0.1F;
  }

  public interface Callback {
    void onCancel();

    void onConfirm(BaseDialog dialog);
  }
}
