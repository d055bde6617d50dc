package chart;

import android.content.Context;

/**
 * An hour ruler from startHour to endHour (hours may run past 24 into the next day), one step per
 * minute, each step itemWidth pixels wide.
 */
public class SleepChartScale {

    private final int startHour;
    private final int endHour;
    private final float itemWidth;

    public SleepChartScale(Context context, int startHour, int endHour) {
        this.startHour = startHour;
        this.endHour = endHour;
        this.itemWidth = context.getResources().getDisplayMetrics().density;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public float getItemWidth() {
        return itemWidth;
    }

    /** Index of the last step (minutes from the start hour to the end hour). */
    public int getMaxIndex() {
        return (endHour - startHour) * 60;
    }
}
