/*
 * Shows a height picker dialog that switches between a single centimetre column and a
 * feet-plus-inches pair, with an optional third column that selects the unit. When the unit column
 * changes, its listener first passes the stored value through normalizeHeight with the old unit
 * index. updateLayout then rebuilds the column ranges and positions the columns from that value.
 * The column listeners keep the float field value in step with the selection. The confirm and
 * cancel buttons dismiss the dialog before notifying the optional Callback, which can read the
 * result through the public getters.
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

public class HeightPickerDialog extends BaseDialog {

  /**
   * Index 0 is the main number column (centimetres or feet), 1 is the inch column, and 2 is the
   * unit selector, where index 0 means centimetres and 1 means feet and inches.
   */
  private NumberPickerView[] pickers;
  private Context context;
  private TextView unitLabel;
  private TextView hintView;
  private TextView cancelButton;
  private TextView confirmButton;
  private Callback callback;
  /**
   * Holds the current selection: a centimetre number while the unit column is at 0; in the
   * feet-and-inches mode updateLayout and updateInchRange split it by 12, so there it is a total
   * inch count, e.g. 70 gives 5 ft and 10 in.
   */
  private float value;

  public HeightPickerDialog(Context context, boolean
      showExtraColumn, Callback listener) {
    // Uses the stored height instead of an initial value, and starts the unit column at 0 when the
    // saved height unit is 0 and at 1 for any other saved unit.
    this(context, showExtraColumn, true, 0.0F,
        UserPrefs.getHeightUnit(context) == 0 ? 0 : 1, listener);
  }

  private float normalizeHeight(float rawCm, int unit, boolean
      showDetail) {
    // Delegates to UnitConverter.clampValue with the fixed bounds 20 and 400, the same numbers the
    // centimetre column spans.
    return UnitConverter.clampValue(rawCm, unit, showDetail, 20, 400);
  }

  // Limits the inch column when the feet column is at its first or last value.
  private void updateInchRange(int totalInches) {
    // Example: 70 total inches gives feet 5 and inch 10; the inch column keeps 10 unless feet sits
    // at an end of the feet column and the narrowed range clamps it.
    int feet = totalInches / 12;
    if (pickers[0].getMaxValue() == feet) {
      // At the top foot, inches stop at the remainder of the converted upper bound, so feet and
      // inches together cannot pass it.
      int maxInches = (int) normalizeHeight(400.0F, 0, true) % 12;
      setPickerRange(pickers[1], 0, maxInches);
      setClampedValue(pickers[1], totalInches % 12);
    } else {
      if (pickers[0].getMinValue() == feet) {
        // At the bottom foot, inches start at the remainder of the converted lower bound instead.
        int minInches = (int) normalizeHeight(0.0F, 0, true) % 12;
        setPickerRange(pickers[1], minInches, 11);
        setClampedValue(pickers[1], totalInches % 12);
      } else {
        setPickerRange(pickers[1], 0, 11);
        setClampedValue(pickers[1], totalInches % 12);
      }
    }
  }

  private void setPickerRange(NumberPickerView view, int min, int max) {
    // Example: min 20 and max 400 give 381 labels "20" to "400"; since the picker's own range is
    // then 20..400, getValue returns the number itself with no offset.
    int total = max - min + 1;
    String[] values = new String[total];
    for (int i = 0; i < total; i++) values[i] = String.valueOf(i + min);
    // Collapsing the range to 0..0 first means the new label array, which has at least one entry
    // whenever max >= min, is never shorter than the range in effect when it is installed.
    view.setMinValue(0);
    view.setMaxValue(0);
    view.setDisplayedValues(values);
    view.setMinValue(min);
    view.setMaxValue(max);
  }

  /**
   * Installs the labels first and then indexes them 0..length-1, so getValue returns a label
   * index, not a number.
   */
  private void setDisplayedStrings(NumberPickerView view, String[] values) {
    view.setDisplayedValues(values);
    view.setMinValue(0);
    view.setMaxValue(values.length - 1);
  }

  /**
   * Keeps target inside the picker's current range; for 20..400, 10 becomes 20 and 450 becomes
   * 400.
   */
  private void setClampedValue(NumberPickerView view, int target) {
    int min = view.getMinValue();
    int max = view.getMaxValue();
    if (target < min) view.setValue(min);
    else if (target > max) view.setValue(max);
    else view.setValue(target);
  }

  /**
   * Rebuilds the columns for a unit index (0 for centimetres, any other value for feet and
   * inches), then positions them from value, which must already be in that unit.
   */
  private void updateLayout(int unit, float value, boolean
      showExtraColumn) {
    if (unit != 0) {
      // The feet column's ends come from converting the same 20 and 400 bounds and dividing by 12,
      // with integer division dropping the leftover inches.
      int minFeet = (int) UnitConverter.toImperialLength(20.0, 3) / 12;
      int maxFeet = (int) UnitConverter.toImperialLength(400.0, 3) / 12;
      setPickerRange(pickers[0], minFeet, maxFeet);
      unitLabel.setVisibility(View.VISIBLE);
      pickers[1].setVisibility(View.VISIBLE);
      hintView.setText(StringDecoder.decode("", ""));
      hintView.setVisibility(View.VISIBLE);
    } else {
      hintView.setVisibility(View.GONE);
      setPickerRange(pickers[0], 20, 400);
      // INVISIBLE keeps the unit label's space in the layout, while GONE on the inch column
      // removes it.
      unitLabel.setVisibility(View.INVISIBLE);
      pickers[1].setVisibility(View.GONE);
      hintView.setText(context.getString(StringRes.unit_cm));
    }
    if (showExtraColumn) pickers[2].setVisibility(View.VISIBLE);
    else pickers[2].setVisibility(View.GONE);
    // Ranges are set before positions because setClampedValue clamps against whatever range the
    // picker has at that moment.
    if (unit != 0) {
      // Example: 70 puts 5 in the feet column and 10 in the inch column; the cast drops any
      // fraction.
      int totalInches = (int) value;
      setClampedValue(pickers[0], totalInches / 12);
      setClampedValue(pickers[1], totalInches % 12);
    } else {
      setClampedValue(pickers[0], (int) value);
    }
  }

  /**
   * When usePrefs is true, the initialValue argument is ignored and the saved height is used; unit
   * picks the starting column set and the selector index.
   */
  public HeightPickerDialog(Context context, boolean showExtraColumn, boolean usePrefs, float initialValue, int unit, Callback listener) {
    super(context);
    View dialogView;
    String[] unitValues = new String[2];
    setTitle(StringRes.title_height);
    dialogView = LayoutInflater.from(context).inflate(LayoutIds.dialog_picker, null);
    setView(dialogView);
    this.context = context;
    pickers = new NumberPickerView[3];
    pickers[0] = (NumberPickerView) dialogView.findViewById(ViewIds.picker_first);
    pickers[1] = (NumberPickerView) dialogView.findViewById(ViewIds.picker_second);
    pickers[2] = (NumberPickerView) dialogView.findViewById(ViewIds.picker_third);
    unitLabel = (TextView) dialogView.findViewById(ViewIds.tv_first_unit);
    hintView = (TextView) dialogView.findViewById(ViewIds.tv_second_unit);
    cancelButton = (TextView) dialogView.findViewById(ViewIds.btn_cancel);
    confirmButton = (TextView) dialogView.findViewById(ViewIds.btn_confirm);
    Typeface sf = Typeface.create(context.getString(StringRes.font_family), Typeface.NORMAL);
    pickers[0].setContentTextTypeface(sf);
    pickers[1].setContentTextTypeface(sf);
    pickers[2].setContentTextTypeface(sf);
    unitLabel.setText(StringDecoder.decode("", ""));
    // The inch column gets its full 0..11 range up front; updateInchRange narrows it later, only
    // at the ends of the feet column.
    setPickerRange(pickers[1], 0, 11);
    unitValues[0] = this.context.getString(StringRes.unit_cm);
    unitValues[1] = this.context.getString(StringRes.unit_ft) + StringDecoder.decode("", "") + this.context.getString(StringRes.unit_in);
    setDisplayedStrings(pickers[2], unitValues);
    // The selector is positioned before any listener is attached.
    setClampedValue(pickers[2], unit);
    pickers[0].setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPickerView picker, int oldValue, int newValue) {
        // With the centimetre unit, the column number is the height; otherwise getHeightCm
        // recombines feet and inches, and the inch range is limited again for the new foot value.
        if (getPickers(HeightPickerDialog.this)[2].getValue() == 0) {
          setCurrentHeight(HeightPickerDialog.this, getFirstValue());
        } else {
          setCurrentHeight(HeightPickerDialog.this, getHeightCm());
          updateInchRangeStatic(HeightPickerDialog.this, (int) getCurrentHeight(HeightPickerDialog.this));
        }
      }
    });
    pickers[1].setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPickerView picker, int oldValue, int newValue) {
        if (getPickers(HeightPickerDialog.this)[2].getValue() == 0) {
          setCurrentHeight(HeightPickerDialog.this, getFirstValue());
        } else {
          setCurrentHeight(HeightPickerDialog.this, getHeightCm());
        }
      }
    });
    pickers[2].setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPickerView picker, int oldValue, int newValue) {
        // The stored value goes through normalizeHeight with the old unit index before
        // updateLayout reads it, because updateLayout positions the columns assuming the value is
        // in the new unit.
        setCurrentHeight(HeightPickerDialog.this, normalizeHeightStatic(HeightPickerDialog.this, getCurrentHeight(HeightPickerDialog.this), oldValue, true));
        updateLayoutStatic(HeightPickerDialog.this, newValue, getCurrentHeight(HeightPickerDialog.this), showExtraColumn);
        // Only the feet-and-inches layout needs the inch column limited again for the new foot
        // position.
        if (newValue == 1) {
          updateInchRangeStatic(HeightPickerDialog.this, (int) getCurrentHeight(HeightPickerDialog.this));
        }
      }
    });
    if (usePrefs) {
      // The stored height replaces initialValue whenever usePrefs is set.
      value = UnitConverter.getHeightCm(context);
    } else {
      value = initialValue;
    }
    updateLayout(unit, value, showExtraColumn);
    callback = listener;
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Dismissal failures are printed and swallowed so the callback below still runs; a null
        // callback is skipped.
        try {
          HeightPickerDialog.this.dismiss();
        } catch (Exception exception) {
          exception.printStackTrace();
        }
        if (getCallback(HeightPickerDialog.this) != null) {
          getCallback(HeightPickerDialog.this).onCancel();
        }
      }
    });
    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          HeightPickerDialog.this.dismiss();
        } catch (Exception exception) {
          exception.printStackTrace();
        }
        if (getCallback(HeightPickerDialog.this) != null) {
          // The dialog itself is passed so the receiver can read the selection from it.
          getCallback(HeightPickerDialog.this).onConfirm(HeightPickerDialog.this);
        }
      }
    });
  }

  /**
   * Recombines the two columns as feet * 12 + inches and passes the total through normalizeHeight
   * with unit 1 and showDetail false; for example, 5 and 10 give 70 before that call.
   */
  public int getHeightCm() {
    float total = pickers[0].getValue() * 12 + pickers[1].getValue();
    return (int) normalizeHeight(total, 1, false);
  }

  public interface Callback {
    void onCancel();

    void onConfirm(BaseDialog dialog);
  }

  public int getUnitIndex() {
    return pickers[2].getValue();
  }

  public int getFirstValue() {
    return pickers[0].getValue();
  }

  /**
   * These static accessors give the anonymous listeners access to the dialog's private fields and
   * methods.
   */
  static Callback getCallback(HeightPickerDialog dialog) {
    return dialog.callback;
  }

  static float getCurrentHeight(HeightPickerDialog dialog) {
    return dialog.value;
  }

  static NumberPickerView[] getPickers(HeightPickerDialog dialog) {
    return dialog.pickers;
  }

  static void setCurrentHeight(HeightPickerDialog dialog, float value) {
    dialog.value = value;
  }

  static float normalizeHeightStatic(HeightPickerDialog dialog, float rawCm, int unit, boolean showDetail) {
    return dialog.normalizeHeight(rawCm, unit, showDetail);
  }

  static void updateInchRangeStatic(HeightPickerDialog dialog, int currentTop) {
    dialog.updateInchRange(currentTop);
  }

  static void updateLayoutStatic(HeightPickerDialog dialog, int newValue, float topFieldValue, boolean parsedValue) {
    dialog.updateLayout(newValue, topFieldValue, parsedValue);
  }
}
