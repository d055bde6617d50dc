/*
 * Holds one workout run's timings, counts, calories and progress. Only id, state and day have
 * setters, so every other field is fixed by a constructor or by setDataByJson. toJson writes each
 * field under its own name, and setDataByJson reads the same keys back, keeping the current value
 * for any key that is absent, so the two round-trip. getDuring adds the stored exercise and rest
 * times.
 */
package com.cylalor.thirtydaylib.vo;

import org.json.JSONException;
import org.json.JSONObject;

/** One finished (or stopped) workout of the history. */
public class TdWorkout {
    /**
     * Starts at -1 for a workout built by any constructor; only setId or setDataByJson change it.
     */
    private int id = -1;
    private int category;
    private int level;
    /**
     * exerciseTime and restTime share a unit, since getDuring adds them as they are.
     */
    private long exerciseTime;
    private long restTime;
    private long date;
    private long endTime;
    private int currExercise;
    private int totalExercise;
    private long day;
    private int totalExerciseCount;
    private int totalRestCount;
    private int totalRealExerciseCount;
    private double calories;
    private double progress;
    /**
     * No constructor sets state, so it stays 0 until setState or setDataByJson changes it.
     */
    private int state;

    /**
     * Every field keeps its default (id -1, the rest 0) until setDataByJson fills it.
     */
    public TdWorkout() {
    }

    /** A workout of the first plan category and level: start and end time, exercise and rest time, counts, calories, progress. */
    public TdWorkout(long date, long endTime, long exerciseTime, long restTime, int category, int level,
                     int currExercise, int totalExercise, int totalExerciseCount, int totalRealExerciseCount,
                     double calories, double progress) {
        // Reorders the arguments into the full constructor, since this one takes date and endTime
        // first. It passes 0 for day and totalRestCount.
        this(category, level, exerciseTime, restTime, date, endTime, currExercise, totalExercise, 0,
                totalExerciseCount, 0, totalRealExerciseCount, calories, progress);
    }

    /**
     * Stores each argument as given, with no checks; id and state keep their defaults.
     */
    public TdWorkout(int category, int level, long exerciseTime, long restTime, long date, long endTime,
                     int currExercise, int totalExercise, long day, int totalExerciseCount, int totalRestCount,
                     int totalRealExerciseCount, double calories, double progress) {
        this.category = category;
        this.level = level;
        this.exerciseTime = exerciseTime;
        this.restTime = restTime;
        this.date = date;
        this.endTime = endTime;
        this.currExercise = currExercise;
        this.totalExercise = totalExercise;
        this.day = day;
        this.totalExerciseCount = totalExerciseCount;
        this.totalRestCount = totalRestCount;
        this.totalRealExerciseCount = totalRealExerciseCount;
        this.calories = calories;
        this.progress = progress;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getCategory() { return category; }
    public int getLevel() { return level; }
    public long getExerciseTime() { return exerciseTime; }
    public long getRestTime() { return restTime; }
    public long getDate() { return date; }
    public long getEndTime() { return endTime; }
    public int getCurrExercise() { return currExercise; }
    public int getTotalExercise() { return totalExercise; }
    public long getDay() { return day; }
    public int getTotalExerciseCount() { return totalExerciseCount; }
    public int getTotalRestCount() { return totalRestCount; }
    public int getTotalRealExerciseCount() { return totalRealExerciseCount; }
    public double getCalories() { return calories; }
    public double getProgress() { return progress; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    /**
     * day is the only field with a setter among those a constructor sets, so a workout built with
     * the shorter constructor, which has day 0, can get its day later.
     */
    public void setDay(long day) { this.day = day; }

    /** This workout as JSON (for the sync of the workout history), one field per member. */
    public JSONObject toJson() {
        // JSONObject.put returns the same object, so the chain builds it in one expression.
        try {
            return new JSONObject().put("id", id).put("category", category).put("level", level)
                    .put("exerciseTime", exerciseTime).put("restTime", restTime).put("date", date)
                    .put("endTime", endTime).put("currExercise", currExercise).put("totalExercise", totalExercise)
                    .put("day", day).put("totalExerciseCount", totalExerciseCount).put("totalRestCount", totalRestCount)
                    .put("totalRealExerciseCount", totalRealExerciseCount).put("calories", calories)
                    .put("progress", progress).put("state", state);
        } catch (JSONException e) {
            // put throws JSONException for a NaN or infinite double, so such a calories or
            // progress value ends here as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** Reads the members that [json] holds (as toJson writes them). */
    public void setDataByJson(JSONObject json) {
        // Each opt call falls back to the field's current value, so a partial object such as
        // {"state":2} changes only state.
        id = json.optInt("id", id);
        category = json.optInt("category", category);
        level = json.optInt("level", level);
        exerciseTime = json.optLong("exerciseTime", exerciseTime);
        restTime = json.optLong("restTime", restTime);
        date = json.optLong("date", date);
        endTime = json.optLong("endTime", endTime);
        currExercise = json.optInt("currExercise", currExercise);
        totalExercise = json.optInt("totalExercise", totalExercise);
        day = json.optLong("day", day);
        totalExerciseCount = json.optInt("totalExerciseCount", totalExerciseCount);
        totalRestCount = json.optInt("totalRestCount", totalRestCount);
        totalRealExerciseCount = json.optInt("totalRealExerciseCount", totalRealExerciseCount);
        calories = json.optDouble("calories", calories);
        progress = json.optDouble("progress", progress);
        state = json.optInt("state", state);
    }

    /** Time spent, exercise plus rest. */
    public long getDuring() { return exerciseTime + restTime; }
}
