package app.fitness;

import android.content.Context;

/** The user's profile and plan choices, kept in PrefUtil's preference file. */
public class UserPrefs {
    /** The first day of the user's week (Calendar.SUNDAY = 1), -1 when not chosen. */
    public static int getWeekStartDay(Context context) {
        return PrefUtil.getExerciseGoalStartDay(context);
    }

    public static int getAge(Context context) {
        return PrefUtil.getUserAge(context);
    }

    /** Whether the intro of plan type [type] was shown (then its plan opens directly). */
    public static boolean isIntroShown(Context context, int type) {
        return PrefUtil.getBoolean2(context, "intro_shown_" + type, false);
    }
}
