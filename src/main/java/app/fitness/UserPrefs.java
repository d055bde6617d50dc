package app.fitness;

import android.content.Context;
import android.content.SharedPreferences;

/** The user's body values and units, in the preferences file that PrefUtil reads. */
public class UserPrefs {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("thirtyDayFit", Context.MODE_PRIVATE);
    }

    public static int getWeightUnit(Context context) {
        return prefs(context).getInt("weight_unit", 0);
    }

    public static int getHeightUnit(Context context) {
        return prefs(context).getInt("height_unit", 3);
    }

    public static float getLastInputWeight(Context context) {
        return prefs(context).getFloat("last_input_weight", 0f);
    }

    public static float getLastInputHeight(Context context) {
        return prefs(context).getFloat("last_input_height", 0f);
    }

    public static void setLastInputWeight(Context context, float weight) {
        prefs(context).edit().putFloat("last_input_weight", weight).apply();
    }

    public static void setLastInputHeight(Context context, float height) {
        prefs(context).edit().putFloat("last_input_height", height)
                .putLong("height_last_modified_time", System.currentTimeMillis()).apply();
    }

    /** Weight unit: 0 = kg with cm, 1 = lb with feet and inches. */
    public static void setUnitSystem(Context context, int unit) {
        prefs(context).edit().putInt("weight_unit", unit).putInt("height_unit", unit == 1 ? 3 : 0).apply();
    }

    /** Height unit only, as the metrics dialog reports it. */
    public static void setUnitSystemQuietly(Context context, int unit) {
        prefs(context).edit().putInt("height_unit", unit).apply();
    }

    public static void saveLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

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
