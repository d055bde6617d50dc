package com.zaldadex.workout.data.model;

/**
 * The last state of one workout plan: its id and last day, when it was last done, its progress
 * (percent, or negative when the plan has no progress), days left (negative when it has no end) and
 * how many times it was done.
 */
public class RecentWorkout {
    private final long workoutId;
    private final int day;
    private final long lastTime;
    private final float progress;
    private final int leftDayCount;
    private final int workedCount;

    public RecentWorkout(long workoutId, int day, long lastTime, float progress, int leftDayCount, int workedCount) {
        this.workoutId = workoutId;
        this.day = day;
        this.lastTime = lastTime;
        this.progress = progress;
        this.leftDayCount = leftDayCount;
        this.workedCount = workedCount;
    }

    public long getWorkoutId() { return workoutId; }
    public int getDay() { return day; }
    public long getLastTime() { return lastTime; }
    public float getProgress() { return progress; }
    public int getLeftDayCount() { return leftDayCount; }
    public int getWorkedCount() { return workedCount; }
}
