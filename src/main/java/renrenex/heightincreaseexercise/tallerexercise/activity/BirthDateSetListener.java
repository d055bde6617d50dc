/*
 * Handles the date picker's result: saves the birth date through PrefUtil, then has FitActivity
 * rebuild its rows and redraw its list.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import app.locale.DateUtils;
import app.fitness.PrefUtil;

/** Stores the birth date picked in FitActivity's date picker (in stored form) and shows it. */
class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    private final FitActivity activity;

    BirthDateSetListener(FitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar date = Calendar.getInstance();
        // clear drops the current time of day, so the value is midnight of the picked date; month
        // is zero-based, as DatePicker gives it.
        date.clear();
        date.set(year, month, dayOfMonth);
        PrefUtil.setBirthday(activity, DateUtils.toStoredTime(date.getTimeInMillis()));
        activity.loadItems();
        activity.adapter.notifyDataSetChanged();
    }
}
