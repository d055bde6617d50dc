/*
 * Draws a horizontal daily bar chart. It has eight horizontal lines that split the value range
 * into seven equal bands, a dashed line at the current value, and one column per day with
 * day-of-month labels. Each month's first day gets a name and a separator, the selected day gets a
 * shaded column and a badge, and each entry in the values map gets a gradient bar. The constructor
 * copies its inputs from a TrendData through setData and fixes the width. onMeasure stores the
 * height from the parent, and onDraw derives every vertical position from that height.
 */
package app.trend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.locale.DateUtils;
import app.locale.DimenUtil;
import app.locale.LocaleUtils;
import app.locale.TypefaceCache;
import app.resource2.StringDecoder;
import app.theme.ColorRes;

public class CalendarTrendView extends View {

    private Typeface regularTypeface;
    private Typeface boldTypeface;
    private Context context;

    private float maxValue;
    private float minValue;
    private float currentValue;
    private float scale;
    /**
     * One seventh of the value range, so step times pixelsPerStep equals the spacing between grid
     * lines.
     */
    private float step;
    private float topPadding;
    private float bottomPadding;
    private float labelOffset;

    private LinkedHashMap<Integer, Float> values;
    private int dayCount;
    private long startMillis;

    private Paint paint = new Paint();
    private int gridColor;
    private int accentColor;
    private int pointColor;
    private int width, height;
    private int dashColor;
    /**
     * 1-based day number of the highlighted column; -1 colors every day as past and -2 every day
     * as future.
     */
    private int selectedDay;
    private int selectedTextColor;
    private int selectedColor;
    private int monthColor;
    private int pastColor;
    private int futureColor;
    private int lowColor;
    private int cellWidth;
    private int paddingDays;

    public CalendarTrendView(Context context, TrendData data) {
        super(context);
        this.context = context;
        setData(data);
        // The width is set only here, as one column per day plus the padding columns plus one, so
        // a later setData leaves it unchanged. For example, 365 days, 4 padding columns and 30 px
        // cells give 370 * 30 = 11100 px.
        width = ((dayCount + paddingDays) + 1) * cellWidth;
        topPadding = 16.0f * scale;
        bottomPadding = 24.0f * scale;
        labelOffset = 11.0f * scale;
        regularTypeface = TypefaceCache.getInstance().getPrimaryTypeface();
        boldTypeface = TypefaceCache.getInstance().getSecondaryTypeface();
        gridColor = data.getGridColor();
        accentColor = data.getAccentColor();
        pointColor = data.getHighColor();
        lowColor = data.getLowColor();
        dashColor = data.getDashColor();
        futureColor = data.getFutureColor();
        pastColor = data.getPastColor();
        monthColor = data.getMonthColor();
        selectedTextColor = data.getSelectedTextColor();
        selectedColor = data.getSelectedColor();
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setShader(null);
        int slotCount = paddingDays;

        // Integer division makes 3 or 4 padding slots both give 2, so day 1 starts 1.5 cells from
        // the left edge.
        float startX = cellWidth * (((slotCount + 1)/2) - 0.5f);
        paint.setTypeface(regularTypeface);
        paint.setTextSize(DimenUtil.dpToPx(context, 12.0f));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float fontHeight = (float) (Math.ceil(metrics.descent - metrics.ascent) * 3.0 / 4.0);
        float contentHeight = height - fontHeight;
        // The chart area is the view height less one label height and both paddings, split into
        // seven bands. With height 400, fontHeight 12 and scale 2 this is 400 - 12 - 48 - 32 =
        // 308, giving lineStep 44, top 38 and bottom 346.
        float availableHeight = contentHeight - bottomPadding - topPadding;
        float lineStep = availableHeight / 7.0f;
        float verticalOffset = fontHeight / 2.0f + topPadding;
        float top = lineStep * 0.0f + verticalOffset;
        float bottom = lineStep * 7.0f + verticalOffset;
        float range = maxValue - minValue;
        float pixelRange = bottom - top;
        float pixelsPerStep = pixelRange / range;
        // Because step is a seventh of the range, stepHeight equals lineStep, so the six inner
        // lines fall on the band boundaries.
        float stepHeight = step * pixelsPerStep;
        float level1 = top + 1.0f * stepHeight;
        float level2 = top + 2.0f * stepHeight;
        float level3 = top + 3.0f * stepHeight;
        float level4 = top + 4.0f * stepHeight;
        float level5 = top + 5.0f * stepHeight;
        float level6 = top + 6.0f * stepHeight;
        paint.setColor(gridColor);
        paint.setStrokeWidth(1.0f * scale);
        canvas.drawLine(0.0f, top, width, top, paint);
        paint.setColor(accentColor);
        canvas.drawLine(0.0f, level1, width, level1, paint);
        canvas.drawLine(0.0f, level2, width, level2, paint);
        canvas.drawLine(0.0f, level3, width, level3, paint);
        canvas.drawLine(0.0f, level4, width, level4, paint);
        canvas.drawLine(0.0f, level5, width, level5, paint);
        canvas.drawLine(0.0f, level6, width, level6, paint);
        paint.setColor(gridColor);
        canvas.drawLine(0.0f, bottom, width, bottom, paint);

        // Dashed line marking the current value
        if (currentValue > 0.0f && currentValue >= minValue && currentValue <= maxValue) {
            // Larger values sit higher: maxValue maps to top and minValue to bottom.
            float currentY = top + (maxValue - currentValue) * pixelsPerStep;
            int dashLength = Math.max(1, (int) (1.0f * scale));
            paint.setColor(dashColor);
            paint.setStrokeWidth(1.0f * scale);
            // Dashes start at x 0 and repeat every 2 * dashLength, so at scale 2 they cover 0-2,
            // 4-6, 8-10 and so on; the do-while always draws the first dash.
            int startXDash = 0;
            do {
                canvas.drawLine(startXDash, currentY, startXDash + dashLength, currentY, paint);
            } while ((startXDash += dashLength * 2) <= width);
        }

        Date selectedDate = new Date();

        for (int dayNumber = 1; dayNumber <= dayCount; dayNumber++) {
            // Each column's date is rebuilt from startMillis plus dayNumber - 1 days, so month and
            // year rollovers follow Calendar.add.
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(startMillis);
            day.add(Calendar.DAY_OF_YEAR, dayNumber - 1);
            selectedDate.setTime(day.getTimeInMillis());
            String label = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
            paint.setTextSize(DimenUtil.dpToPx(context, 12.0f));
            // Column n spans startX + (n - 1) * cellWidth to startX + n * cellWidth; its center
            // places the label, the badge and the bar.
            float centerX = startX + cellWidth * (dayNumber - 0.5f);

            if (selectedDay == dayNumber) {
                paint.setShader(null);
                // A vertical gradient between two parsed colors fills the selected column from top
                // to bottom. The shader is then cleared so later solid draws are not tinted.
                int gradTop = Color.parseColor(StringDecoder.decode("", ""));
                int gradBottom = Color.parseColor(StringDecoder.decode("", ""));
                LinearGradient gradient = new LinearGradient(centerX,
                        top, centerX, bottom, gradTop, gradBottom, Shader.TileMode.REPEAT);
                paint.setShader(gradient);
                canvas.drawRect(startX + cellWidth * (dayNumber - 1f), top, startX + cellWidth * dayNumber, bottom, paint);
                paint.setShader(null);
                paint.setColor(selectedTextColor);
                paint.setTypeface(Typeface.DEFAULT_BOLD);

                // Rounded badge with a pointer under the selected day
                Path indicator = new Path();
                // The badge is a tip 0.6 label heights above tipY, over a box 1.8 label heights
                // wide that reaches 1.4 label heights below tipY; the box contains the label
                // baseline at tipY + fontHeight.
                float tipY = bottom + labelOffset;
                float wideX = 0.9f * fontHeight;
                float tallY = 1.4f * fontHeight;
                indicator.moveTo(centerX, tipY - 0.6f * fontHeight);
                indicator.lineTo(centerX - wideX, tipY);
                indicator.lineTo(centerX - wideX, tipY + tallY);
                indicator.lineTo(centerX + wideX, tipY + tallY);
                indicator.lineTo(centerX + wideX, tipY);
                indicator.lineTo(centerX, tipY - 0.6f * fontHeight);
                CornerPathEffect rounded = new CornerPathEffect(1.0f * scale);
                paint.setPathEffect(rounded);
                canvas.drawPath(indicator, paint);
                paint.setPathEffect(null);
                // The selected day's label is drawn next in selectedColor, on top of the badge.
                paint.setColor(selectedColor);
            } else {
                paint.setTypeface(boldTypeface);
                // If selectedDay is a real day, later days use futureColor and that day and
                // earlier days use pastColor.
                if (selectedDay == -1) {
                    paint.setColor(pastColor);
                } else if (selectedDay == -2) {
                    paint.setColor(futureColor);
                } else {
                    if (dayNumber > selectedDay) {
                        paint.setColor(futureColor);
                    } else {
                        paint.setColor(pastColor);
                    }
                }
            }

            // Only odd day numbers and the selected day get a label.
            if (dayNumber % 2 == 0 && selectedDay != dayNumber) {
            } else {
                canvas.drawText(label, centerX - paint.measureText(label) / 2.0f,
                        bottom + fontHeight + labelOffset, paint);
            }

            // A month's first day gets a locale-formatted month name centered above the top line
            // and an accent vertical separator through the full chart height.
            if (day.get(Calendar.DAY_OF_MONTH) == 1) {
                String monthLabel = DateUtils.formatDateAdaptive(context, day.getTimeInMillis(), LocaleUtils.getCurrentLocale(context));
                paint.setTextSize(DimenUtil.spToPx(context, 12.0f));
                paint.setTypeface(boldTypeface);
                paint.setColor(monthColor);
                canvas.drawText(monthLabel, centerX - paint.measureText(monthLabel) / 2.0f, top - fontHeight / 2.0f, paint);
                paint.setColor(accentColor);
                canvas.drawLine(centerX, top, centerX, bottom, paint);
            }
        }

        // Keys are copied in the map's insertion order; each is a 1-based day number placed on the
        // same column formula as the labels.
        ArrayList entries = new ArrayList();
        Iterator iterator = values.keySet().iterator();
        while (iterator.hasNext()) {
            int day = (Integer) iterator.next();
            entries.add(day);
        }

        for (int index = 0; index < entries.size(); index++) {
            int day = (Integer) entries.get(index);
            float value = values.get(day);
            // The chosen color starts a gradient that ends in the resource color barGradientEnd.
            if (value >= currentValue) {
                paint.setColor(pointColor);
            } else {
                paint.setColor(lowColor);
            }

            float x = startX + cellWidth * (day - 0.5f);
            float y = top + (maxValue - value) * pixelsPerStep;
            float radius = cellWidth / 2.0f;
            // A bar is two thirds of a column wide, with a nominal corner radius of half a column.
            float left = x - cellWidth / 3.0f;
            float right = x + cellWidth / 3.0f;
            float diameter = 2.0f * radius;
            int gradEnd = ContextCompat.getColor(context, ColorRes.barGradientEnd);

            // Bars too short for their rounded top are drawn as a full rounded rect at the bottom
            if (y + diameter > bottom) {
                // With cellWidth 30 a value whose y is 10 px above bottom gets this fixed 30 px
                // pill instead of a 10 px bar; the sides are pulled in by 0.4 px.
                LinearGradient barGradient = new LinearGradient(left + 0.4f, bottom - diameter,
                        right - 0.4f, bottom, paint.getColor(), gradEnd, Shader.TileMode.CLAMP);
                paint.setShader(barGradient);
                RectF oval = new RectF(left + 0.4f, bottom - diameter, right - 0.4f, bottom);
                canvas.drawRoundRect(oval, radius, radius, paint);
            } else {
                LinearGradient barGradient = new LinearGradient(left, y, right, bottom,
                        paint.getColor(), gradEnd, Shader.TileMode.CLAMP);
                paint.setShader(barGradient);
                // Only the top corners are rounded, and buildRoundRect clamps the radius to half
                // the bar width, cellWidth / 3.
                Path bar = RoundedPathBuilder.buildRoundRect(left, y, right, bottom, radius, radius, true, true, false, false);
                canvas.drawPath(bar, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int desiredWidth = width;
        // The height from the spec is stored because onDraw depends on it, while the width ignores
        // the spec.
        height = getDefaultSize(getSuggestedMinimumHeight(), heightSpec);
        setMeasuredDimension(desiredWidth, height);
    }

    public void setData(TrendData data) {
        // A null argument leaves every field unchanged.
        if (data == null) {
            return;
        }
        values = data.getValues();
        dayCount = data.getDayCount();
        startMillis = data.getStartMillis();
        maxValue = data.getMaxValue();
        minValue = data.getMinValue();
        currentValue = data.getCurrentValue();
        selectedDay = data.getSelectedDay();
        // getCellCount() supplies the column width in pixels and getSlotCount() the padding column
        // count.
        cellWidth = data.getCellCount();
        paddingDays = data.getSlotCount();
        scale = data.getDensity();
        step = (maxValue - minValue) / 7.0f;
    }
}
