/*
 * Groups workout-screen helpers: a registry of open BaseAdActivity instances, day labels and
 * duration text, and per-day progress kept in preferences through PrefUtil. Activities join the
 * static list through addActivity and leave through removeActivity or finishActivitiesOf, while
 * finishAllActivities finishes a copy of the list. Best progress per day is stored under keys
 * built from getCurrentPlanId and a day number. A second store holds ExerciseProgressVo records as
 * one JSON array string; loadProgressMap turns it into a map, and saveProgress rewrites the whole
 * string.
 */
package app.fitness;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.cylalor.thirtydaylib.vo.ExerciseProgressVo;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseAdActivity;
import app.resource2.StringDecoder;
import app.resource2.StringRes;

public class WorkoutUtils {
    public static List<BaseAdActivity> activities = new LinkedList<>();

    public static synchronized void addActivity(BaseAdActivity activity) {
        // Duplicates are ignored, so each instance is registered at most once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void finishAllActivities() {
        // Works on a copy; entries stay registered until removeActivity is called, and activities
        // already finishing are skipped.
        List<BaseAdActivity> toFinish = new LinkedList<BaseAdActivity>(activities);
        if (!toFinish.isEmpty()) {
            for (BaseAdActivity act : toFinish) {
                if (!act.isFinishing()) {
                    act.finish();
                }
            }
        }
    }

    public static synchronized void finishActivitiesOf(Class<?> cls) {
        // Only exact class matches count, so subclasses of cls are left running. Each match is
        // unregistered before finish(), and iterating a copy keeps the removals from disturbing
        // the loop.
        for (BaseAdActivity act : new LinkedList<>(activities)) {
            if (act.getClass().equals(cls)) {
                removeActivity(act);
                act.finish();
            }
        }
    }

    public static synchronized void removeActivity(BaseAdActivity activity) {
        if (!activities.isEmpty()) {
            activities.remove(activity);
        }
    }

    /**
     * -1 gives an empty label. For the language matched by the decoded code, n = dayIndex + 1
     * picks a plural form: 1 and 10–85 use dayLabelOneOrMany, 2–9 use dayLabelFew, and any other n
     * stays empty. Other locales use dayLabel with n. Example: dayIndex 4 gives n = 5 and the few
     * form. A thrown exception is printed, and the text set so far is returned.
     */
    public static String getDayLabel(Context context, int dayIndex) {
        String dayText = "";
        if (dayIndex == -1) {
            return "";
        }
        try {
            Locale defaultLocale = context.getResources().getConfiguration().locale;
            if (TextUtils.equals(defaultLocale.getLanguage(), StringDecoder.decode("", ""))) {
                int day = dayIndex + 1;
                if (day == 1 || (day >= 10 && day <= 85)) {
                    dayText = context.getString(StringRes.dayLabelOneOrMany, day + "");
                } else if (day >= 2 && day <= 9) {
                    dayText = context.getString(StringRes.dayLabelFew, day + "");
                }
            } else {
                dayText = context.getString(StringRes.dayLabel, dayIndex + 1 + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dayText;

    }

    /**
     * Writes only when progress beats the saved value. An unset day reads -1, so the first
     * progress of 0 or more is stored; exceptions are printed and swallowed.
     */
    public static void saveBestProgress(Context context, int progress) {
        try {
            int planId = getCurrentPlanId(context);
            int workoutDay = getCompletedDays(context);
            if (planId == -1 || workoutDay == -1) return;
            int savedProgress = getSavedProgress(context);
            if (progress > savedProgress) {
                PrefUtil.saveIntPref(context, getDayKey(context), progress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveCompletedDays(Context context, int days) {
        // Written with commit() through saveIntNow before returning.
        PrefUtil.saveIntNow(context, StringDecoder.decode("", ""), days);
    }

    /**
     * Whole seconds only; any sub-second part is dropped. Hours are added only when non-zero, and
     * the remaining minutes and seconds are formatted with Locale.ENGLISH. Example: 3,725,000 ms
     * gives 1 hour, then 2 minutes and 5 seconds.
     */
    public static String formatDuration(long durationMs) {
        long seconds = durationMs / 1000;
        StringBuilder sb = new StringBuilder();
        long hours = seconds / 3600;
        if (hours > 0) {
            sb.append(hours);
            sb.append(StringDecoder.decode("", ""));
            seconds %= 3600;
        }
        sb.append(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), (seconds / 60), (seconds % 60)));
        return sb.toString();
    }

    public static String getLocalizedString(Context context, String string) {
        return context.getString(StringRes.textWithValue, string);
    }

    public static int getSavedProgress(Context context) {
        // -1 marks a day with no saved progress.
        return PrefUtil.getInt2(context, getDayKey(context), -1);
    }

    /**
     * Key for the day that getCompletedDays reports, under the current plan id.
     */
    public static String getDayKey(Context context) {
        int planId = getCurrentPlanId(context);
        int currentPlanDay = getCompletedDays(context);
        return buildStorageKey(planId, currentPlanDay);
    }

    public static String getKeyForDay(Context context, int day) {
        int planId = getCurrentPlanId(context);
        return buildStorageKey(planId, day);
    }

    /**
     * Joins decoded fixed parts around planId and day, so each (plan, day) pair gets its own key.
     */
    public static String buildStorageKey(int planId, int day) {
        return StringDecoder.decode("", "") + planId + StringDecoder.decode("", "") + day
                + StringDecoder.decode("", "");
    }

    public static int getCurrentPlanId(Context context) {
        // Returns 0 for every context, so each key built here uses plan id 0.
        return 0;
    }

    public static void setTextOrEmpty(TextView btnStartWorkoutTime, String formattedRemainingTime) {
        // A null view is ignored; null or empty text clears the view instead of leaving old text
        // in place.
        if (btnStartWorkoutTime == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(formattedRemainingTime)) {
                btnStartWorkoutTime.setText(formattedRemainingTime);
            } else {
                btnStartWorkoutTime.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getCompletedDays(Context context) {
        // 0 when unset.
        return PrefUtil.getInt2(context, StringDecoder.decode("", ""), 0);
    }

    public static int getProgressForDay(Context context, int dayIndex) {
        String key = getKeyForDay(context, dayIndex);
        return PrefUtil.getInt2(context, key, -1);
    }

    /**
     * Built like buildStorageKey, with level in place of the plan id.
     */
    public static String buildProgressKey(int level, int day) {
        return StringDecoder.decode("", "") + level + StringDecoder.decode("", "") + day
                + StringDecoder.decode("", "");
    }

    /**
     * Read-modify-write of the whole map: the entry for level and day is replaced by a record
     * stamped with the current time, then the full map is serialized, saved and logged back from
     * preferences.
     */
    public static void saveProgress(Context context, long level, long day, int progress) {
        HashMap<String, ExerciseProgressVo> progressMap = loadProgressMap(context);
        progressMap.put(level + StringDecoder.decode("", "") + day,
                new ExerciseProgressVo(level, day, progress, System.currentTimeMillis()));
        String serialized = serializeProgress(progressMap);
        PrefUtil.saveString(context, StringDecoder.decode("", ""), serialized);
        Log.e(StringDecoder.decode("", ""), PrefUtil.getString2(context, StringDecoder.decode("", ""), "") + StringDecoder.decode("", ""));
    }

    public static HashMap<String, ExerciseProgressVo> loadProgressMap(Context context) {
        String serialized = PrefUtil.getString2(context, StringDecoder.decode("", ""), "");
        Log.e(StringDecoder.decode("", ""), serialized + StringDecoder.decode("", ""));
        HashMap<String, ExerciseProgressVo> progressMap = new HashMap<String, ExerciseProgressVo>();
        // An empty or unset string gives an empty map. A JSONException stops parsing, but entries
        // read before the error are kept.
        if (!TextUtils.isEmpty(serialized)) {
            try {
                JSONArray array = new JSONArray(serialized);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    if (jsonObject != null) {
                        ExerciseProgressVo vo = new ExerciseProgressVo(jsonObject);
                        // Entries with the same level and day overwrite one another, so the last
                        // one in the array wins.
                        progressMap.put(vo.level + StringDecoder.decode("", "") + vo.day, vo);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return progressMap;
    }

    private static String serializeProgress(HashMap<String, ExerciseProgressVo> progressMap) {
        JSONArray array = new JSONArray();
        if (progressMap != null) {
            for (String key : progressMap.keySet()) {
                ExerciseProgressVo progress = progressMap.get(key);
                // Keys that are empty or map to null are skipped.
                if (TextUtils.isEmpty(key) || progress == null) {
                    continue;
                }
                // Level and day are rebuilt by splitting the map key, not read from the record.
                // Two parts become level and day; three parts rebuild the day from a decoded
                // prefix plus the third part; any other count drops the entry.
                String[] keys = key.split(StringDecoder.decode("", ""));
                if (keys.length == 2) {
                    array.put((new ExerciseProgressVo(keys[0], keys[1], progress.progress,
                            progress.modifyTime)).getJSONObject());
                } else if (keys.length == 3) {
                    array.put((new ExerciseProgressVo(keys[0], StringDecoder.decode("", "") + keys[2],
                            progress.progress, progress.modifyTime)).getJSONObject());
                }
            }
        }
        // HashMap iteration order is unspecified, so the array order can differ between saves.
        return array.toString();
    }
}
