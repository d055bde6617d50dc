/*
 * Lists the sleep spans stored under today's day number. The list is rebuilt on every resume, so
 * changes made in SleepAddActivity show when the user comes back. Each row shows a start and end
 * clock time and a duration. Tapping a row opens SleepAddActivity with that span's id. The add
 * button opens the same screen with no id.
 */
package com.cylalor.sleep.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import app.locale.DateUtils;
import app.locale.LocaleUtils;
import app.locale.SleepDataManager;
import sleep.R;
import sleep.chart.SleepSession;
import ui.BaseActivity;

/** Today's sleep record: the spans of the night, each opening the edit screen, and an add button. */
public class SleepDayActivity extends BaseActivity {

    private LinearLayout dayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sleep_day);
        setupToolbar();
        setTitle(R.string.sleep_day);
        dayList = findViewById(R.id.day_list);
        findViewById(R.id.add_sleep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extra is given, so the edit screen is opened without an id.
                startActivity(new Intent(SleepDayActivity.this, SleepAddActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showSessions();
    }

    private void showSessions() {
        // Clear the old rows first so a resume does not add them twice.
        dayList.removeAllViews();
        // Today's day number from the start of today is the key the sessions are looked up by.
        long today = DateUtils.toDayNumberFromMillis(DateUtils.startOfToday());
        List<SleepSession> sessions = SleepDataManager.getSleepItemsByDay(today);
        // With no spans, show a single empty-state line and stop.
        if (sessions.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText(R.string.sleep_empty);
            dayList.addView(empty);
            return;
        }
        // final so the row's click listener can capture this session.
        for (final SleepSession session : sessions) {
            Calendar start = Calendar.getInstance();
            // Hour and minute come from a Calendar in the default time zone, built from the
            // session's computed start and end millis.
            start.setTimeInMillis(session.calcStartMillis());
            Calendar end = Calendar.getInstance();
            end.setTimeInMillis(session.calcEndMillis());
            TextView row = new TextView(this);
            // The padding is in raw pixels, not dp.
            row.setPadding(0, 24, 0, 24);
            row.setText(DateUtils.formatTime(this, start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE))
                    + " - " + DateUtils.formatTime(this, end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE))
                    + "  " + LocaleUtils.formatMinutesSeconds(this, session.getDuration()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SleepDayActivity.this, SleepAddActivity.class);
                    // The id is put as a primitive long extra.
                    intent.putExtra(SleepAddActivity.EXTRA_ID, (long) session.getId());
                    startActivity(intent);
                }
            });
            dayList.addView(row);
        }
    }

    @Override
    protected String getScreenName() {
        return "SleepDayActivity";
    }
}
