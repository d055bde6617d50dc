/*
 * A dialog for typing a numeric measurement for one chosen day, with two unit systems (0 is
 * treated as metric, 1 as the other) and a horizontal date picker. The constructor reads the saved
 * unit and sets the selected date to today. Content setup fills the field with the stored value
 * for that day and limits the picker's date range. A text watcher checks each edit against a range
 * that depends on the unit, and enables or disables the save button to match. Saving parses and
 * checks the text, converts metric input, closes the dialog and passes a HeightRecord to the
 * listener. Switching units goes through a standard value, kept in mWeight and lastInput, so the
 * shown number is converted rather than reinterpreted.
 */
package renrenex.heightincreaseexercise.tallerexercise.views.weightsetdialog;

import events.HeightUpdateEvent;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.LocalDate;

import app.analytics.Analytics2;

import app.fitness.DateUtil;
import app.fitness.UserPrefs;

import helpers.DateHelper;
import helpers.NumberFormatHelper;
import helpers.WeightConverter;

import app.resource2.DrawableRes;
import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringRes;
import app.resource2.StringDecoder;

import units.UnitConverter;

import data.ExerciseStats;
import data.HeightRecord;

public class HeightSetDialog extends BaseSetDialog {

    /**
     * Unit code: 0 counts as metric in isMetric, and 1 is the other system. The two unit views
     * change it and save it with UserPrefs.setUnitSystem.
     */
    private int unit; // current unit
    private Context context;
    private RelativeLayout lbs_view_imperial, lbs_view_metric;
    private EditText tv_weight_display;
    private TextInputLayout weight_layout;
    private TextView tv_lbs_imperial, tv_lbs_metric, btn_add_weight_ok;
    private HorizontalDatePicker datePicker;
    private LocalDate selectedDate;

    /**
     * The prev and next date buttons stop at startDate and endDate. Both are null until
     * initDatePicker assigns them.
     */
    private LocalDate startDate;
    private LocalDate endDate;

    /**
     * fmt parses DateHelper.today() and prints selectedDate. sfmt is used only to build the date
     * label. Both are field initializers, so they are ready before any constructor body runs.
     */
    private org.joda.time.format.DateTimeFormatter fmt = org.joda.time.format.DateTimeFormat.forPattern(StringDecoder.decode("", "")); // date formatter
    private org.joda.time.format.DateTimeFormatter sfmt = org.joda.time.format.DateTimeFormat.forPattern(StringDecoder.decode("", "")); // date formatter

    /**
     * Holds the value in the current unit after a unit switch. lastInput holds the text written
     * for it, so readHeight can reuse this number while the text is unchanged.
     */
    private double mWeight;
    /**
     * Null until onShow stores the dialog's positive button, so the text watcher checks it before
     * use.
     */
    private Button mPositiveButton;
    private HeightDialogListener listener;
    private ConfirmListener confirmListener;
    private String lastInput = "";
    /**
     * Only the public constructor sets this to true. A dialog built by the private constructor
     * alone would take the week-range branch of initDatePicker.
     */
    private boolean showDatePicker;

    private ImageView btn_prev_date, btn_next_date;

    private TextView tv_sub_date;

    private HeightSetDialog(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * The value of fmt is used here to parse today's date, and the saved unit is read before any
     * view exists.
     */
    public HeightSetDialog(Context context, HeightSetDialog.HeightDialogListener listener) {
        this(context);
        this.showDatePicker = true;
        this.unit = UserPrefs.getWeightUnit(context);
        this.listener = listener;
        this.selectedDate = LocalDate.parse(DateHelper.today(), fmt);
    }

    /**
     * Must be called before content setup to have effect. bindViews loads the field for
     * selectedDate, and initDatePicker passes it to the picker.
     */
    public void setInitialDate(LocalDate date) {
        this.selectedDate = date;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Reloads the stored value for the newly selected day. The value replaces whatever the user
     * had typed.
     */
    public void onDateChanged() {
        refreshHeightField();
    }

    @Override
    int getLayoutId() {
        return ResourceIds2.dialog_weight_set;
    }

    @Override
    void setupButtons() {
        setButton(DialogInterface.BUTTON_POSITIVE,
                getContext().getString(StringRes.save),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) {
                        applyTypedHeight();
                        hideKeyboard();

                        submitHeight();

                        if (confirmListener != null)
                            confirmListener.onConfirm();

                    }
                }
        );

        setButton(DialogInterface.BUTTON_NEGATIVE,
                getContext().getString(StringRes.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) {
                        hideKeyboard();
                        if (listener != null)
                            listener.cancel();
                    }
                }
        );


        // The positive button exists only once the dialog is shown, so it is captured here for
        // later enabling and disabling.
        setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dlg) {
                mPositiveButton = getButton(BUTTON_POSITIVE);
            }
        });


        setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface arg0) {
                hideKeyboard();

                // The Handler binds to the current thread's looper. listener.cancel() therefore
                // runs on a later pass, after this cancel callback has returned.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            listener.cancel();

                    }
                });
            }
        });
    }

    @Override
    void setupContent() {
        // Views must be bound before the date picker is set up. Both read selectedDate, which was
        // set in the constructor or by setInitialDate.
        bindViews();
        initDatePicker();
    }

    private void bindViews() {
        lbs_view_imperial = findViewById(ResourceIds.lbs_view_imperial);
        tv_lbs_imperial = findViewById(ResourceIds.tv_lbs_imperial);
        lbs_view_metric = findViewById(ResourceIds.lbs_view_metric);
        tv_lbs_metric = findViewById(ResourceIds.tv_lbs_metric);
        weight_layout = findViewById(ResourceIds.weight_layout);
        tv_weight_display = weight_layout.getEditText();
        btn_add_weight_ok = findViewById(ResourceIds.btn_add_weight_ok);
        // The last saved input is shown first, but refreshHeightField then overwrites it with the
        // value stored for the selected day. The text watcher is added later, so these setText
        // calls trigger no validation.
        double saveValue = UserPrefs.getLastInputWeight(context);
        String weight = NumberFormatHelper.format("" + saveValue);
        tv_weight_display.setText(weight);
        refreshHeightField();
        updateUnitColors();
        lbs_view_imperial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only on an actual change. The current value is read in standard form, the
                // unit is switched, and the value is converted back for display. lastInput and
                // mWeight are kept together, so switching again without editing reuses mWeight. If
                // the field is empty and lastInput is still "", the compare matches and mWeight 0
                // is used.
                if (unit != 1) {
                    double w = readHeight();
                    unit = 1;
                    UserPrefs.setUnitSystem(context, unit);
                    if (listener != null)
                        listener.onUnitChanged(unit);
                    mWeight = UnitConverter.fromStandard(w, unit);
                    // show the value converted to the new unit
                    String weight = NumberFormatHelper.format("" + mWeight);
                    tv_weight_display.setText(weight);
                    lastInput = weight;

                    updateUnitColors();

                    // Other subscribers are told about the unit change. The analytics event below
                    // is logged on every click, even when the unit was already 1.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new HeightUpdateEvent());
                }

                Analytics2.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        });

        lbs_view_metric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the imperial handler for unit 0, with the same read, convert, display
                // and notify sequence.
                if (unit != 0) {
                    double w = readHeight();
                    unit = 0;
                    UserPrefs.setUnitSystem(context, unit);
                    if (listener != null)
                        listener.onUnitChanged(unit);
                    mWeight = UnitConverter.fromStandard(w, unit);
                    // show the value converted to the new unit
                    String weight = NumberFormatHelper.format("" + mWeight);
                    tv_weight_display.setText(weight);
                    lastInput = weight;

                    updateUnitColors();

                    org.greenrobot.eventbus.EventBus.getDefault().post(new HeightUpdateEvent());
                }
                Analytics2.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        });

        btn_add_weight_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyTypedHeight();
                dismiss();
                if (listener != null)
                    listener.onConfirmed(selectedDate);
            }
        });


        tv_weight_display.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                weight_layout.setError("");

                if ("".equals(s.toString().trim()) || StringDecoder.decode("", "").equals(s.toString().trim())) {
                    weight_layout.setError(getContext().getString(StringRes.invalid_weight));
                    if (mPositiveButton != null) {
                        mPositiveButton.setEnabled(false);
                    }
                    return;
                }

                if (mPositiveButton != null) {
                    mPositiveButton.setEnabled(true);
                }

                String w = s.toString().trim();

                if ("".equals(w)) {
                    return;
                }

                // One marker string is removed when it sits at the start or end of the text,
                // before parsing.
                if (w.indexOf(StringDecoder.decode("", "")) != -1 && (w.endsWith(StringDecoder.decode("", "")) || w.startsWith(StringDecoder.decode("", "")))) {
                    w = w.replace(StringDecoder.decode("", ""), "");
                    if (w == "") {
                        return;
                    }
                }
                double r;
                try {
                    r = Double.valueOf(w);
                } catch (Exception ex) {
                    isValidHeight(0.0);
                    return;
                }

                if (isMetric())
                    WeightConverter.convert(r);

                // The range check uses the typed value in the current unit. With unit 0, 50 passes
                // (44.09 to 2200). With unit 1, 15 fails (below 20).
                isValidHeight(r);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initDatePicker() {
        // Both branches make the picker visible and cap it at today. Only the full-picker branch
        // shows the sub-date row with prev and next buttons.
        View subLayout = findViewById(ResourceIds.ly_sub_date);
        datePicker = findViewById(ResourceIds.date_picker);
        if (showDatePicker) {
            subLayout.setVisibility(View.VISIBLE);
            datePicker.setVisibility(View.VISIBLE);
            btn_prev_date = findViewById(ResourceIds.btn_prev_date);
            btn_next_date = findViewById(ResourceIds.btn_next_date);

            tv_sub_date = findViewById(ResourceIds.tv_sub_date);

            btn_prev_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stepping back stops at startDate. These handlers do not reload the field
                    // themselves; that happens in the picker's change listener through
                    // onDateChanged.
                    if (selectedDate.minusDays(1).isBefore(startDate))
                        return;
                    selectedDate = selectedDate.minusDays(1);
                    datePicker.setSelectedDate(selectedDate);

                    updateDateLabel();
                }
            });

            btn_next_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stepping forward stops at endDate, which can lie past today. updateDateLabel
                    // also disables the next button once selectedDate is after today.
                    if (selectedDate.plusDays(1).isAfter(endDate))
                        return;
                    selectedDate = selectedDate.plusDays(1);
                    datePicker.setSelectedDate(selectedDate);

                    updateDateLabel();
                }
            });

            datePicker.setSelectedDateChangeListener(new AppPrefs.OnSelectedDateChangeListener() {
                @Override
                public void onSelectedDateChanged(LocalDate prev, LocalDate current) {
                    // This compares references, so a picker callback that passes an equal but
                    // distinct LocalDate still updates the label and reloads the field.
                    if (selectedDate != current) {
                        selectedDate = current;
                        updateDateLabel();
                        onDateChanged();
                    }
                }
            });

            updateDateLabel();
            LocalDate todayDate = LocalDate.parse(DateHelper.today(), fmt);
            // The range starts on the first day of the month two months back and ends four days
            // ahead. If today is the 15th, it runs from the 1st of that earlier month to the 19th
            // of this one.
            startDate = todayDate.minusMonths(2).withDayOfMonth(1);
            endDate = todayDate.plusDays(4);
            datePicker.setDateRange(todayDate.minusMonths(2).withDayOfMonth(1), todayDate.plusDays(4));
            datePicker.setMaxDate(new LocalDate());
            datePicker.setSelectedDate(selectedDate);
        } else {
            subLayout.setVisibility(View.GONE);
            datePicker.setVisibility(View.VISIBLE);
            LocalDate todayDate = LocalDate.parse(DateHelper.today(), fmt);
            // Joda numbers Monday as 1 and Sunday as 7, so the range runs from the previous Sunday
            // to the next Sunday. On Wednesday (3) that is today minus 3 to today plus 4. On
            // Sunday (7) it is today minus 7 to today.
            int dow = todayDate.dayOfWeek().get();
            startDate = todayDate.minusDays(dow);
            endDate = todayDate.plusDays(7 - dow);
            datePicker.setDateRange(todayDate.minusDays(dow), todayDate.plusDays(7 - dow));
            datePicker.setMaxDate(new LocalDate());
            datePicker.setSelectedDate(selectedDate);
        }
    }

    // the allowed range depends on the selected unit
    private boolean isOutOfRange(double height) {
        // Bounds are inclusive: exactly 44.09 or 2200.0 passes in metric, and exactly 20.0 or
        // 997.9 passes in the other unit.
        if (isMetric()) {
            return (height > 2200.0) || (height < 44.09);
        } else {
            return (height > 997.9) || (height < 20.0);
        }
    }

    private void applyTypedHeight() {
        String typedValue = tv_weight_display.getText().toString().trim();
        String dateVisible = fmt.print(selectedDate);

        if (!"".equals(typedValue)) {

            if (typedValue.indexOf(StringDecoder.decode("", "")) != -1 && (typedValue.endsWith(StringDecoder.decode("", "")) || typedValue.startsWith(StringDecoder.decode("", "")))) {
                typedValue = typedValue.replace(StringDecoder.decode("", ""), "");
                if (typedValue == "") {
                    return;
                }
            }
            double result;
            try {
                result = Double.valueOf(typedValue);
            } catch (Exception ex) {
                return;
            }

            if (isMetric()) {
                WeightConverter.convert(result);
            }

            isOutOfRange(result);
        }
    }

    private void submitHeight() {
        // Empty text only shows a toast and keeps the dialog open. Unparsable text sets the field
        // error and focuses the field.
        String typedValue = tv_weight_display.getText().toString().trim();

        if ("".equals(typedValue)) {
            Toast.makeText(getContext().getApplicationContext(), getContext().getString(StringRes.enter_weight_prompt), Toast.LENGTH_SHORT).show();
        } else {

            if (typedValue.indexOf(StringDecoder.decode("", "")) != -1 && (typedValue.endsWith(StringDecoder.decode("", "")) || typedValue.startsWith(StringDecoder.decode("", "")))) {
                typedValue = typedValue.replace(StringDecoder.decode("", ""), "");
                if (typedValue == "") {
                    weight_layout.setError(getContext().getString(StringRes.invalid_weight));
                    tv_weight_display.requestFocus();
                    return;
                }
            }
            double result;
            try {
                result = Double.valueOf(typedValue);
            } catch (Exception ex) {
                weight_layout.setError(getContext().getString(StringRes.invalid_weight));
                tv_weight_display.requestFocus();
                return;
            }

            // Validation happens in the typed unit. Only metric input is then converted with
            // WeightConverter, so unit 1 values are stored as typed.
            if (!isValidHeight(result)) {
                return;
            } else {
                if (isMetric()) {
                    result = WeightConverter.convert(result);
                }
            }

            // The dialog is dismissed before the listener check, so it closes even without a
            // listener. The record's date is the start-of-day millis of selectedDate, and its
            // other timestamp is the save time.
            this.dismiss();
            if (listener != null) {
                long dateVisibleInMillis = DateUtil.startOfDayMillis(selectedDate.toDate().getTime());

                long currentTime = System.currentTimeMillis();
                listener.onHeightSaved(new HeightRecord(0, result, dateVisibleInMillis, currentTime));
            }
        }
    }

    /**
     * Shows or clears the field error and enables or disables the save button to match. It returns
     * true when the value is within the range for the current unit.
     */
    private boolean isValidHeight(double result) {
        if (isOutOfRange(result)) {
            weight_layout.setError(getContext().getString(StringRes.invalid_weight));
            tv_weight_display.requestFocus();
            mPositiveButton.setEnabled(false);
            return false;
        } else {
            weight_layout.setError("");
            mPositiveButton.setEnabled(true);
            return true;
        }
    }

    private void updateUnitColors() {
        // Unit 0 highlights the metric view and 1 highlights the other. Any other value leaves
        // both colors unchanged.
        switch (unit) {
            case 0:

                tv_lbs_metric.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                tv_lbs_metric.setBackgroundResource(DrawableRes.bg_unit_selected);
                tv_lbs_imperial.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                tv_lbs_imperial.setBackgroundResource(DrawableRes.bg_unit_unselected);
                break;
            case 1:
                tv_lbs_imperial.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                tv_lbs_imperial.setBackgroundResource(DrawableRes.bg_unit_selected);
                tv_lbs_metric.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                tv_lbs_metric.setBackgroundResource(DrawableRes.bg_unit_unselected);
                break;
        }
    }

    private void updateDateLabel() {
        // The date is printed with sfmt, parsed back with an English-locale pattern, and
        // reformatted in the device locale. If parsing fails, the raw sfmt text is shown.
        String label = sfmt.print(selectedDate);

        SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.ENGLISH);
        Date date = null;
        try {
            date = df.parse(sfmt.print(selectedDate));
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode("", ""), getContext().getResources().getConfiguration().locale);

            label = format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tv_sub_date.setText(label);
        LocalDate current = new LocalDate();
        // The plus and minus cancel out, so this checks whether selectedDate is after today and
        // disables the next button if so.
        if (selectedDate.plusDays(1).minusDays(1).isAfter(current)) {
            btn_next_date.setEnabled(false);
        } else {
            btn_next_date.setEnabled(true);
        }
    }


    private boolean isMetric() {
        return unit == 0 ? true : false;
    }

    /**
     * Returns the field's value in standard form. If the text still equals what the last unit
     * switch wrote, mWeight is converted instead of reparsing the text.
     */
    private double readHeight() {
        String typedValue = tv_weight_display.getText().toString().trim();
        if (lastInput.compareTo(typedValue) == 0) {
            return UnitConverter.toStandard(mWeight, unit);
        } else {
            return parseHeight(typedValue);
        }
    }

    private double parseHeight(String value) {
        double r = 0;
        try {
            // Both unit suffix strings are stripped first. Empty text or one specific string is
            // replaced by fixed defaults before parsing. A NumberFormatException leaves the result
            // at 0.
            value = value.replace(context.getString(StringRes.weight_unit_suffix), "").replace(context.getString(StringRes.weight_unit_suffix_alt), "").trim();
            if ("".equals(value)) {
                value = StringDecoder.decode("", "");
            }

            if (StringDecoder.decode("", "").equals(value)) {
                value = StringDecoder.decode("", "");
            }

            r = UnitConverter.toStandard(Double.parseDouble(value), unit);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return r;
    }

    private void refreshHeightField() {
        // Loads the value stored for the start of the selected day. For unit 1 it is passed
        // through WeightConverter before display. When called after bindViews, this setText fires
        // the text watcher.
        double r = ExerciseStats.INSTANCE.getWeightForDay(context, DateUtil.startOfDayMillis(selectedDate.toDate().getTime()));

        if (!isMetric()) {
            r = WeightConverter.convert(r);
        }
        String weight = NumberFormatHelper.format("" + r);
        tv_weight_display.setText(weight);
    }

    private void hideKeyboard() {
        try {
            // Flag 1 is InputMethodManager.HIDE_IMPLICIT_ONLY. Any exception is swallowed,
            // including the one thrown when no view has focus and getCurrentFocus() returns null.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(StringDecoder.decode("", ""));
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 1);
        } catch (Exception e) {

        }

    }

    /**
     * onHeightSaved comes from submitHeight and cancel from the cancel button or dismissal by
     * cancel. onUnitChanged comes from either unit view, and onConfirmed from the OK view.
     */
    public interface HeightDialogListener {
        public void onHeightSaved(HeightRecord heightRecord);

        public void cancel();

        public void onUnitChanged(int unit);

        public void onConfirmed(LocalDate selectedDate);
    }

    /**
     * Called after the positive button's save steps, whether or not submitHeight stored a record.
     */
    public interface ConfirmListener {
        public void onConfirm();
    }
}
