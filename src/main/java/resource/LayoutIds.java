package resource;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Layout ids by the names the code reads; each field holds the generated R value. */
public final class LayoutIds {
    public static int reportHeader = R.layout.report_header;
    public static int exerciseDetail = R.layout.exercise_detail;
    public static int exerciseItem = R.layout.exercise_item;
    public static int exerciseTip = R.layout.exercise_tip;
    public static int simpleText = R.layout.simple_text;
    public static int workoutPlay = R.layout.workout_play;
}
