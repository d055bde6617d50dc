/*
 * Draws the days of the calendar widget's single-row multi-week view, using its own week colour
 * resources. onPreviewHook must run first: it sets circleRadius from the cell size and configures
 * the paints shared by the draw callbacks. onDrawText draws a plain or today-gradient circle
 * behind days without a scheme, then the day number in a paint picked by selection, scheme and
 * month. onDrawScheme draws a gradient circle for scheme days, and a band toward an adjacent
 * selected day in the same week. Unlike the month view, it does not check month boundaries before
 * connecting.
 */
package com.zaldadex.daily.detail.workouts.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.zaldadex.daily.R;
import com.zaldadex.workout.dateutils.DateUtils;
import com.cytevex.widget.calendarview.Calendar;
import com.cytevex.widget.calendarview.MultiWeekView;

import unnamed.FontUtils;

public class CustomMultiWeekView extends MultiWeekView {

    /**
     * 在绘制每个项目时使用的连接画笔
     */
    protected Paint connectPaint = new Paint();

    /**
     * 在绘制每个样本时使用的画笔
     */
    protected Paint bgPaint = new Paint();

    /**
     * Fill for today's circle; its shader is rebuilt on each draw because the gradient depends on
     * x.
     */
    protected Paint todayPaint = new Paint();

    /**
     * Circle radius in px, also half the height of the connecting band.
     */
    private int circleRadius;

    public CustomMultiWeekView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // For an 80x120 cell, 80 / 6 = 13 by integer division, times 2.3 = 29.9, cast to 29.
        circleRadius = (int) (Math.min(mItemWidth, mItemHeight) / 6 * 2.3f);

        mSchemePaint.setStyle(Paint.Style.FILL);

        connectPaint.setStyle(Paint.Style.FILL);
        connectPaint.setColor(ContextCompat.getColor(getContext(), R.color.week_calendar_day_connect_color));


        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);

        todayPaint.setStyle(Paint.Style.FILL);
        todayPaint.setAntiAlias(true);

        bgPaint.setColor(ContextCompat.getColor(getContext(), R.color.week_calendar_day_bg_color));

        mCurMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.week_calendar_day_text_color));
        mCurMonthTextPaint.setFakeBoldText(true);
        // The typeface is loaded once here and shared by the current-month, other-month,
        // current-day and scheme text paints.
        Typeface typeface = FontUtils.getFont(getContext(), R.font.lato_regular);
        mCurMonthTextPaint.setTypeface(typeface);

        mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.week_calendar_day_text_color));
        mOtherMonthTextPaint.setFakeBoldText(true);
        mOtherMonthTextPaint.setTypeface(typeface);

        mCurDayTextPaint.setFakeBoldText(true);
        mCurDayTextPaint.setTypeface(typeface);

        mSchemeTextPaint.setFakeBoldText(true);
        mSchemeTextPaint.setTypeface(typeface);

    }

    /**
     * Draws nothing for selection and returns false; selection shows only through mSelectTextPaint
     * in onDrawText.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected, boolean isCurrentMonth) {
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // There is no y parameter, so coordinates are relative to the row top: cy is the text
        // baseline and cy2 is the row's vertical centre.
        float baselineY = mTextBaseLine;
        float cy = baselineY;

        int cx = x + mItemWidth / 2;
        int cy2 = mItemHeight / 2;

        // Unselected days use a current-month paint only when they are in the current month, in
        // range and not intercepted.
        boolean isCurrentMonth = isInRange(calendar);
        boolean isCurrentMonth2 = !onCalendarIntercept(calendar);

        // Scheme days skip the circle here, since onDrawScheme draws theirs.
        if (calendar.isCurrentDay()) {
            if (!hasScheme) {
                // The horizontal gradient starts at the cell's left edge and ends at the circle's
                // right edge.
                todayPaint.setShader(new LinearGradient(x, 0, circleRadius + cx, 0,
                        ContextCompat.getColor(getContext(), R.color.week_calendar_today_bg_start_color),
                        ContextCompat.getColor(getContext(), R.color.week_calendar_today_bg_end_color),
                        Shader.TileMode.CLAMP));

                canvas.drawCircle(cx, cy2, circleRadius, todayPaint);
            }

        } else {
            if (!hasScheme) {
                canvas.drawCircle(cx, cy2, circleRadius, bgPaint);
            }
        }

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? mSchemeTextPaint :
                    calendar.isCurrentMonth() && isCurrentMonth && isCurrentMonth2 ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && isCurrentMonth && isCurrentMonth2 ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        final int cx = x + mItemWidth / 2;
        final int cy = mItemHeight / 2;

        // The two locals are reused: first as previous day and week start, then as next day and
        // week end.
        long prePostTime = DateUtils.getPreviousDay(calendar.getTimeInMillis());
        long nextPreTime = DateUtils.getWeekStart(calendar.getTimeInMillis());
        boolean isConnectPre = false;
        boolean isConnectPost = false;

        // connect to the previous day when it lies in the same week
        if(prePostTime >= nextPreTime) {
            if(isSelectPreCalendar(calendar)) {
                isConnectPre = true;
            }
        }

        nextPreTime = DateUtils.getNextDay(calendar.getTimeInMillis());
        prePostTime = DateUtils.getWeekEnd(calendar.getTimeInMillis());

        // connect to the next day when it lies in the same week
        if (nextPreTime <= prePostTime) {

            if (isSelectNextCalendar(calendar)) {
                isConnectPost = true;
            }
        }

        // The band covers the full cell, the left half or the right half, depending on which
        // neighbours connect.
        if (isConnectPre) {
            if (isConnectPost) {
                canvas.drawRect(new RectF(x, cy - circleRadius, x + mItemWidth, cy + circleRadius), connectPaint);
            } else {
                canvas.drawRect(new RectF(x, cy - circleRadius, cx, cy + circleRadius), connectPaint);
            }
        } else {
            if (isConnectPost) {
                canvas.drawRect(new RectF(x + mItemWidth / 2, cy - circleRadius, x + mItemWidth, cy + circleRadius), connectPaint);
            }
        }

        // The gradient shader sets the fill, and the circle is drawn over the band.
        mSchemePaint.setColor(0xFFFFFFFF);
        mSchemePaint.setShader(new LinearGradient(x, 0, circleRadius + cx, 0,
                ContextCompat.getColor(getContext(), R.color.week_calendar_scheme_day_bg_start_color),
                ContextCompat.getColor(getContext(), R.color.week_calendar_scheme_day_bg_end_color),
                Shader.TileMode.CLAMP));

        canvas.drawCircle(cx, cy,
                circleRadius, mSchemePaint);
    }

}
