/*
 * Same pipeline as SleepChartDay: it loads sleep durations keyed by millis, maps them to day
 * indexes counted from startMillis, and picks a tiered chart height from the largest value or the
 * target line. It also sets highColor and takes its text color from the week resource. Getters
 * then expose these fields, with values in minutes.
 */
package sleep.chart;

import android.content.Context;
import android.graphics.Color;

import app.locale.ChartScaleUtils;
import app.locale.DateUtils;
import app.locale.LocaleUtils;
import app.locale.SleepDataManager;
import app.res.ColorRes;
import app.resource2.StringDecoder;
import app.trend.TrendData;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

public class SleepChartWeek extends TrendData {
    public SleepChartWeek(Context context, long currentMillis) {
        super(context, currentMillis, LocaleUtils.getLocaleLabel(context));

        // Target line in minutes, e.g. a base of 7 gives 420.
        labelSize = 60f * ChartScaleUtils.getBaseHours(context);

        LinkedHashMap<Long, Float> values = SleepDataManager.getMonthlySleepDurations(context, endMillis);

        this.values = new LinkedHashMap<>();
        this.timeValues = new LinkedHashMap<>();

        for (long millis : values.keySet()) {
            // Index is days from startMillis plus one, so the day just before startMillis maps to
            // 0 and earlier days go negative.
            int diff = DateUtils.daysBetween(startMillis, millis) + 1;
            // Only non-negative indexes enter values; timeValues keeps every entry keyed by its
            // millis, including dropped ones.
            if (diff >= 0) {
                this.values.put(diff, values.get(millis));
            }
            this.timeValues.put(millis, values.get(millis));
        }

        // Seeding with labelSize means an empty map or all-low values still yields a range that
        // holds the target line.
        float max = labelSize;
        for (int key : this.values.keySet()) {
            float value = this.values.get(key);
            if (max < value) {
                max = value;
            }
        }

        // Upper bound of the chart, in minutes, from the largest value
        if (max <= 6 * 60f) {
            // Height is the matched bound times 7/6, leaving headroom above the data. For example,
            // a max of 700 minutes passes the 720 check and gives 840; above 2520 the height is
            // fixed at 3360.
            chartHeight = 420f;
        } else if (max <= 9 * 60f) {
            chartHeight = 630f;
        } else if (max <= 12 * 60f) {
            chartHeight = 840f;
        } else if (max <= 18 * 60f) {
            chartHeight = 1260f;
        } else if (max <= 24 * 60f) {
            chartHeight = 1680f;
        } else if (max <= 30 * 60f) {
            chartHeight = 2100f;
        } else if (max <= 36 * 60f) {
            chartHeight = 2520f;
        } else if (max <= 42 * 60f) {
            chartHeight = 2940f;
        } else {
            chartHeight = 3360f;
        }

        // Each color is parsed from a decoded string; Color.parseColor throws
        // IllegalArgumentException when the text is not a color it accepts.
        paddingDays = Color.parseColor(StringDecoder.decode("", ""));
        lowColor = Color.parseColor(StringDecoder.decode("", ""));
        highColor = Color.parseColor(StringDecoder.decode("", ""));
        // Text color alone comes from a resource rather than a parsed string.
        textColor = context.getResources().getColor(ColorRes.weekChartText);
        dashColor = Color.parseColor(StringDecoder.decode("", ""));
        accentColor = Color.parseColor(StringDecoder.decode("", ""));
        gridColor = Color.parseColor(StringDecoder.decode("", ""));
        pastColor = Color.parseColor(StringDecoder.decode("", ""));
        futureColor = Color.parseColor(StringDecoder.decode("", ""));
        monthColor = Color.parseColor(StringDecoder.decode("", ""));
        selectedTextColor = Color.parseColor(StringDecoder.decode("", ""));
        selectedColor = Color.parseColor(StringDecoder.decode("", ""));
    }

    @Override
    public String formatLabel(float value) {
        // Minutes to hours at one decimal, half-up. For example, 525 gives 8.75 and prints "8.8",
        // and 360 prints "6.0".
        BigDecimal bigDecimal = new BigDecimal(value / 60f);
        return String.valueOf(bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public String formatValue(Context context, float value, boolean hasValue) {
        // Uses the stored context field; the passed context and hasValue are not consulted.
        return LocaleUtils.formatMinutesSeconds(this.context, value);
    }

    @Override
    public long getCurrentMillis() {
        return endMillis;
    }

    @Override
    public LinkedHashMap<Integer, Float> getValues() {
        return values;
    }

    @Override
    public int getSlotCount() {
        return cellCount;
    }

    @Override
    public int getCellCount() {
        return cellWidth;
    }

    @Override
    public float getMaxValue() {
        // The upper bound picked from the tiers in the constructor.
        return chartHeight;
    }

    @Override
    public float getMinValue() {
        return chartWidth;
    }

    @Override
    public LinkedHashMap<Integer, Integer> getIntValues() {
        return intValues;
    }

    @Override
    public long getStartMillis() {
        return startMillis;
    }

    @Override
    public float getCurrentValue() {
        // Returns labelSize, the target line in minutes.
        return labelSize;
    }

    @Override
    public int getSelectedDay() {
        return todayIndex;
    }

    @Override
    public int getDayCount() {
        return totalDays;
    }
}
