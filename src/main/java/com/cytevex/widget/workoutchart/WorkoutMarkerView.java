/*
 * Shows a chart marker with the highlighted entry's calorie value as bold text, placed above the
 * taller of the two bars that share the entry's x value. refreshContent stores the entry, styles
 * the label and sets its text. draw then reads that stored entry to find the bar heights, so
 * refreshContent has to run before draw.
 */
package com.cytevex.widget.workoutchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import unnamed.CalorieFormatter;
import app.ui2.NumberFormatUtils;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

public class WorkoutMarkerView extends MarkerView {

    /**
     * Label from the marker layout that receives the formatted calorie text.
     */
    private final TextView contentView;
    /**
     * Entry from the last refreshContent call; draw needs its x and y, so it has to be set before
     * the marker is drawn.
     */
    private Entry currentEntry = null;

    public WorkoutMarkerView(Context context) {
        super(context, R.layout.workout_marker_view);
        contentView = (TextView) findViewById(R.id.tvContent);
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        currentEntry = e;

        // The dataset at index 1 is cast to WorkoutBarData, and its p1() flag picks 16sp text when
        // true and 14sp when false; the bold typeface and the color are the same in both branches.
        WorkoutBarData data = (WorkoutBarData) getChartView().getData().getDataSetByIndex(1);
        if (!data.p1()) {
            contentView.setTextSize(14);
            contentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            contentView.setTextColor(ContextCompat.getColor(getContext(), R.color
                    .daily_chart_main_color));
        } else {
            contentView.setTextSize(16);
            contentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            contentView.setTextColor(ContextCompat.getColor(getContext(), R.color
                    .daily_chart_main_color));
        }

        String calorieStr;
        // Exactly 0 shows "0"; anything below 1, such as 0.4 or a negative value, shows "<1"; 1 or
        // more goes through CalorieFormatter.
        float cal = e.getY();
        if (cal == 0) {
            calorieStr = "0";
        } else if (cal < 1) {
            calorieStr = "<1";
        } else {
            calorieStr = CalorieFormatter.format(e.getY(), 0);
        }

        // Candle entries and plain entries end up with the same text.
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;
            contentView.setText("" + calorieStr);

        } else {

            contentView.setText("" + calorieStr);
        }

        if (TextUtils.isEmpty(contentView.getText())) {
            contentView.setVisibility(GONE);
        } else {
            contentView.setVisibility(VISIBLE);
        }

        // The MarkerView base call measures and lays out the view again, so the new text size is
        // reflected in getWidth and getHeight.
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

        int saveId = canvas.save();
        Transformer trans = ((BarChart) getChartView()).getTransformer(YAxis.AxisDependency.LEFT);
        // Looks up the entry at the same x in dataset 0 and keeps whichever of the two has the
        // larger y.
        Entry leftPointE = ((WorkoutBarData) getChartView().getData().getDataSetByIndex(0)).getEntryForXValue(currentEntry.getX(), 0);
        // place the marker above the higher of the two entries
        leftPointE = leftPointE.getY() > currentEntry.getY() ? leftPointE : currentEntry;
        MPPointD pixelPoint;
        if (leftPointE != null) {
            pixelPoint = trans.getPixelForValues(leftPointE.getX(), leftPointE.getY());
        } else {
            pixelPoint = MPPointD.getInstance(0, 0);
        }


        // posX is kept, but y comes from the taller entry's pixel position. If the touched bar is
        // 30 and the other is 50, the marker sits above the 50 bar.
        canvas.translate(posX + offset.x, (float) pixelPoint.y + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally and lifts its bottom 5dp above the anchor. A 100x40
        // marker gets an offset of (-50, -40 - dpToPx(5)).
        return new MPPointF(-(getWidth() / 2.0F), -(getHeight()) - NumberFormatUtils.dpToPx(5));
    }
}
