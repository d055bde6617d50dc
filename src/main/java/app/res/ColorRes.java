package app.res;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Colour ids by the names the sleep chart data reads; each field holds the generated R value. */
public final class ColorRes {
    public static int weekChartText = R.color.week_chart_text;
    public static int dayChartText = R.color.day_chart_text;
}
