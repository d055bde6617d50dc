/*
 * Modal dialog that edits a body weight and a body height, switches each between unit types, and
 * hands the results to a Listener. A caller first stores values, unit types, panel mode and
 * callback with a configure method, then calls showDialog. showDialog shows the window, then
 * inflates, binds and wires the views from those stored fields. The weight tabs and height tabs
 * move together: weight type 1 goes with the single height field, and weight type 0 goes with
 * feet/inches. Touch and focus listeners strip or re-add unit suffixes as fields are edited. OK
 * parses and range-checks both values, then either reports them or keeps the dialog open with a
 * toast.
 */
package app.ui.metrics;

import app.resid.ColorRes;
import app.resid.DrawableRes;
import app.resid.LayoutRes;
import app.resid.StringRes;
import app.resid.StyleRes;
import app.resid.ViewIdRes;

import tracking.AnalyticsTracker;
import analytics.EventLogger;
import app.util.UnitConverter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;

public class BodyMetricsDialog extends Dialog {

    /**
     * Callbacks out of the dialog; every call site checks for a null listener first, so with no
     * listener configured the dialog still works but reports nothing.
     */
    public interface Listener {
        /**
         * Called only after both range checks pass, with weight parsed fresh from the text and
         * height taken through readHeightInput, then the dialog dismisses.
         */
        void onSaved(double weight, double height);

        /**
         * Called from this class only with 0 or 3, after heightUnitType has changed but before the
         * tabs and fields are redrawn.
         */
        void onHeightTypeChanged(int heightUnitType);

        /**
         * Called from this class only with 1 or 0, after weightUnitType has changed but before
         * storedWeight and the text are updated.
         */
        void onWeightUnitChanged(int weightUnitType);

        /**
         * Fired by the cancel button and by the cancel() override; the button dismisses rather
         * than cancels, so one press does not reach both paths.
         */
        void onCancelled();
    }

    private Listener listener;
    private Button cancelButton;
    private Button okButton;
    private EditText weightInput;
    private RelativeLayout imperialWeightOption;
    private TextView imperialWeightLabel;
    private RelativeLayout metricWeightOption;
    private TextView metricWeightLabel;
    private LinearLayout singleHeightPanel;
    private EditText singleHeightInput;
    private LinearLayout feetHeightPanel;
    private EditText feetInput;
    private EditText inchesInput;
    private RelativeLayout singleHeightOption;
    private TextView singleHeightLabel;
    private RelativeLayout feetHeightOption;
    private TextView feetHeightLabel;
    private View weightSection;
    private View weightDivider;
    private View heightSection;
    private View heightDivider;

    /**
     * Read only in buildContentView: 0 focuses the weight field, 1 focuses the visible height
     * field, and any other value leaves focus alone.
     */
    private int initialFocus;
    /**
     * Text written by the last weight unit switch; while the field still equals it, readWeightBox
     * returns storedWeight converted back instead of reparsing the text, which is rounded to two
     * decimals.
     */
    private String lastWeightText = "";
    /**
     * Text written by showHeightValue; readHeightInput compares the current fields against it to
     * decide whether to use storedHeight or reparse.
     */
    private String lastHeightText = "";

    /**
     * Holds heightToDisplay of the height for the current type; readHeightInput and bindListeners
     * convert it back with heightFromDisplay.
     */
    private double storedHeight;
    /**
     * Set as given by applyConfiguration, and to weightToDisplay of the read value after a unit
     * switch.
     */
    private double storedWeight;
    /**
     * Type 3 selects the feet/inches panel; the tab handlers only ever set 0 or 3, while
     * updateTabColors also groups 2 with 0 and 1 with 3.
     */
    private int heightUnitType = 3;
    private int weightUnitType = 0;
    private String okButtonText = "";
    /**
     * 1 shows only the weight section, 2 only the height section, and anything else both; the
     * public configure methods always pass 0.
     */
    private int panelMode = 0;

    public BodyMetricsDialog(Context context) {
        super(context, StyleRes.dialogTheme);
    }

    /**
     * Strips both weight unit labels, parses the rest and converts it with weightFromDisplay for
     * the current type. If parsing throws, value keeps 0.0. For example, "abc" yields 0.0, which
     * the OK check then rejects as below 44.09.
     */
    private double parseWeightText(String text) {
        double value = 0.0;
        try {
            String replaced = text.replace(getContext().getString(StringRes.weightUnitAlternate), "")
                    .replace(getContext().getString(StringRes.weightUnitDefault), "").trim();
            if ("".equals(replaced) || "".equals(replaced)) {
                replaced = "";
            }
            value = UnitConverter.weightFromDisplay(Double.parseDouble(replaced), weightUnitType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Type 0 maps to the default label and every other type to the alternate one.
     */
    private String weightUnitLabel(int type) {
        return getContext().getString(type == 0 ? StringRes.weightUnitDefault : StringRes.weightUnitAlternate);
    }

    private void prepareLayout() {
    }

    /**
     * Needs bindViews to have filled every field first. It applies section visibility, writes the
     * starting values, attaches all listeners and finishes by colouring the tabs.
     */
    private void bindListeners() {
        // Visibility 0 is VISIBLE and 8 is GONE.
        if (panelMode == 2) {
            heightSection.setVisibility(0);
            heightDivider.setVisibility(0);
            weightSection.setVisibility(8);
            weightDivider.setVisibility(8);
        } else if (panelMode == 1) {
            heightSection.setVisibility(8);
            heightDivider.setVisibility(8);
            weightSection.setVisibility(0);
            weightDivider.setVisibility(0);
        } else {
            heightSection.setVisibility(0);
            heightDivider.setVisibility(0);
            weightSection.setVisibility(0);
            weightDivider.setVisibility(0);
        }

        if (!TextUtils.isEmpty(okButtonText)) {
            okButton.setText(okButtonText);
        }

        // Weight text is weightToDisplay of storedWeight with two decimals and a label. Height is
        // converted back with heightFromDisplay because showHeightValue applies heightToDisplay
        // again.
        double weightDisplay = UnitConverter.weightToDisplay(storedWeight, weightUnitType);
        weightInput.setText(UnitConverter.formatDecimal(2, weightDisplay) + " " + weightUnitLabel(weightUnitType));
        double heightDisplay = UnitConverter.heightFromDisplay(storedHeight, heightUnitType);
        showHeightValue(heightDisplay);
        // Selecting the whole text lets the first keystroke replace it.
        weightInput.setSelection(0, weightInput.getText().length());

        // onTouch runs for every motion event of a touch, and each one reparses the field and
        // rewrites it as a bare number. A parsed zero empties the field. Returning false lets the
        // EditText still handle the touch itself.
        weightInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                weightInput.requestFocus();
                double current = readWeightInput();
                if (current == 0.0) {
                    weightInput.setText("");
                } else {
                    weightInput.setText(UnitConverter.formatDecimal(2,
                            UnitConverter.weightToDisplay(current, weightUnitType)));
                }
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService("");
                imm.showSoftInput(weightInput, 0);
                return false;
            }
        });

        // When focus leaves, the field is reparsed and rewritten with two decimals plus the
        // current unit label, restoring the label that the touch handler removed.
        weightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    weightInput.setText(UnitConverter.formatDecimal(2,
                            UnitConverter.weightToDisplay(readWeightInput(), weightUnitType)) + " "
                            + weightUnitLabel(weightUnitType));
                }
            }
        });

        // Weight type 1 is paired with the single height field; afterwards focus returns to weight
        // with its text selected.
        imperialWeightOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWeightUnitTwo();
                selectSingleHeight();
                weightInput.requestFocus();
                Selection.selectAll(weightInput.getText());
            }
        });

        // Weight type 0 is paired with the feet/inches height fields.
        metricWeightOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWeightUnitOne();
                selectFeetHeight();
                weightInput.requestFocus();
                Selection.selectAll(weightInput.getText());
            }
        });

        // Writes the raw String.valueOf of parseHeightInputs, which has already gone through
        // heightFromDisplay, then puts the cursor at the end.
        singleHeightInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                singleHeightInput.requestFocus();
                double cm = parseHeightInputs();
                if (cm == 0.0) {
                    singleHeightInput.setText("");
                } else {
                    singleHeightInput.setText(String.valueOf(cm));
                }
                singleHeightInput.setSelection(singleHeightInput.getText().toString().length());
                return false;
            }
        });

        // Converts the parsed value back with heightToDisplay and rewrites it with one decimal and
        // the height suffix.
        singleHeightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    double cm = UnitConverter.heightToDisplay(parseHeightInputs(), heightUnitType);
                    singleHeightInput.setText(UnitConverter.formatDecimal(1, cm) + " " +
                            getContext().getString(StringRes.heightUnitSuffix));
                }
            }
        });

        // Strips the feet suffix and parses an integer. Text such as "5.5" throws, the exception
        // is printed, and the field is left unchanged; the cursor still moves to the end.
        feetInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                feetInput.requestFocus();
                if (feetInput.getText() != null) {
                    String raw = feetInput.getText().toString().trim()
                            .replace(getContext().getString(StringRes.feetSuffix), "").trim();
                    if (!raw.equals("") && !raw.equals("")) {
                        try {
                            Integer feet = Integer.parseInt(raw);
                            if (feet == 0) {
                                feetInput.setText("");
                            } else {
                                feetInput.setText(String.valueOf(feet));
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    feetInput.setSelection(feetInput.getText().toString().length());
                }
                return false;
            }
        });

        // The suffix is appended only if absent, so repeated focus changes do not stack it.
        feetInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String text = feetInput.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        text = "";
                    }
                    String suffix = getContext().getString(StringRes.feetSuffix);
                    if (!text.endsWith(suffix)) {
                        feetInput.setText(text + " " + suffix);
                    }
                }
            }
        });

        // Inches parse as a double, so "10" is rewritten as "10.0" and zero empties the field.
        inchesInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inchesInput.requestFocus();
                if (inchesInput.getText() != null) {
                    String raw = inchesInput.getText().toString().trim()
                            .replace(getContext().getString(StringRes.inchesSuffix), "").trim();
                    if (!raw.equals("") && !raw.equals("")) {
                        try {
                            Double inches = Double.parseDouble(raw);
                            if (inches == 0.0) {
                                inchesInput.setText("");
                            } else {
                                inchesInput.setText(String.valueOf(inches));
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    inchesInput.setSelection(inchesInput.getText().toString().length());
                }
                return false;
            }
        });

        inchesInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String text = inchesInput.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        text = "";
                    }
                    String suffix = getContext().getString(StringRes.inchesSuffix);
                    if (!text.endsWith(suffix)) {
                        inchesInput.setText(text + " " + suffix);
                    }
                }
            }
        });

        // Mirrors the weight tab pairing: single height goes with weight type 1, then the height
        // field gets focus with its text selected.
        singleHeightOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSingleHeight();
                selectWeightUnitTwo();
                singleHeightInput.requestFocus();
                Selection.selectAll(singleHeightInput.getText());
            }
        });

        // Feet/inches height goes with weight type 0, and the feet field gets focus.
        feetHeightOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFeetHeight();
                selectWeightUnitOne();
                feetInput.requestFocus();
                Selection.selectAll(feetInput.getText());
            }
        });

        // Notifies the listener, logs, then dismisses; this goes through dismissSafely, not
        // cancel().
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelled();
                }
                EventLogger.logEvent(getContext(), "",
                        "");
                AnalyticsTracker.getInstance().trackEvent("");
                dismissSafely();
            }
        });

        // Validates weight, then height; each failure shows a toast, logs the entered text and
        // returns with the dialog still open.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trimmedWeight;
                // Parsed straight from the text, bypassing the readWeightBox cache.
                double weight = readWeightInput();
                // A non-negative weight outside the accepted range is rejected
                if (Double.compare(weight, 0.0) >= 0
                        && (Double.compare(weight, 44.09) < 0 || Double.compare(weight, 2200.0) > 0)) {
                    // The bounds are inclusive: for example, 30.0 is rejected while 44.09 and
                    // 2200.0 pass.
                    Toast.makeText(getContext(), StringRes.invalidWeightMessage, 0).show();
                    EventLogger.logEvent(getContext(), "",
                            "");
                    EventLogger.logEvent(getContext(), "",
                            "");
                    // Logs the typed number with both unit labels removed, only when the field has
                    // text.
                    if (weightInput.getText() != null && !TextUtils.isEmpty(weightInput.getText().toString())) {
                        String combined = weightInput.getText().toString()
                                .replace(getContext().getString(StringRes.weightUnitAlternate), "")
                                .replace(getContext().getString(StringRes.weightUnitDefault), "").trim();
                        trimmedWeight = combined + (weightUnitType == 1 ? "" : "");
                        EventLogger.logEvent(getContext(), "", trimmedWeight);
                    }
                    return;
                }
                // Uses readHeightInput, so an unedited height field yields storedHeight converted
                // back. The range 20 to 400 is inclusive, so 19.9 is rejected and 20.0 passes.
                double height = readHeightInput();
                // A non-negative height outside the accepted range is rejected
                if (Double.compare(height, 0.0) >= 0
                        && (Double.compare(height, 20.0) < 0 || Double.compare(height, 400.0) > 0)) {
                    Toast.makeText(getContext(), StringRes.invalidHeightMessage, 0).show();
                    EventLogger.logEvent(getContext(), "",
                            "");
                    EventLogger.logEvent(getContext(), "",
                            "");
                    StringBuilder heightParam = new StringBuilder();
                    // In feet mode both the feet and inches numbers go into the logged value;
                    // otherwise the single field text is logged as is.
                    if (heightUnitType == 3) {
                        heightParam.append(feetInput.getText().toString()
                                .replace(getContext().getString(StringRes.feetSuffix), "").trim());
                        heightParam.append("");
                        heightParam.append(inchesInput.getText().toString()
                                .replace(getContext().getString(StringRes.inchesSuffix), "").trim());
                        heightParam.append("");
                    } else {
                        heightParam.append(singleHeightInput.getText().toString().trim());
                        heightParam.append("");
                    }
                    EventLogger.logEvent(getContext(), "", heightParam.toString());
                    return;
                }
                EventLogger.logEvent(getContext(), "", "");
                EventLogger.logEvent(getContext(), "", "");
                EventLogger.logEvent(getContext(), "",
                        "");
                AnalyticsTracker.getInstance().trackEvent("");
                // The listener receives the values before the dialog is dismissed.
                if (listener != null) {
                    listener.onSaved(weight, height);
                }
                dismissSafely();
            }
        });

        updateTabColors();
    }

    /**
     * The argument is the value before heightToDisplay. Only type 3 shows the feet/inches panel,
     * and every other type, including 1, uses the single field. lastHeightText is set to exactly
     * what is written, so readHeightInput can recognize an unedited field.
     */
    private void showHeightValue(double cm) {
        singleHeightPanel.setVisibility(0);
        feetHeightPanel.setVisibility(8);
        if (heightUnitType == 3) {
            singleHeightPanel.setVisibility(8);
            feetHeightPanel.setVisibility(0);
            double cmValue = UnitConverter.heightToDisplay(cm, heightUnitType);
            // splitFeetInches turns the display value into whole feet and remaining inches.
            Pair<Integer, Double> pair = UnitConverter.splitFeetInches(cmValue);
            int feet = ((Integer) pair.first);
            double inches = ((Double) pair.second);
            String feetStr = String.valueOf(feet) + " " + getContext().getString(StringRes.feetSuffix);
            String inchesStr = String.valueOf(inches) + " " + getContext().getString(StringRes.inchesSuffix);
            // Stored as feet text plus inches text, matching how readHeightInput concatenates the
            // two trimmed fields.
            lastHeightText = feetStr + inchesStr;
            feetInput.setText(feetStr);
            inchesInput.setText(inchesStr);
        } else {
            String cmStr = UnitConverter.formatDecimal(1, UnitConverter.heightToDisplay(cm, heightUnitType)) + " " +
                    getContext().getString(StringRes.heightUnitSuffix);
            singleHeightInput.setText(cmStr);
            lastHeightText = cmStr;
        }
    }

    /**
     * Clearing focus first fires the focus-loss listener of whichever field is focused, so its
     * unit suffix is restored before the tabs change. Weight types other than 0 or 1, and height
     * types outside 0 to 3, leave those labels untouched.
     */
    private void updateTabColors() {
        feetInput.clearFocus();
        inchesInput.clearFocus();
        singleHeightInput.clearFocus();
        weightInput.clearFocus();
        if (weightUnitType == 0) {
            metricWeightLabel.setTextColor(getContext().getResources().getColor(ColorRes.selectedTabText));
            metricWeightLabel.setBackgroundResource(DrawableRes.selectedTabBackground);
            imperialWeightLabel.setTextColor(Color.parseColor(""));
            imperialWeightLabel.setBackgroundResource(DrawableRes.unselectedTabBackground);
        } else if (weightUnitType == 1) {
            imperialWeightLabel.setTextColor(getContext().getResources().getColor(ColorRes.selectedTabText));
            imperialWeightLabel.setBackgroundResource(DrawableRes.selectedTabBackground);
            metricWeightLabel.setTextColor(Color.parseColor(""));
            metricWeightLabel.setBackgroundResource(DrawableRes.unselectedTabBackground);
        }
        // Height types 0 and 2 highlight the single-field tab, 1 and 3 the feet/inches tab
        if (heightUnitType == 0 || heightUnitType == 2) {
            singleHeightLabel.setTextColor(getContext().getResources().getColor(ColorRes.selectedTabText));
            singleHeightLabel.setBackgroundResource(DrawableRes.selectedTabBackground);
            feetHeightLabel.setTextColor(Color.parseColor(""));
            feetHeightLabel.setBackgroundResource(DrawableRes.unselectedTabBackground);
        } else if (heightUnitType == 1 || heightUnitType == 3) {
            feetHeightLabel.setTextColor(getContext().getResources().getColor(ColorRes.selectedTabText));
            feetHeightLabel.setBackgroundResource(DrawableRes.selectedTabBackground);
            singleHeightLabel.setTextColor(Color.parseColor(""));
            singleHeightLabel.setBackgroundResource(DrawableRes.unselectedTabBackground);
        }
    }

    /**
     * The height is read before heightUnitType changes, because readHeightInput and
     * parseHeightInputs branch on the old type. storedHeight is set after showHeightValue so that
     * it and lastHeightText both describe the new text. The log events fire even when the type was
     * already 0.
     */
    private void selectSingleHeight() {
        Log.e("", "" + heightUnitType);
        if (heightUnitType != 0) {
            double cm = readHeightInput();
            heightUnitType = 0;
            if (listener != null) {
                listener.onHeightTypeChanged(0);
            }
            updateTabColors();
            showHeightValue(cm);
            storedHeight = UnitConverter.heightToDisplay(cm, heightUnitType);
            singleHeightInput.requestFocus();
        }
        EventLogger.logEvent(getContext(), "",
                "");
        AnalyticsTracker.getInstance().trackEvent("");
    }

    /**
     * Same sequence as selectSingleHeight, for type 3 and the feet field.
     */
    private void selectFeetHeight() {
        Log.e("", "" + heightUnitType);
        if (heightUnitType != 3) {
            double cm = readHeightInput();
            heightUnitType = 3;
            if (listener != null) {
                listener.onHeightTypeChanged(3);
            }
            updateTabColors();
            showHeightValue(cm);
            storedHeight = UnitConverter.heightToDisplay(cm, heightUnitType);
            feetInput.requestFocus();
        }
        EventLogger.logEvent(getContext(), "",
                "");
        AnalyticsTracker.getInstance().trackEvent("");
    }

    /**
     * Reads through readWeightBox under the old type, then sets storedWeight and lastWeightText
     * together. The next read of unedited text then returns weightFromDisplay of storedWeight
     * rather than a reparse of the two-decimal text.
     */
    private void selectWeightUnitTwo() {
        if (weightUnitType != 1) {
            double value = readWeightBox();
            weightUnitType = 1;
            if (listener != null) {
                listener.onWeightUnitChanged(1);
            }
            storedWeight = UnitConverter.weightToDisplay(value, weightUnitType);
            String formatted = UnitConverter.formatDecimal(2, storedWeight) + " " + weightUnitLabel(weightUnitType);
            weightInput.setText(formatted);
            lastWeightText = formatted;
            updateTabColors();
        }
        EventLogger.logEvent(getContext(), "",
                "");
        AnalyticsTracker.getInstance().trackEvent("");
    }

    /**
     * Same sequence as selectWeightUnitTwo, switching to type 0.
     */
    private void selectWeightUnitOne() {
        if (weightUnitType != 0) {
            double value = readWeightBox();
            weightUnitType = 0;
            if (listener != null) {
                listener.onWeightUnitChanged(0);
            }
            storedWeight = UnitConverter.weightToDisplay(value, weightUnitType);
            String formatted = UnitConverter.formatDecimal(2, storedWeight) + " " + weightUnitLabel(weightUnitType);
            weightInput.setText(formatted);
            lastWeightText = formatted;
            updateTabColors();
        }
        EventLogger.logEvent(getContext(), "",
                "");
        AnalyticsTracker.getInstance().trackEvent("");
    }

    /**
     * Any exception from dismiss is printed and swallowed, so the click handlers always finish.
     */
    private void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before bindListeners, which dereferences every field set here; the casts assume the
     * inflated layout uses these widget types.
     */
    private void bindViews(View root) {
        cancelButton = (Button) root.findViewById(ViewIdRes.cancelButton);
        okButton = (Button) root.findViewById(ViewIdRes.okButton);
        weightInput = (EditText) root.findViewById(ViewIdRes.weightInput);
        imperialWeightOption = (RelativeLayout) root.findViewById(ViewIdRes.imperialWeightOption);
        imperialWeightLabel = (TextView) root.findViewById(ViewIdRes.imperialWeightLabel);
        metricWeightOption = (RelativeLayout) root.findViewById(ViewIdRes.metricWeightOption);
        metricWeightLabel = (TextView) root.findViewById(ViewIdRes.metricWeightLabel);
        singleHeightPanel = (LinearLayout) root.findViewById(ViewIdRes.singleHeightPanel);
        singleHeightInput = (EditText) root.findViewById(ViewIdRes.singleHeightInput);
        feetHeightPanel = (LinearLayout) root.findViewById(ViewIdRes.feetHeightPanel);
        feetInput = (EditText) root.findViewById(ViewIdRes.feetInput);
        inchesInput = (EditText) root.findViewById(ViewIdRes.inchesInput);
        singleHeightOption = (RelativeLayout) root.findViewById(ViewIdRes.singleHeightOption);
        singleHeightLabel = (TextView) root.findViewById(ViewIdRes.singleHeightLabel);
        feetHeightOption = (RelativeLayout) root.findViewById(ViewIdRes.feetHeightOption);
        feetHeightLabel = (TextView) root.findViewById(ViewIdRes.feetHeightLabel);
        weightSection = root.findViewById(ViewIdRes.weightSection);
        weightDivider = root.findViewById(ViewIdRes.weightDivider);
        heightSection = root.findViewById(ViewIdRes.heightSection);
        heightDivider = root.findViewById(ViewIdRes.heightDivider);
    }

    /**
     * If the visible text still matches what showHeightValue last wrote, it returns storedHeight
     * converted back and avoids reparsing rounded text; otherwise it parses the fields.
     */
    private double readHeightInput() {
        String text;
        if (heightUnitType == 3) {
            text = feetInput.getText().toString().trim() + inchesInput.getText().toString().trim();
        } else {
            text = singleHeightInput.getText().toString().trim();
        }
        if (lastHeightText.compareTo(text) == 0) {
            return UnitConverter.heightFromDisplay(storedHeight, heightUnitType);
        }
        return parseHeightInputs();
    }

    /**
     * Same caching rule as readHeightInput, using lastWeightText and storedWeight.
     */
    private double readWeightBox() {
        String text = weightInput.getText().toString().trim();
        if (lastWeightText.compareTo(text) == 0) {
            return UnitConverter.weightFromDisplay(storedWeight, weightUnitType);
        }
        return parseWeightText(text);
    }

    /**
     * In feet mode the result is total inches converted with heightFromDisplay for type 3;
     * otherwise it is the single field converted for its type. Any parse failure leaves cm at 0.0.
     * A bad feet value stops before inches are parsed, and a bad inches value also leaves 0.0
     * because cm is assigned last.
     */
    private double parseHeightInputs() {
        double cm = 0.0;
        try {
            if (heightUnitType == 3) {
                String feetText = feetInput.getText().toString().trim()
                        .replace(getContext().getString(StringRes.feetSuffix), "").trim();
                if (feetText.equals("") || feetText.equals("")) {
                    feetText = "";
                }
                int feet = Integer.parseInt(feetText);
                String inchesText = inchesInput.getText().toString().trim()
                        .replace(getContext().getString(StringRes.inchesSuffix), "").trim();
                if (inchesText.equals("") || inchesText.equals("")) {
                    inchesText = "";
                }
                double inches = Double.parseDouble(inchesText);
                // For example, feet 5 and inches 10.5 give 5 * 12 + 10.5 = 70.5.
                cm = feet * 12 + inches;
            } else {
                String cmText = singleHeightInput.getText().toString().trim()
                        .replace(getContext().getString(StringRes.heightUnitSuffix), "").trim();
                if (cmText.equals("") || cmText.equals("")) {
                    cmText = "";
                }
                cm = Double.parseDouble(cmText);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return UnitConverter.heightFromDisplay(cm, heightUnitType);
    }

    /**
     * Always reparses the current text, unlike readWeightBox.
     */
    private double readWeightInput() {
        return parseWeightText(weightInput.getText().toString().trim());
    }

    public void configure(int weightType, double weight, int heightType, double height, Listener callback) {
        applyConfiguration(0, weightType, weight, heightType, height, callback, "");
    }

    /**
     * Same as configure, but okLabel replaces the OK button text when it is non-empty.
     */
    public void configureWithText(int weightType, double weight, int heightType, double height, Listener callback, String okLabel) {
        applyConfiguration(0, weightType, weight, heightType, height, callback, okLabel);
    }

    /**
     * Only stores state, so it must run before showDialog; calling it while the dialog is showing
     * does not refresh the views. Height is converted at once with heightToDisplay for heightType,
     * while weight is kept as given.
     */
    public void applyConfiguration(int mode, int weightType, double weight, int heightType, double height, Listener callback, String okLabel) {
        weightUnitType = weightType;
        storedWeight = weight;
        heightUnitType = heightType;
        storedHeight = UnitConverter.heightToDisplay(height, heightType);
        listener = callback;
        panelMode = mode;
        okButtonText = okLabel;
    }

    /**
     * Order matters: views are bound before listeners read them, and content is set before the
     * window background and focus are applied.
     */
    public View buildContentView() {
        View root = LayoutInflater.from(getContext()).inflate(LayoutRes.metricsDialog, null);
        bindViews(root);
        prepareLayout();
        bindListeners();
        setContentView(root);
        getWindow().setBackgroundDrawableResource(DrawableRes.dialogBackground);
        // Any exception while placing focus is printed and ignored, and the root view is still
        // returned.
        try {
            // Focus 1 targets the feet field only for height type 3, and the single field
            // otherwise, matching the panel showHeightValue made visible.
            if (initialFocus == 0) {
                if (weightInput != null) {
                    weightInput.setSelection(0, weightInput.getText().length());
                    weightInput.requestFocus();
                }
            } else if (initialFocus == 1) {
                if (heightUnitType == 3) {
                    if (feetInput != null) {
                        feetInput.setSelection(0, feetInput.getText().length());
                        feetInput.requestFocus();
                    }
                } else if (singleHeightInput != null) {
                    singleHeightInput.setSelection(0, singleHeightInput.getText().length());
                    singleHeightInput.requestFocus();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    /**
     * Must be set before showDialog, since only buildContentView reads it.
     */
    public void setInitialFocus(int focus) {
        initialFocus = focus;
    }

    /**
     * Content is built after show(); calling this again inflates a fresh layout and rebinds every
     * field and listener to it.
     */
    public void showDialog() {
        show();
        buildContentView();
    }

    /**
     * Android's default back-key and outside-touch cancellation call cancel(), so these paths also
     * reach onCancelled, after the superclass has cancelled the dialog.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (listener != null) {
            listener.onCancelled();
        }
    }
}
