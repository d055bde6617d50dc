package app.tracker.dao;

/** One row of the tracker's summary: the day, the activity, its duration and calories. */
public final class ActivityTrackerSummary {
    private final long date;
    private final int workoutId;
    private final int duration;
    private final double caloriesBurned;

    public ActivityTrackerSummary(long date, int workoutId, int duration, double caloriesBurned) {
        this.date = date;
        this.workoutId = workoutId;
        this.duration = duration;
        this.caloriesBurned = caloriesBurned;
    }

    public long getDate() {
        return date;
    }

    public int getWorkoutId() {
        return workoutId;
    }

    public int getDuration() {
        return duration;
    }

    public double getCaloriesBurned() {
        return caloriesBurned;
    }
}
