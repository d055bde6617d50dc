/*
 * Shows up to seven day cells, starting three days before the selected date but not before start,
 * and cut off at end. The row is rebuilt on each change of range, max date or selection. Cells
 * past maxDate are disabled. Tapping an enabled cell calls setSelectedDate, which rebuilds the row
 * and then notifies the listener.
 */
package renrenex.heightincreaseexercise.tallerexercise.views.weightsetdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/** A row of day cells between a start and an end date; tapping a day up to the max date selects it. */
public class HorizontalDatePicker extends LinearLayout {

    private LocalDate start;
    private LocalDate end;
    private LocalDate maxDate;
    private LocalDate selected;
    private AppPrefs.OnSelectedDateChangeListener listener;

    public HorizontalDatePicker(Context context) {
        this(context, null);
    }

    public HorizontalDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSelectedDateChangeListener(AppPrefs.OnSelectedDateChangeListener listener) {
        this.listener = listener;
    }

    public void setDateRange(LocalDate start, LocalDate end) {
        this.start = start;
        this.end = end;
        rebuild();
    }

    public void setMaxDate(LocalDate maxDate) {
        this.maxDate = maxDate;
        rebuild();
    }

    public LocalDate getSelectedDate() {
        return selected;
    }

    public void setSelectedDate(LocalDate date) {
        LocalDate previous = selected;
        selected = date;
        rebuild();
        // The first selection, made while none exists, does not notify. Setting the same date
        // again does not notify either.
        if (listener != null && previous != null && !previous.equals(date)) {
            listener.onSelectedDateChanged(previous, date);
        }
    }

    private void rebuild() {
        removeAllViews();
        // Nothing is shown until the range and the selection are all set; earlier setters only
        // store their values.
        if (start == null || end == null || selected == null) return;
        // Show the week around the selected day, within the range.
        LocalDate from = selected.minusDays(3).isBefore(start) ? start : selected.minusDays(3);
        // With start the 9th, selected the 10th and end the 12th, from is the 9th and days is 3,
        // giving four cells. If from is after end, days is negative and no cell is built.
        int days = Math.min(6, Days.daysBetween(from, end).getDays());
        for (int i = 0; i <= days; i++) {
            final LocalDate day = from.plusDays(i);
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(String.valueOf(day.getDayOfMonth()));
            cell.setSelected(day.equals(selected));
            boolean enabled = maxDate == null || !day.isAfter(maxDate);
            cell.setEnabled(enabled);
            if (enabled) {
                cell.setOnClickListener(v -> setSelectedDate(day));
            }
            // Width 0 with weight 1 splits the row equally among the cells.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
