package app.stats;

/** Totals of the workout history. */
public class Totals {
    public long time;
    public int count;
    public double calories;
    public int dayCount;
    public int exerciseCount;
}
