/*
 * Wraps a platform NumberPicker in a frame and lays a list of texts over its index range. The raw
 * texts stay in displayedValues, and showValues hands the picker a formatted copy, so the wheel
 * shows formatted texts while getContentByCurrValue returns the raw ones. Range and value calls
 * pass straight to the inner picker. refreshDisplayedValues sets the range to the array's indices
 * before showing the texts, while setDisplayedValues alone leaves the range as it is.
 */
package com.cytevex.widget.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

/**
 * The pickers' wheel: a NumberPicker whose shown texts are strings (displayed values, run through a
 * string Formatter), with the typefaces of the shown texts and the text of the current value.
 */
public class NumberPickerView extends FrameLayout {
    public interface Formatter {
        String format(String value);
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private final NumberPicker picker;
    /**
     * Raw, unformatted texts, indexed from the picker's min value; null makes the wheel show plain
     * numbers.
     */
    private String[] displayedValues;
    private Formatter formatter;
    private Typeface contentNormalTextTypeface;
    private Typeface contentSelectedTextTypeface;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        // The inner input field cannot take focus, so the wheel is scrolled rather than edited by
        // keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public int getMinValue() {
        return picker.getMinValue();
    }

    public void setMinValue(int minValue) {
        picker.setMinValue(minValue);
    }

    public int getMaxValue() {
        return picker.getMaxValue();
    }

    public void setMaxValue(int maxValue) {
        picker.setMaxValue(maxValue);
    }

    public int getValue() {
        return picker.getValue();
    }

    public void setValue(int value) {
        picker.setValue(value);
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public void setDisplayedValues(String[] values) {
        displayedValues = values;
        showValues();
    }

    /** New texts with the range set to their indices 0..size-1. */
    public void refreshDisplayedValues(String[] values) {
        // The old texts are cleared first so the picker never holds an array sized for the
        // previous range while min and max change. An empty array gives a max of -1, which
        // NumberPicker rejects with an exception.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        setDisplayedValues(values);
    }

    public void updateDisplayedValues(String[] values) {
        refreshDisplayedValues(values);
    }

    public void replaceDisplayedValues(String[] values) {
        refreshDisplayedValues(values);
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        // The picker's own formatter is used only when no texts are set, and it gets the number as
        // a string: value 7 becomes format("7"). showValues then reformats any stored texts, and
        // null shows them unchanged.
        picker.setFormatter(formatter == null ? null : value -> formatter.format(String.valueOf(value)));
        showValues();
    }

    /** The text of the current value: its displayed value, or the number. */
    public String getContentByCurrValue() {
        // The value is offset by min to index the raw texts: with min 5 and value 7 the text is
        // displayedValues[2]. With no texts, or an index outside the array, the number itself is
        // returned.
        int index = picker.getValue() - picker.getMinValue();
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(picker.getValue());
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        // The listener receives this wrapper instead of the inner NumberPicker; null removes it.
        picker.setOnValueChangedListener(listener == null ? null
                : (p, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
    }

    public Typeface getContentNormalTextTypeface() {
        return contentNormalTextTypeface;
    }

    public void setContentNormalTextTypeface(Typeface typeface) {
        contentNormalTextTypeface = typeface;
    }

    public Typeface getContentSelectedTextTypeface() {
        return contentSelectedTextTypeface;
    }

    /** The selected value's text is the picker's input field. */
    public void setContentSelectedTextTypeface(Typeface typeface) {
        contentSelectedTextTypeface = typeface;
        // Only direct EditText children present at this call get the typeface.
        for (int i = 0; i < picker.getChildCount(); i++) {
            View child = picker.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTypeface(typeface);
            }
        }
    }

    /** The typeface of every shown text. */
    public void setContentTextTypeface(Typeface typeface) {
        setContentNormalTextTypeface(typeface);
        setContentSelectedTextTypeface(typeface);
    }

    private void showValues() {
        if (displayedValues == null) {
            picker.setDisplayedValues(null);
            return;
        }
        // Each text is formatted into a new array, so displayedValues stays raw: a formatter
        // appending a unit shows "70" with the unit but reads back "70".
        String[] shown = new String[displayedValues.length];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = formatter == null ? displayedValues[i] : formatter.format(displayedValues[i]);
        }
        picker.setDisplayedValues(shown);
    }
}
