/*
 * Draws the days of the calendar widget's multi-month view. onPreviewHook derives circleRadius
 * from the cell size and configures the paints that the draw callbacks share, so it has to run
 * before they draw. onDrawText draws a plain circle, or a gradient one for today, behind days
 * without a scheme, then the day number in a paint chosen by selection, scheme and month.
 * onDrawScheme draws a gradient circle for scheme days, plus a band toward a neighbouring day
 * inside the same week and month when the base view reports that neighbour as selected. The
 * selected-state hook draws nothing.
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
import com.cytevex.widget.calendarview.MultiMonthView;

import unnamed.FontUtils;

public class CustomMultiMonthView extends MultiMonthView {

    /**
     * 在绘制每个项目时使用的连接画笔
     */
    protected Paint connectPaint = new Paint();

    /**
     * 在绘制每个样本时使用的画笔
     */
    protected Paint bgPaint = new Paint();

    /**
     * Fill for today's circle; its gradient shader is rebuilt on every draw because it depends on
     * the cell's position.
     */
    protected Paint todayPaint = new Paint();

    /**
     * Radius in px of day circles, and half the height of the connecting bands.
     */
    private int circleRadius;

    public CustomMultiMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division happens before the float multiply: for a 100x90 cell, 90 / 6 = 15,
        // times 2.3 = 34.5, cast to 34.
        circleRadius = (int) (Math.min(mItemWidth, mItemHeight) / 6 * 2.3f);

        mSchemePaint.setStyle(Paint.Style.FILL);

        connectPaint.setStyle(Paint.Style.FILL);
        connectPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendar_day_connect_color));

        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);

        todayPaint.setStyle(Paint.Style.FILL);
        todayPaint.setAntiAlias(true);


        bgPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendar_day_bg_color));
        // One typeface is shared by the current-month, other-month, current-day and scheme text
        // paints; the selected text paint is not changed here.
        Typeface typeface = FontUtils.getFont(getContext(), R.font.lato_regular);

        mCurMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_color));
        mCurMonthTextPaint.setFakeBoldText(true);
        mCurMonthTextPaint.setTypeface(typeface);

        mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text_color));
        mOtherMonthTextPaint.setFakeBoldText(true);
        mOtherMonthTextPaint.setTypeface(typeface);

        mCurDayTextPaint.setFakeBoldText(true);
        mCurDayTextPaint.setTypeface(typeface);

        mSchemeTextPaint.setFakeBoldText(true);
        mSchemeTextPaint.setTypeface(typeface);
    }

    /**
     * Draws no selection decoration and returns false; selected days differ only through the text
     * paint chosen in onDrawText.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isCurrentMonth) {
        return false;
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // cy is the text baseline inside the cell, while cy2 is the cell's vertical centre, which
        // the circles use.
        float baselineY = mTextBaseLine;
        float cy = y + baselineY;

        int cx = x + mItemWidth / 2;
        int cy2 = y + mItemHeight / 2;

        // Unselected text uses a current-month paint only when the day is in the current month, in
        // range and not intercepted; otherwise it uses mOtherMonthTextPaint.
        boolean isCurrentMonth = isInRange(calendar);
        boolean isCurrentMonth2 = !onCalendarIntercept(calendar);

        // Scheme days get no circle here, because onDrawScheme paints their gradient circle.
        if (calendar.isCurrentDay()) {
            if (!hasScheme) {
                // The gradient runs horizontally from the cell's left edge to the circle's right
                // edge and is clamped beyond that.
                todayPaint.setShader(new LinearGradient(x, y, circleRadius + cx, y,
                        ContextCompat.getColor(getContext(), R.color.calendar_today_bg_start_color),
                        ContextCompat.getColor(getContext(), R.color.calendar_today_bg_end_color),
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
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2;

        // Both locals are reused: first as previous day and week start, then as next day and week
        // end.
        long prePostTime = DateUtils.getPreviousDay(calendar.getTimeInMillis());
        long nextPreTime = DateUtils.getWeekStart(calendar.getTimeInMillis());
        boolean isConnectPre = false;
        boolean isConnectPost = false;

        // connect to the previous day when it lies in the same week and month
        if(prePostTime >= nextPreTime) {
            if((DateUtils.getPreviousDay(calendar.getTimeInMillis()) >= DateUtils.getMonthStart(calendar.getTimeInMillis()))) {
                if(isSelectPreCalendar(calendar)) {
                    isConnectPre = true;
                }
            }
        }

        nextPreTime = DateUtils.getNextDay(calendar.getTimeInMillis());
        prePostTime = DateUtils.getWeekEnd(calendar.getTimeInMillis());

        // connect to the next day when it lies in the same week and month
        if (nextPreTime <= prePostTime) {
            if (nextPreTime <= DateUtils.getMonthEnd(calendar.getTimeInMillis())) {
                if (isSelectNextCalendar(calendar)) {
                    isConnectPost = true;
                }
            }
        }

        // The band spans the whole cell when both neighbours connect, the left half when only the
        // previous one does, and the right half when only the next one does; its height equals the
        // circle's diameter.
        if (isConnectPre) {
            if(isConnectPost) {
                canvas.drawRect(new RectF(x, cy - circleRadius, x + mItemWidth, cy + circleRadius), connectPaint);
            }else {
                canvas.drawRect(new RectF(x, cy - circleRadius, cx, cy + circleRadius), connectPaint);
            }
        } else {
            if(isConnectPost) {
                canvas.drawRect(new RectF(x + mItemWidth / 2, cy - circleRadius, x + mItemWidth, cy + circleRadius), connectPaint);
            }
        }

        // The shader governs the fill, and the circle is drawn after the band so that it sits on
        // top of it.
        mSchemePaint.setColor(0xFFFFFFFF);
        mSchemePaint.setShader(new LinearGradient(x, y, circleRadius + cx, y,
                ContextCompat.getColor(getContext(), R.color.calendar_scheme_day_bg_start_color),
                ContextCompat.getColor(getContext(), R.color.calendar_scheme_day_bg_end_color),
                Shader.TileMode.CLAMP));

        canvas.drawCircle(cx, cy,
                circleRadius, mSchemePaint);
    }

}
