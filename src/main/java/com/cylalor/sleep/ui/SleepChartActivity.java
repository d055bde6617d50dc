/*
 * Rebuilds the list on each resume from every SleepDay that SleepDataManager returns. Each night
 * gets a text row with its date and total, then a horizontal progress bar. The bar's maximum is
 * 720, which is 12 hours counted in minutes.
 */
package com.cylalor.sleep.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import app.locale.DateUtils;
import app.locale.LocaleUtils;
import app.locale.SleepDataManager;
import sleep.R;
import sleep.chart.SleepDay;
import ui.BaseActivity;

/** Every recorded night, newest first, as a bar of its total sleep against a 12-hour scale. */
public class SleepChartActivity extends BaseActivity {

    private static final int MAX_MINUTES = 12 * 60;

    private LinearLayout chartList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sleep_chart);
        setupToolbar();
        setTitle(R.string.sleep_chart);
        chartList = findViewById(R.id.chart_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps a return to this screen from adding the rows twice.
        chartList.removeAllViews();
        List<SleepDay> days = SleepDataManager.getAllSleepDays();
        for (SleepDay day : days) {
            int total = day.getTotalDuration();
            TextView label = new TextView(this);
            // The day's id is its day number, which is turned into millis for date formatting.
            label.setText(DateUtils.formatDate(this, DateUtils.dayNumberToMillis(day.getId()), locale)
                    + "  " + LocaleUtils.formatMinutesSeconds(this, total));
            chartList.addView(label);
            ProgressBar bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(MAX_MINUTES);
            // Totals above the maximum fill the bar: 540 shows three quarters, and 800 is capped
            // at 720.
            bar.setProgress(Math.min(total, MAX_MINUTES));
            chartList.addView(bar);
        }
    }

    @Override
    protected String getScreenName() {
        return "SleepChartActivity";
    }
}
