/*
 * Shows sleep data in a bar chart, or an empty-state layout when SleepDataManager has no items.
 * onCreateView binds the views and loads a first range starting at the month containing today; the
 * chart's callbacks then update the selected day and shift the range by twelve months when the
 * chart asks for more. selectedMillis against todayMillis decides whether the reset button shows.
 * refreshIfPending re-checks the data only after setPendingUpdate(true), letting a caller defer
 * the reload.
 */
package ui;

import core.ColorRes;
import core.IdResources;
import core.LayoutResources;

import app.locale.DateUtils;
import app.locale.DayIconHelper;
import app.locale.SleepDataManager;

import sleep.chart.SleepChartWeek;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.cylalor.sleep.ui.SleepChartActivity;
import com.cylalor.sleep.ui.SleepDayActivity;
import com.cylalor.sleep.view.SleepPromoteCard;
import com.cylalor.sleep.view.bar.BarAdapter;
import com.cylalor.sleep.view.bar.SleepBarChart;

import java.util.Calendar;

import app.resource2.StringDecoder;

import analytics.FeedbackSender;

public class SleepFragment extends Fragment {
    /**
     * Tag passed with the analytics event logged when the view is created.
     */
    public static final String logTag = StringDecoder.decode("", "");

    private FrameLayout chartContainer;
    private LinearLayout dataLayout;
    private LinearLayout emptyLayout;
    private Button dayButton;
    private ImageButton chartButton;
    private ImageButton resetButton;

    private SleepBarChart barChart;

    /**
     * Start of the range the chart currently shows, always the first day of a month; moved only by
     * onLoadNext and onLoadPrevious.
     */
    private long startMillis;
    /**
     * Day the chart has selected; compared with todayMillis to show or hide the reset button.
     */
    private long selectedMillis;
    private long todayMillis;
    private SleepChartWeek sleepData;
    private SleepPromoteCard promoteCard;

    /**
     * Blocks re-entrant range loads; it is set and cleared within one call, so it only stops calls
     * re-entered from inside updateChart.
     */
    private boolean loading = false;
    private boolean pendingUpdate = false;

    public void refreshIfPending() {
        // Returns while detached without clearing pendingUpdate, so a later call still refreshes.
        if (!isAdded()) {
            return;
        }
        if (pendingUpdate) {
            if (SleepDataManager.getSleepItemCount() > 0) {
                emptyLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.VISIBLE);
                updateChart(startMillis);
                promoteCard.setHasData(true);
            } else {
                dataLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                promoteCard.setHasData(false);
            }
            pendingUpdate = false;
        }
    }

    public void setPendingUpdate(boolean pendingUpdate) {
        this.pendingUpdate = pendingUpdate;
    }

    private void bindViews(View root) {
        chartContainer = root.findViewById(IdResources.chart_container);
        dataLayout = root.findViewById(IdResources.data_layout);
        emptyLayout = root.findViewById(IdResources.empty_layout);
        dayButton = root.findViewById(IdResources.day_button);
        chartButton = root.findViewById(IdResources.chart_button);
        resetButton = root.findViewById(IdResources.reset_button);
        promoteCard = root.findViewById(IdResources.promote_card);

        dayButton.setOnClickListener(new View.OnClickListener() {
            // Each navigation button logs an analytics event before opening its screen.
            @Override
            public void onClick(View v) {
                FeedbackSender.logEvent(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                Intent intent = new Intent(getActivity(), SleepDayActivity.class);
                startActivity(intent);
            }
        });
        chartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackSender.logEvent(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                Intent intent = new Intent(getActivity(), SleepChartActivity.class);
                startActivity(intent);
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset jumps to today: if today lies in the loaded range it is only selected,
                // otherwise the chart is rebuilt with data starting at today so it contains it.
                selectedMillis = todayMillis;
                if (sleepData != null && todayMillis >= sleepData.getStartMillis() && todayMillis <= sleepData.getCurrentMillis() && barChart != null) {
                    barChart.selectDay(todayMillis);
                } else {
                    updateChart(todayMillis);
                }
            }
        });
    }

    private void loadInitialData() {
        // Selection starts on today, and the reset button's icon is drawn for this date.
        todayMillis = DateUtils.startOfToday();
        selectedMillis = todayMillis;
        DayIconHelper.applyDayIcon(getActivity(), resetButton, todayMillis, getResources().getColor(ColorRes.today_icon));
        startMillis = DateUtils.startOfMonth(todayMillis);
        if (SleepDataManager.getSleepItemCount() > 0) {
            emptyLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            updateChart(startMillis);
            promoteCard.setHasData(true);
        } else {
            dataLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            promoteCard.setHasData(false);
        }
    }

    private void updateChart(long startMillis) {
        // A non-positive start keeps the previous sleepData, so the chart just re-applies it; on a
        // first call with such a value sleepData stays null.
        if (startMillis > 0) {
            sleepData = new SleepChartWeek(getActivity(), startMillis);
        }
        // The chart is built once; later calls only swap its data and restore the selection, so
        // its view is not re-added to the container.
        if (barChart != null) {
            barChart.setData(sleepData);
            barChart.selectDay(selectedMillis);
        } else {
            // The chart listener tracks the selection and loads neighbouring ranges; the day
            // listener turns clicks into selections.
            barChart = new SleepBarChart(getActivity(), sleepData, new SleepBarChart.OnChartListener() {
                @Override
                public void onDaySelected(long millis) {
                    if (getActivity() == null) return;
                    // Posts the update to the UI thread, since updateResetButton changes a view;
                    // with no activity attached the callback is dropped.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            selectedMillis = millis;
                            updateResetButton();
                        }
                    });
                }

                @Override
                public void onDayScrolled(long millis) {
                    if (getActivity() == null) return;
                    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + millis);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            selectedMillis = millis;
                            updateResetButton();
                        }
                    });
                }

                @Override
                public void onLoadNext() {
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    // Ignored while another range load is in progress.
                    if (loading) return;
                    // Example: with startMillis on 1 March, clearing the time, adding 12 months
                    // and setting day 1 gives 1 March a year later; if that is after todayMillis
                    // nothing loads.
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(SleepFragment.this.startMillis);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                    cal.add(Calendar.MONTH, 12);
                    cal.set(Calendar.DAY_OF_MONTH, 1);
                    // Never move past today
                    if (cal.getTimeInMillis() > todayMillis) {
                        return;
                    }
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    loading = true;
                    SleepFragment.this.startMillis = cal.getTimeInMillis();
                    updateChart(SleepFragment.this.startMillis);
                    loading = false;
                }

                @Override
                public void onLoadPrevious() {
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    // Unlike onLoadNext, earlier ranges have no lower bound.
                    if (loading) return;
                    loading = true;
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(SleepFragment.this.startMillis);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                    // Example: a start of 1 March moves to 1 March of the previous year.
                    cal.add(Calendar.MONTH, -12);
                    cal.set(Calendar.DAY_OF_MONTH, 1);
                    SleepFragment.this.startMillis = cal.getTimeInMillis();
                    updateChart(SleepFragment.this.startMillis);
                    loading = false;
                }
            }, new BarAdapter.OnDayListener() {
                @Override
                public void onDayFocused(long selectedDateMillis) {
                }

                @Override
                public void onDayClicked(long selectedDateMillis) {
                    // Days after today cannot be selected; such clicks are ignored.
                    if (selectedDateMillis > todayMillis) {
                        return;
                    }
                    if (barChart != null) {
                        barChart.selectDay(selectedDateMillis);
                    }
                }
            });
            // Clears any previous content so the container holds only the chart view.
            chartContainer.removeAllViews();
            chartContainer.addView(barChart.getView());
        }
    }

    private void updateResetButton() {
        if (selectedMillis != todayMillis) {
            resetButton.setVisibility(View.VISIBLE);
        } else {
            resetButton.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutResources.fragment_sleep, container, false);
        // Any exception during binding or loading is printed and the inflated root is still
        // returned, so the screen shows whatever was set up before the failure.
        try {
            bindViews(root);
            loadInitialData();
            // The view-created event is logged only when binding and loading finished without
            // throwing.
            FeedbackSender.logEvent(getActivity(), logTag, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }
}
