/*
 * Holds the shared inputs for the trend views: a day range, today's place in it, display density,
 * a column width and a set of colors. Subclasses supply the values, the range bounds, the selected
 * day and label formatting. The constructor fixes the range to twelve whole months ending with the
 * month after the given time. It then numbers today within that range and sizes columns so fifteen
 * fit beside the label text. CalendarTrendView and ScaleView read all of this through the getters.
 */
package app.trend;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import java.util.Calendar;
import java.util.LinkedHashMap;

import app.locale.DateUtils;
import app.locale.TypefaceCache;

public abstract class TrendData {

    protected Context context;
    protected LinkedHashMap<Integer, Float> values;
    protected LinkedHashMap<Integer, Integer> intValues;
    protected LinkedHashMap<Long, Float> timeValues;
    protected float density;
    protected int totalDays;
    protected int todayIndex;
    protected int dashColor;
    protected int pastColor;
    protected int futureColor;
    protected int monthColor;
    protected int accentColor;
    protected int textColor;
    protected int selectedColor;
    protected int paddingDays;
    protected int gridColor;
    protected int selectedTextColor;
    public int lowColor;
    protected int highColor;
    protected long startMillis;
    protected long endMillis;
    protected String label;
    protected int cellCount;
    protected int cellWidth;
    protected float chartWidth;
    protected float chartHeight;
    protected float labelSize;

    /**
     * ScaleView draws the result of this method for each of its eight axis labels.
     */
    public abstract String formatLabel(float value);

    public TrendData(Context context, long startMillis, String label) {
        this.context = context;
        this.label = label;

        // Range runs from the first day of the month ten months back to the last day of next month
        Calendar end;
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(startMillis);
        // Going back ten months before setting day 1 means any day in month M ends at midnight on
        // the first of month M - 10.
        current.add(Calendar.MONTH, -10);
        current.set(Calendar.HOUR_OF_DAY, 0);
        current.set(Calendar.MINUTE, 0);
        current.set(Calendar.SECOND, 0);
        current.set(Calendar.MILLISECOND, 0);
        current.set(Calendar.DAY_OF_MONTH, 1);
        this.startMillis = current.getTimeInMillis();

        end = Calendar.getInstance();
        end.setTimeInMillis(startMillis);
        end.add(Calendar.MONTH, 2);
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        end.set(Calendar.DAY_OF_MONTH, 1);
        // The first of month M + 2 minus one day is the last day of M + 1, whatever that month's
        // length.
        end.add(Calendar.DAY_OF_YEAR, -1);

        this.endMillis = end.getTimeInMillis();
        int daysBetween = DateUtils.daysBetween(this.startMillis, this.endMillis);
        // Adding one counts both the first and the last day.
        totalDays = daysBetween + 1;

        // -2: today is before the range, -1: after it, otherwise today's 1-based day number
        long todayStart = DateUtils.startOfToday();
        if (todayStart < this.startMillis || todayStart > this.endMillis) {
            if (todayStart < this.startMillis) {
                todayIndex = -2;
            } else {
                todayIndex = -1;
            }
        } else {
            end = Calendar.getInstance();
            end.setTimeInMillis(todayStart);
            // Plus one makes the range start day 1, matching the 1-based column numbers.
            todayIndex = DateUtils.daysBetween(this.startMillis, todayStart) + 1;
        }

        cellCount = 15;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        Paint textPaint = new Paint();
        textPaint.setTypeface(TypefaceCache.getInstance().getPrimaryTypeface());
        textPaint.setTextSize(12.0f * density);
        // The label column is the label text at 12 * density plus 7 density units on each side;
        // the remaining screen width is split into cellCount columns by integer division. With
        // density 3, a 1080 px screen and a 150 px label: 21 + 150 + 21 = 192, and 888 / 15 = 59
        // px.
        int labelWidth = (int) (7.0f * density + textPaint.measureText(this.label) + 7.0f * density);
        int screenWidth = metrics.widthPixels;
        cellWidth = (screenWidth - labelWidth) / cellCount;
        // -1 as an ARGB int is opaque white, the default high bar color.
        highColor = -1;
    }

    public int getFutureColor() {
        return futureColor;
    }

    public int getPastColor() {
        return pastColor;
    }

    public int getMonthColor() {
        return monthColor;
    }

    public int getLowColor() {
        return lowColor;
    }

    public int getHighColor() {
        return highColor;
    }

    public int getGridColor() {
        return gridColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public abstract float getDensity();

    public abstract float getMinValue();

    public abstract float getMaxValue();

    public abstract float getCurrentValue();

    public abstract LinkedHashMap<Integer, Float> getValues();

    public abstract LinkedHashMap<Integer, Integer> getIntValues();

    public abstract int getDayCount();

    public abstract long getCurrentMillis();

    public abstract long getStartMillis();

    public abstract String formatValue(Context context, float value, boolean withUnit);

    public String getLabel() {
        return label;
    }

    /**
     * CalendarTrendView reads -1 as every day past, -2 as every day future and any other value as
     * a 1-based day, the same encoding as todayIndex.
     */
    public abstract int getSelectedDay();

    public int getDashColor() {
        return dashColor;
    }

    /**
     * CalendarTrendView uses this as its padding column count.
     */
    public abstract int getSlotCount();

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    /**
     * CalendarTrendView uses this as the pixel width of one day column.
     */
    public abstract int getCellCount();

    public int getTextColor() {
        return textColor;
    }

    /**
     * ScaleView uses this value as its marker fill color.
     */
    public int getPaddingDays() {
        return paddingDays;
    }
}
