/*
 * Builds a horizontal layout: a ScaleView, then a scroller holding a CalendarTrendView that fills
 * the width left over. A BarAdapter turns x positions in the trend view into day numbers. Taps go
 * through a GestureDetector to adapter.clickAt. Each scroll change finds the day under the
 * scroller's middle, passes it to adapter.focusDay, and then passes it to onDayScrolled. When a
 * touch scroll stops at either end, the listener is asked for the previous or next range. setData
 * pushes a new range to the adapter and both views.
 */
package com.cylalor.sleep.view.bar;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.trend.CalendarTrendView;
import app.trend.ScaleView;
import app.trend.TrendData;

/**
 * The sleep bar chart: the value scale on the left, the days of the range as bars in a horizontal
 * scroller on the right. Reports the day in the middle while scrolling, asks for the previous or
 * next range at either end, and reports taps on a day.
 */
public class SleepBarChart {

    public interface OnChartListener {
        void onDaySelected(long millis);

        void onDayScrolled(long millis);

        void onLoadNext();

        void onLoadPrevious();
    }

    private final OnChartListener chartListener;
    private final BarAdapter adapter;
    private final LinearLayout root;
    private final ScaleView scaleView;
    private final PCHorizontalScrollView scrollView;
    private final CalendarTrendView trendView;

    public SleepBarChart(Activity activity, TrendData data, OnChartListener chartListener,
            BarAdapter.OnDayListener dayListener) {
        this.chartListener = chartListener;
        this.adapter = new BarAdapter(data, dayListener);

        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.HORIZONTAL);
        scaleView = new ScaleView(activity, data);
        // The scale takes only its own width; the scroller gets what remains.
        root.addView(scaleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        scrollView = new PCHorizontalScrollView(activity);
        scrollView.setHorizontalScrollBarEnabled(false);
        trendView = new CalendarTrendView(activity, data);
        scrollView.addView(trendView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Width 0 with weight 1 gives the scroller all the space left after the scale.
        root.addView(scrollView, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        final GestureDetector tapDetector = new GestureDetector(activity,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        // The tap x is relative to the trend view, which is the scroller's
                        // content, so it is in the same coordinates as the adapter's cells.
                        adapter.clickAt(e.getX());
                        return true;
                    }
                });
        trendView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tapDetector.onTouchEvent(event);
                // Returning true keeps the trend view receiving the whole gesture, which the
                // detector needs in order to see a tap.
                return true;
            }
        });

        scrollView.setOnScrollChangedListener(new PCHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The middle in content coordinates: scrollX 300 and width 600 give x 600. With
                // the first cell at 100 and cells 50 wide, that is floor(500 / 50) + 1 = day 11,
                // clamped to 1 to the day count.
                int dayNumber = centerDay();
                adapter.focusDay(dayNumber);
                if (SleepBarChart.this.chartListener != null) {
                    SleepBarChart.this.chartListener.onDayScrolled(adapter.getDayMillis(dayNumber));
                }
            }
        });
        scrollView.setOnScrollStopListener(new PCHorizontalScrollView.OnScrollStopListener() {
            @Override
            public void onStop() {
                // With no listener there is no one to ask for more data.
                if (SleepBarChart.this.chartListener == null) {
                    return;
                }
                // At the left edge ask for the previous range. The else means content narrower
                // than the scroller also reports previous only.
                if (scrollView.getScrollX() <= 0) {
                    SleepBarChart.this.chartListener.onLoadPrevious();
                } else if (scrollView.getScrollX() + scrollView.getWidth() >= trendView.getWidth()) {
                    SleepBarChart.this.chartListener.onLoadNext();
                }
            }
        });
    }

    private int centerDay() {
        return adapter.getDayNumberAt(scrollView.getScrollX() + scrollView.getWidth() / 2f);
    }

    public void setData(TrendData data) {
        adapter.setData(data);
        scaleView.setData(data);
        trendView.setData(data);
        scaleView.invalidate();
        // The trend view's width depends on the range, so it is measured again and not only
        // redrawn.
        trendView.requestLayout();
        trendView.invalidate();
    }

    /** Scrolls the chart so that the given day is in the middle, and reports it as selected. */
    public void selectDay(final long millis) {
        // Gives 0 when the day is outside the range. Then there is no scroll, but the day is still
        // reported as selected.
        final int dayNumber = adapter.getDayNumber(millis);
        if (dayNumber > 0) {
            // Posted, so the scroller's width is read later rather than at call time, when the
            // view may not be laid out yet.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // Centres the day: centre 1225 and width 600 give 925. Near the start a
                    // negative value is clamped to 0.
                    int x = (int) (adapter.getDayCenterX(dayNumber) - scrollView.getWidth() / 2f);
                    // A scroll that moves the position reports through the scroll-changed
                    // listener; no stop check follows, since that only comes from touch.
                    scrollView.scrollTo(Math.max(0, x), 0);
                }
            });
        }
        if (chartListener != null) {
            chartListener.onDaySelected(millis);
        }
    }

    public View getView() {
        return root;
    }
}
