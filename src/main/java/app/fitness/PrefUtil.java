/*
 * Stores and reads user profile values, unit choices and assorted flags in one private
 * SharedPreferences file, which getPrefs opens on every call. Typed getters return a
 * caller-supplied or fixed default when a key is absent. Most single-value savers write with
 * apply() and then call notifyChanged, which passes the key to AppHolder.instance.onPrefChanged.
 * Height and gender setters also send the new value to Analytics. Unit changes go through
 * updateUnitSystem, which writes both units together through applyEdit and an EditorAction
 * callback, and many public methods only forward to these core accessors.
 */
package app.fitness;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.analytics.Analytics;
import unnamed.AppContext;

public class PrefUtil {

    /**
     * The gender code is queued with a change notification first, then the label from
     * AppConstants.getGenderLabel goes to Analytics.
     */
    public static void setUserGender(Context context, int gender) {
        saveIntNotify(context, "user_gender", gender);
        Analytics.setGenderProperty(context, AppConstants.getGenderLabel(gender));
    }

    public static int getUserGender(Context context) {
        // Returns 1 when no gender has been stored.
        return getIntOrDefault(context, "user_gender", 1);
    }

    public static int getExerciseGoalStartDay(Context context) {
        // Defaults to 1 when unset; getWeekStartDay reads through this method.
        return getIntOrDefault(context, "exercise_goal_start_day_of_week", 1);
    }

    public static void saveExerciseGoalStartDay(Context context, int dayOfWeek) {
        saveIntNotify(context, "exercise_goal_start_day_of_week", dayOfWeek);
    }

    public static float getTargetWeight(Context context) {
        // 0 means no target is stored; UnitConverter.getWeightKg treats 0 as unset and substitutes
        // its own default.
        return getPrefs(context).getFloat("target_weight", 0f);
    }

    public static float getLastInputHeight(Context context) {
        return getPrefs(context).getFloat("last_input_height", 0f);
    }

    public static void saveLastInputHeight(Context context, float height) {
        // Height and its modification time share one editor, so both are applied together; unlike
        // saveLastInputWeight, no notifyChanged call is made.
        getPrefs(context).edit()
                .putFloat("last_input_height", height)
                .putLong("height_last_modified_time", System.currentTimeMillis())
                .apply();
        // Float concatenation gives text such as "170.5" for 170.5f.
        Analytics.setHeightProperty(context, height + "");
    }


    public static long getHeightModifiedTime(Context context) {
        // Stays 0 until saveLastInputHeight or saveHeightModifiedTime has written it.
        return getLong2(context, "height_last_modified_time", 0L);
    }

    public static void saveHeightModifiedTime(Context context, long time) {
        getPrefs(context).edit().putLong("height_last_modified_time", time).apply();
    }

    public static int getHeightUnit(Context context) {
        // Defaults to 3, the height code written by applyImperialUnits and applyDefaultUnits.
        return getPrefs(context).getInt("height_unit", 3);
    }

    public static int getWeightUnit(Context context) {
        // Defaults to 0; updateUnitSystem treats weight code 1 as metric.
        return getPrefs(context).getInt("weight_unit", 0);
    }

    public static float getLastInputWeight(Context context) {
        // 143.3 is returned when no weight has been stored.
        return getPrefs(context).getFloat("last_input_weight", 143.3f);
    }

    public static void saveLastInputWeight(Context context, float weight) {
        saveFloat(context, "last_input_weight", weight);
    }

    public static void saveUserAge(Context context, int age) {
        saveIntPref(context, "user_age", age);
    }

    public static int getUserAge(Context context) {
        // Age defaults to 6 when never saved.
        return getInt2(context, "user_age", 6);
    }

    /**
     * EditorAction body for applyEdit that writes height code 0 and weight code 1.
     */
    private static void applyMetricUnits(SharedPreferences.Editor editor) {
        editor.putInt("height_unit", 0);
        editor.putInt("weight_unit", 1);
    }

    /**
     * Writes height 3 and weight 0, the same pair the getters return by default.
     */
    private static void applyImperialUnits(SharedPreferences.Editor editor) {
        editor.putInt("height_unit", 3);
        editor.putInt("weight_unit", 0);
    }

    /**
     * Same pair as applyMetricUnits, used by the height branch of updateUnitSystem.
     */
    private static void applyMetricUnitsForSwitch(SharedPreferences.Editor editor) {
        editor.putInt("height_unit", 0);
        editor.putInt("weight_unit", 1);
    }

    /**
     * Same pair as applyImperialUnits, used by the height branch.
     */
    private static void applyDefaultUnits(SharedPreferences.Editor editor) {
        editor.putInt("height_unit", 3);
        editor.putInt("weight_unit", 0);
    }

    public static void setUnitSystemQuietly(Context context, int unit) {
        updateUnitSystem(context, unit, false);
    }

    /**
     * isWeightUnit decides which stored unit is compared with unit. For weight, 1 selects metric
     * and any other value imperial; for height, 0 selects metric and any other value imperial.
     * Both branches write both codes, so changing either one moves height and weight together.
     * Example: with weight stored as 0, setUnitSystem(ctx, 1) writes height 0 and weight 1, and a
     * second call with 1 returns before writing.
     */
    public static void updateUnitSystem(Context context, int unit, boolean isWeightUnit) {
        int currentWeightUnit = getWeightUnit(context);
        int currentHeightUnit = getHeightUnit(context);
        if (isWeightUnit) {
            // Returns before any write when the requested weight unit is already stored.
            if (currentWeightUnit == unit) return;

            if (unit == 1) {
                applyEdit(context, PrefUtil::applyMetricUnits, false);
            } else {
                applyEdit(context, PrefUtil::applyImperialUnits, false);
            }

            // Record the time of the unit change under the unit keys.
            long time = System.currentTimeMillis();
            // These timestamps go through AppHolder.instance.getSharedPrefs(), not through the
            // context passed in.
            AppHolder.instance.getSharedPrefs().edit().putLong("height_unit", time)
                    .putLong("weight_unit", time)
                    .apply();
        } else {
            // Height branch: returns early when the height code already matches.
            if (currentHeightUnit == unit) return;

            if (unit == 0) {
                applyEdit(context, PrefUtil::applyMetricUnitsForSwitch, false);
            } else {
                applyEdit(context, PrefUtil::applyDefaultUnits, false);
            }

            long time = System.currentTimeMillis();
            AppHolder.instance.getSharedPrefs().edit().putLong("height_unit", time)
                    .putLong("weight_unit", time)
                    .apply();
        }
    }

    public static void setUnitSystem(Context context, int unit) {
        updateUnitSystem(context, unit, true);
    }

    /**
     * Reading consumes the flag: the first call sees the default "yes" and returns true, then
     * stores a value other than "yes", so later calls return false. isFirstLaunch reads the same
     * key without changing it.
     */
    public static boolean isNewUser(Context context) {
        String value = getString2(context, "is_new_user", "yes");
        boolean isNewUser = TextUtils.equals(value, "yes");
        if (isNewUser) {
            saveString(context, "is_new_user", "");
        }
        return isNewUser;
    }

    private static synchronized SharedPreferences getPrefs(Context context) {
        // synchronized covers only this lookup, not the edits callers make on the returned object.
        return context.getSharedPreferences("thirtyDayFit", Context.MODE_PRIVATE);
    }

    /**
     * Builds one editor and lets action fill it. With commit it writes synchronously and returns
     * commit()'s success flag; otherwise it queues the write and returns true whatever the later
     * outcome. No notifyChanged is sent.
     */
    public static boolean applyEdit(Context context, EditorAction action, boolean commit) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        action.apply(editor);
        if (commit) {
            return editor.commit();
        } else {
            editor.apply();
            return true;
        }
    }

    public static synchronized boolean getBoolean2(Context context, String key, boolean def) {
        return getPrefs(context).getBoolean(key, def);
    }

    public static synchronized int getInt2(Context context, String key, int def) {
        return getPrefs(context).getInt(key, def);
    }

    /**
     * The save methods share one pattern: queue the write with apply(), then notify.
     * SharedPreferences reads see the value in memory at once, even before it reaches disk.
     */
    public static synchronized void saveIntPref(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
        notifyChanged(key);
    }

    public static synchronized void saveFloat(Context context, String key, float value) {
        getPrefs(context).edit().putFloat(key, value).apply();
        notifyChanged(key);
    }

    public static synchronized float getFloat2(Context context, String key, float def) {
        return getPrefs(context).getFloat(key, def);
    }

    public static synchronized void saveBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
        notifyChanged(key);
    }

    public static synchronized void saveIntNotify(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
        notifyChanged(key);
    }

    /**
     * commit() finishes the disk write before notifyChanged runs; its success result is ignored.
     */
    public static synchronized void saveIntNow(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).commit();
        notifyChanged(key);
    }

    public static synchronized String getString2(Context context, String key, String def) {
        return getPrefs(context).getString(key, def);
    }

    public static synchronized void saveString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
        notifyChanged(key);
    }

    public static synchronized Long getLong2(Context context, String key, Long def) {
        return getPrefs(context).getLong(key, def);
    }

    public static synchronized int getIntOrDefault(Context context, String key, int def) {
        return getPrefs(context).getInt(key, def);
    }

    public static synchronized void saveLong(Context context, String key, Long value) {
        getPrefs(context).edit().putLong(key, value).apply();
        notifyChanged(key);
    }

    /**
     * Every notified key goes to AppHolder.instance, after its write has been queued or committed.
     */
    public static void notifyChanged(String key) {
        AppHolder.instance.onPrefChanged(key);
    }

    /**
     * Callback that applyEdit hands a fresh editor to; it only puts values, because applyEdit
     * itself commits or applies.
     */
    public interface EditorAction {
        void apply(SharedPreferences.Editor editor);
    }

    public static int getPlankChallengeTime(Context context) {
        return getInt2(context, "plank_challenge_time", 60);
    }

    public static void savePlankChallengeTime(Context context, int time) {
        saveIntPref(context, "plank_challenge_time", time);
    }

    public static boolean isInfoShown(Context context, int infoId){
        // Each id gets its own key by suffix: infoId 2 reads "is_showed_page_info2", defaulting to
        // false.
        return getBoolean2(context, "is_showed_page_info" + infoId, false);
    }

    public static void saveInfoShown(Context context, int infoId, boolean isShown){
        saveBoolean(context, "is_showed_page_info" + infoId, isShown);
    }

    public static int getWeekStartDay(Context context) {
        return getExerciseGoalStartDay(context);
    }

    public static int getAge(Context context) {
        return getUserAge(context);
    }

    public static void setLastInputWeight(Context context, float weight) {
        saveLastInputWeight(context, weight);
    }

    public static void setLastInputHeight(Context context, float height) {
        saveLastInputHeight(context, height);
    }

    /**
     * The weight code stands for the whole unit system, so 1 means metric here.
     */
    public static int getUnitSystem(Context context) {
        return getWeightUnit(context);
    }

    public static boolean isIntroShown(Context context, int planType) {
        // The plan type is used directly as the info id, so it shares keys with isInfoShown.
        return isInfoShown(context, planType);
    }

    public static int getLanguageIndex() {
        // Reads through the application context from AppContext; -1 when unset.
        return getInt2(AppContext.get(), "langage_index", -1);
    }

    public static String getString(Context context, String key, String def) {
        return getString2(context, key, def);
    }

    public static int getInt(Context context, String key, int def) {
        return getInt2(context, key, def);
    }

    public static long getLong(Context context, String key, long def) {
        return getLong2(context, key, def);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return getBoolean2(context, key, def);
    }

    public static void putString(Context context, String key, String value) {
        saveString(context, key, value);
    }

    public static void putInt(Context context, String key, int value) {
        saveIntPref(context, key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        saveBoolean(context, key, value);
    }

    public static float readNumberValue(Context context) {
        // Stored as an int and widened to float on return.
        return getInt2(context, "device_stats_int", 0);
    }

    public static void saveIntValue(Context context, int value) {
        saveIntPref(context, "device_stats_int", value);
    }

    public static long readLongValue(Context context) {
        return getLong2(context, "device_stats_long", 0L);
    }

    public static void saveLongValue(Context context, long value) {
        saveLong(context, "device_stats_long", value);
    }

    public static double readDoubleValue(Context context) {
        // Stored as a float and widened to double, so the precision is that of a float.
        return getFloat2(context, "device_stats_double", 0f);
    }

    public static void setWeightUnit(Context context, int unit) {
        // This setter and setHeightUnit both reach updateUnitSystem, each through its own branch,
        // and either one switches both codes.
        setUnitSystem(context, unit);
    }

    public static void setHeightUnit(Context context, int unit) {
        setUnitSystemQuietly(context, unit);
    }

    public static float getHeight(Context context) {
        return getLastInputHeight(context);
    }

    public static void setHeight(Context context, float height) {
        saveLastInputHeight(context, height);
    }

    public static float getWeight(Context context) {
        return getLastInputWeight(context);
    }

    public static void setWeight(Context context, float weight) {
        saveLastInputWeight(context, weight);
    }

    public static int getGender(Context context) {
        return getUserGender(context);
    }

    public static void setGender(Context context, int gender) {
        setUserGender(context, gender);
    }

    public static long getBirthday(Context context) {
        return getLong2(context, "user_birth_date", 0L);
    }

    public static void setBirthday(Context context, long birthday) {
        saveLong(context, "user_birth_date", birthday);
    }

    public static long getLongValue(Context context, String key, long def) {
        return getLong2(context, key, def);
    }

    public static void setLongValue(Context context, String key, long value) {
        saveLong(context, key, value);
    }

    public static void putLong(Context context, String key, long value) {
        saveLong(context, key, value);
    }

    /** Same flag as isNewUser, read without clearing it. */
    public static boolean isFirstLaunch(Context context) {
        return TextUtils.equals(getString2(context, "is_new_user", "yes"), "yes");
    }
}
