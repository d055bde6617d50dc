/*
 * Builds and posts the app's reminder notifications and schedules their snooze and "later"
 * re-deliveries. Two channels are created on demand: "normal" for general reminders (notification
 * id 0) and "exercise" for challenge (id 4) and workout (id 3) reminders. "Later" buttons send
 * broadcasts to Receiver. The schedule methods cancel the matching notification before setting a
 * new alarm through ReminderManager, or for workouts through AlarmManager plus an optional
 * JobScheduler job. Delays are counted from the current minute with seconds dropped, and the
 * general reminders save their tip under curr_reminder_tip.
 */
package renrenex.heightincreaseexercise.tallerexercise.utils.reminder;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.b;

import com.zaldadex.workout.recipe.R;
import com.orhanobut.logger.d;
import com.cylalor.thirtydaylib.data.ReminderConfig;
import com.cylalor.thirtydaylib.data.WorkoutDataUtils;
import com.cylalor.thirtydaylib.utils.SpUtil;
import com.cylalor.thirtydaylib.utils.TimeUtils;
import com.cylalor.workouthelper.WorkoutHelper;
import androidx.lifecycle.data.vo.WorkoutVo;
import com.obrobex.firebase_analytics.AnalyticsEvents;
import com.obrobex.userdefineplan.model.MyTrainingVo;
import com.obrobex.userdefineplan.model.TrainingActions;

import renrenex.heightincreaseexercise.tallerexercise.LWIndexActivity;
import renrenex.heightincreaseexercise.tallerexercise.activity.ChallengeSettingActivity;
import renrenex.heightincreaseexercise.tallerexercise.activity.LWDoActionActivity;
import renrenex.heightincreaseexercise.tallerexercise.activity.SettingReminderActivity;
import renrenex.heightincreaseexercise.tallerexercise.activity.StartActivity;
import renrenex.heightincreaseexercise.tallerexercise.adapter.provider.WorkoutLevels;
import renrenex.heightincreaseexercise.tallerexercise.service.ExerciseLaterJobService;
import renrenex.heightincreaseexercise.tallerexercise.utils.AlarmScheduler;
import renrenex.heightincreaseexercise.tallerexercise.utils.RandomUtil;
import renrenex.heightincreaseexercise.tallerexercise.utils.WorkoutSettings;
import renrenex.heightincreaseexercise.tallerexercise.vo.BackDataVo;

import java.util.Calendar;
import java.util.Map;

import unnamed.ConfigFlags;
import unnamed.LocaleHelper;
import unnamed.TrainingDb;
import unnamed.TrainingSp;

public class Reminder {
    private Context context;
    /**
     * 10 minutes = 600000 ms; the delay used by scheduleLaterReminder.
     */
    static public int laterIntervalMs = 10 * 60 * 1000;
    /**
     * 30 minutes = 1800000 ms; the delay used by both snooze schedulers (challenge snooze outside
     * debug mode).
     */
    static public int snoozeIntervalMs = 30 * 60 * 1000;

    /**
     * Every string and array below is resolved through the wrapped context. Channels are ensured
     * at construction and again before each notification is shown.
     */
    public Reminder(Context context) {
        this.context = LocaleHelper.wrap(context);
        createNotificationChannels();
    }

    private String getRandomTip() {
        String[] arr = context.getResources().getStringArray(R.array.reminder_content);
        // Picks an index below the array length from RandomUtil, so any entry of reminder_content
        // can be returned.
        int index = RandomUtil.nextInt(arr.length);
        return arr[index];
    }

    private String getTip(int day) {
        String[] arr = context.getResources().getStringArray(R.array.reminder_content);
        String tip;
        // day must lie between 0 and the array length. The length itself maps to the
        // reminder_after_18d string: with 18 entries, day 18 gives that string and day 5 gives
        // entry 5. A larger day would index past the array.
        if (day == arr.length) {
            tip = context.getString(R.string.reminder_after_18d);
        } else {
            tip = arr[day];
        }
        return tip;
    }

    private void createNotificationChannels() {
        // Create the NotificationChannels, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    // A channel is created only if no channel with that id exists. An existing one
                    // keeps its stored settings.
                    if (notificationManager.getNotificationChannel("normal") == null) {
                        CharSequence name = context.getString(R.string.app_name);
                        // High importance with vibration and the default notification sound for
                        // the general reminders.
                        NotificationChannel mChannel = new NotificationChannel("normal", name, NotificationManager.IMPORTANCE_HIGH);
                        mChannel.enableVibration(true);
                        mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT);
                        // Register the channel with the system; you can't change the importance
                        // or other notification behaviors after this
                        notificationManager.createNotificationChannel(mChannel);
                    }

                    if (notificationManager.getNotificationChannel("exercise") == null) {
                        CharSequence name = context.getString(R.string.app_name);
                        // Default importance, no vibration and a null sound, so the challenge and
                        // workout reminders post silently.
                        NotificationChannel mChannel = new NotificationChannel("exercise", name, NotificationManager.IMPORTANCE_DEFAULT);
                        mChannel.enableVibration(false);
                        mChannel.setSound(null, null);
                        // Register the channel with the system; you can't change the importance
                        // or other notification behaviors after this
                        notificationManager.createNotificationChannel(mChannel);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private PendingIntent createStartPendingIntent() {
        Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra(LWIndexActivity.EXTRA_FLAG, false);
        intent.putExtra("from_notification", true);
        // Request code 0 with FLAG_UPDATE_CURRENT: an existing PendingIntent for an equal intent
        // has its extras replaced rather than duplicated.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    public void cancelAllNotifications() {
        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scheduleChallengeSnooze() {
        // cancel the current notification
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 4 is the notification posted by showChallengeReminder.
        mNotificationManager.cancel(4);

        // Dropping seconds and milliseconds rounds down to the minute: at 10:15:42 the base is
        // 10:15:00, so the snooze fires at 10:45:00.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long setTime;
        // Debug builds shorten the snooze to one minute.
        if (ConfigFlags.debug) {
            setTime = cal.getTimeInMillis() + 1 * 60 * 1000;
        } else {
            setTime = cal.getTimeInMillis() + snoozeIntervalMs;
        }
        Log.i("Reminder", "set_time=" + setTime);

        ReminderManager m = ReminderManager.getInstance();
        // Alarm id 4 ties this alarm to the challenge notification id.
        m.setAlarm(context, setTime, "renrenex.heightincreaseexercise.tallerexercise.reminder.challengesnooze", 4);
    }

    /**
     * Request code 3 and job id 3 match the workout notification id 3. Re-scheduling replaces the
     * previous alarm, job and notification instead of stacking them.
     */
    public void scheduleExerciseSnooze(int snooze_level, long snooze_day) {
        try {
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // configure the intent
            Intent intent = new Intent(context, Receiver.class);
            intent.setAction("renrenex.heightincreaseexercise.tallerexercise.reminder.exercisesnooze");
            intent.putExtra("id", 3);
            intent.putExtra("snooze_level", snooze_level);
            intent.putExtra("snooze_day", snooze_day);

            // FLAG_UPDATE_CURRENT makes the new level and day extras overwrite those of an earlier
            // snooze, and cancel() removes any alarm set with this PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            manager.cancel(pendingIntent);
            // cancel the scheduled alarm and the notification
            ReminderManager.getInstance();
            // Also clears any alarm with id 3 that ReminderManager set, in addition to the direct
            // AlarmManager cancel above.
            ReminderManager.cancelAlarm(context, 3);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancel(3);

            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            // Same minute rounding as the challenge snooze: at 10:15:42 setTime is 10:45:00.
            long setTime = cal.getTimeInMillis() + snoozeIntervalMs;
            // The alarm and the job are each gated by their own ReminderConfig flag, so either,
            // both or neither may be scheduled.
            if (ReminderConfig.getInstance().alarmEnabled) {
                try {
                    d.a("Exercise Later Reminder").d("schedule at " + setTime);
                    // API 23+ uses an exact alarm that may fire during Doze. Older versions use
                    // set(), which the system may deliver later.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, setTime, pendingIntent);
                    } else {
                        manager.set(AlarmManager.RTC_WAKEUP, setTime, pendingIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The job carries the same level, day and action in a PersistableBundle, so
            // ExerciseLaterJobService receives what the broadcast intent carries.
            if (ReminderConfig.getInstance().jobEnabled && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                try {
                    long currTime = System.currentTimeMillis();
                    PersistableBundle bundle = new PersistableBundle();
                    bundle.putLong("setTime", setTime);
                    bundle.putInt("snooze_level", snooze_level);
                    bundle.putLong("snooze_day", snooze_day);
                    bundle.putString("action", "renrenex.heightincreaseexercise.tallerexercise.reminder.exercisesnooze");

                    ComponentName mServiceComponent = new ComponentName(context, ExerciseLaterJobService.class);
                    JobScheduler mJobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

                    // Latency is setTime minus the current time; with the rounding it is just
                    // under 30 minutes. For example, at 10:15:42 it is 29m18s, and the deadline
                    // allows 10 s more, up to 29m28s.
                    JobInfo jobInfo = new JobInfo.Builder(3, mServiceComponent).setExtras(bundle)
                            .setMinimumLatency(setTime - currTime)
                            .setOverrideDeadline(setTime - currTime + 10000)
                            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build();
                    // Scheduling with job id 3 replaces any pending job with the same id.
                    mJobScheduler.schedule(jobInfo);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelLaterNotification() {
        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 0 is the notification posted by showReminder and showNormalReminder.
            mNotificationManager.cancel(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scheduleLaterReminder() {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(0);

        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Fires 10 minutes after the current whole minute, e.g. 10:15:42 gives 10:25:00.
        long setTime = cal.getTimeInMillis() + laterIntervalMs;

        ReminderManager m = ReminderManager.getInstance();
        int remindersNum = SpUtil.getInt(context, "reminders_num", 1);
        // The alarm id is reminders_num + 2049, defaulting to 1 + 2049 = 2050. A stored count of 3
        // gives 2052, so different counts use different ids.
        m.setAlarm(context, setTime, "renrenex.heightincreaseexercise.tallerexercise.reminder.later_show", remindersNum + 2048 + 1);
    }

    public void showReminder() {
        createNotificationChannels();
        AnalyticsEvents.onReminderShown(context);
        // Records when a reminder was last shown, in epoch milliseconds.
        SpUtil.putLong(context, "last_show_reminder", System.currentTimeMillis());
        NotificationManager mNotificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "normal");

        NotificationCompat.b style = new NotificationCompat.b();

        PendingIntent pendingIntent = createStartPendingIntent();

        mBuilder.r(R.drawable.ic_white_noti);
        mBuilder.k(context.getString(R.string.app_name));
        style.h(context.getString(R.string.app_name));

        String language = context.getResources().getConfiguration().locale.getLanguage();
        long firstUseDay = SpUtil.getLong(context, "first_use_day", (long) 0);
        long lastDoneDay = SpUtil.getLong(context, "last_exercise_time", (long) 0);
        // Default text, used when no rule below picks another.
        String tip = context.getString(R.string.reminder_tooltip, context.getString(R.string.app_name));
        // When a last exercise time is stored and it was at least 3 days ago, the tip names that
        // day count.
        if (lastDoneDay > 0) {
            int diffDays = TimeUtils.daysBetween(lastDoneDay, System.currentTimeMillis());
            if (diffDays >= 3) {
                tip = context.getString(R.string.title_fitness_gus_congrats_notdid, diffDays + "");
            }
        }
        // Overrides the tip above only for English locales that have a stored first_use_day.
        if (!TextUtils.isEmpty(language) && TextUtils.equals(language.toLowerCase(), "en") && firstUseDay > 0) {
            int diffDays = TimeUtils.daysBetween(lastDoneDay, System.currentTimeMillis());
            int diffNum = TimeUtils.daysBetween(firstUseDay, System.currentTimeMillis());
            Log.e("--reminder--", diffDays + "no  first" + diffNum);

            // Checked again for lastDoneDay > 0, because diffDays is computed even when no
            // exercise time is stored.
            if ((lastDoneDay > 0) && (diffDays >= 3)) {
                tip = context.getString(R.string.reminder_2_now, diffDays + "");
            } else {
                // Otherwise the tip depends on days since first use: exactly 2 gives
                // reminder_after_18d, any other count a random reminder_content entry. For
                // example, first use two days ago with no exercise yet gives reminder_after_18d.
                if (diffNum == 2) {
                    tip = context.getString(R.string.reminder_after_18d);
                } else {
                    tip = getRandomTip();
                }
            }
        }

        // Saves whichever tip was chosen so other code can read the text that was shown.
        SpUtil.putString(context, "curr_reminder_tip", tip);
        style.g(tip);
        mBuilder.s(style);

        mBuilder.j(tip);
        mBuilder.l(-1);
        mBuilder.i(pendingIntent);

        Intent laterIntent = new Intent(context, Receiver.class);
        laterIntent.setAction("renrenex.heightincreaseexercise.tallerexercise.reminder.later");
        laterIntent.putExtra("id", 2048);
        // Request code 2048 with action "later". Receiver gets this broadcast when the user taps
        // the Later button.
        PendingIntent laterPI = PendingIntent.getBroadcast(context, 2048, laterIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Intent deactivateIntent = new Intent(context, SettingReminderActivity.class);
        deactivateIntent.putExtra("id", 2048 + 1);
        deactivateIntent.putExtra("from_notification", true);

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_content_bg);
        mBuilder.o(bitmap);
        mBuilder.h(b.c(context, R.color.main));
        mBuilder.f(true);
        mBuilder.a(0, context.getString(R.string.lw_later), laterPI);
        // Go exercise reuses the tap intent, so both open StartActivity.
        mBuilder.a(0, context.getString(R.string.go_exercise), pendingIntent);

        mBuilder.q(Notification.PRIORITY_HIGH);
        Notification notification = mBuilder.b();
        // Id 0 means this replaces any general reminder already shown, including one from
        // showNormalReminder.
        mNotificationManager.notify(0, notification);
    }

    public void showChallengeReminder() {
        createNotificationChannels();

        Intent notificationIntent = new Intent(context, ChallengeSettingActivity.class);
        notificationIntent.putExtra("from_notification", true);
        // Tapping opens ChallengeSettingActivity with from_notification set.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent laterIntent = new Intent(context, Receiver.class);
        laterIntent.setAction("renrenex.heightincreaseexercise.tallerexercise.reminder.challengesnooze_later");
        // Request code 4 matches the challenge notification id. The challengesnooze_later action
        // is handled by Receiver.
        PendingIntent laterPI = PendingIntent.getBroadcast(context, 4, laterIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        String tip = context.getString(R.string.reminder_tooltip, context.getString(R.string.app_name));

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "exercise");
        mBuilder.r(R.drawable.ic_white_noti);
        mBuilder.k(context.getString(R.string.app_name));

        mBuilder.o(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_content_bg));
        mBuilder.h(b.c(context, R.color.main));
        mBuilder.f(true);

        NotificationCompat.b style = new NotificationCompat.b();
        style.h(context.getString(R.string.app_name));
        style.g(tip);
        mBuilder.s(style);

        mBuilder.j(tip);
        mBuilder.l(-1);
        mBuilder.i(pendingIntent);

        mBuilder.a(0, context.getString(R.string.lw_later), laterPI);
        mBuilder.a(0, context.getString(R.string.go_exercise), pendingIntent);

        mBuilder.q(Notification.PRIORITY_HIGH);
        mBuilder.q(Notification.PRIORITY_HIGH);
        Notification notification = mBuilder.b();
        // Id 4 is what scheduleChallengeSnooze cancels before re-arming.
        mNotificationManager.notify(4, notification);
    }

    public void showExerciseReminder(int snooze_level, long snooze_day) {
        createNotificationChannels();

        Intent notificationIntent = new Intent(context, LWDoActionActivity.class);
        // Level 2 treats snooze_day as a saved custom training id. It is looked up in TrainingDb
        // first, then TrainingSp with the value cast to int.
        if (snooze_level == 2) {
            MyTrainingVo vo = TrainingDb.getTraining(context, snooze_day);
            if (vo == null) {
                vo = TrainingSp.getTraining(context, (int) snooze_day);
            }
            // Without a training or its action plan the method returns before anything is posted,
            // so no notification appears.
            if (vo == null) {
                return;
            }
            BackDataVo backDataVo = new BackDataVo();
            // The back data records the training's creation time as its day, with level 2 and
            // workout id 2.
            backDataVo.setDay(vo.creatTime);
            backDataVo.setLevel(2);
            backDataVo.setWorkoutId(2);
            TrainingActions actionPlan = TrainingSp.getTrainingActions(context, vo.trainingActionSpFileName);
            if (actionPlan == null) {
                return;
            }
            WorkoutVo workoutVo = WorkoutHelper.getInstance().createWorkout(context, 2L, AlarmScheduler.INSTANCE.toActionList(actionPlan));
            notificationIntent.putExtra("extra_workout", workoutVo);
            notificationIntent.putExtra("extra_back_data", backDataVo);
            notificationIntent.putExtra("extra_from", true);
        } else {
            // Any other level is a built-in plan: the workout id comes from WorkoutLevels and the
            // day from snooze_day. No workout for that id and day means nothing is posted.
            BackDataVo backDataVo = new BackDataVo();
            backDataVo.setDay(snooze_day);
            backDataVo.setLevel(snooze_level);
            backDataVo.setWorkoutId(WorkoutLevels.getWorkoutId(snooze_level));
            WorkoutVo workoutVo = WorkoutHelper.getInstance().getWorkout(context, backDataVo.getWorkoutId(), (int) backDataVo.getDay());
            if (workoutVo == null) {
                return;
            }
            Map<Integer, Integer> actionSkipMap = WorkoutSettings.INSTANCE.getActionMap(backDataVo.getWorkoutId());
            // The action map is applied to the value returned by copyWorkout, not to the workout
            // obtained from WorkoutHelper.
            WorkoutVo newWorkoutVo = WorkoutDataUtils.copyWorkout(workoutVo);
            WorkoutDataUtils.applyActionMap(context, newWorkoutVo, actionSkipMap);
            notificationIntent.putExtra("extra_workout", newWorkoutVo);
            notificationIntent.putExtra("extra_back_data", backDataVo);
            notificationIntent.putExtra("extra_from", true);
        }

        // Both branches attach the workout, back data and extra_from before this shared flag.
        notificationIntent.putExtra("from_notification", true);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent laterIntent = new Intent(context, Receiver.class);
        laterIntent.setAction("renrenex.heightincreaseexercise.tallerexercise.reminder.exercisesnooze_later");
        laterIntent.putExtra("snooze_level", snooze_level);
        laterIntent.putExtra("snooze_day", snooze_day);
        // Request code 3 with a different action from the scheduled snooze intent, so the two
        // broadcasts remain separate PendingIntents. The level and day travel with the Later tap.
        PendingIntent laterPI = PendingIntent.getBroadcast(context, 3, laterIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        String tip = context.getString(R.string.reminder_tooltip, context.getString(R.string.app_name));

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "exercise");
        mBuilder.r(R.drawable.ic_white_noti);

        mBuilder.k(context.getString(R.string.app_name));

        mBuilder.o(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_content_bg));
        mBuilder.h(b.c(context, R.color.main));
        mBuilder.f(true);

        NotificationCompat.b style = new NotificationCompat.b();
        style.h(context.getString(R.string.app_name));
        style.g(tip);
        mBuilder.s(style);

        mBuilder.j(tip);
        mBuilder.l(-1);
        mBuilder.i(pendingIntent);

        mBuilder.a(0, context.getString(R.string.lw_later), laterPI);
        mBuilder.a(0, context.getString(R.string.go_exercise), pendingIntent);

        mBuilder.q(Notification.PRIORITY_HIGH);
        mBuilder.q(Notification.PRIORITY_HIGH);
        Notification notification = mBuilder.b();
        // Id 3 is the notification that scheduleExerciseSnooze cancels before re-scheduling.
        mNotificationManager.notify(3, notification);
    }

    /**
     * day selects the tip via getTip, so it must be between 0 and the length of reminder_content.
     */
    public void showNormalReminder(int day) {
        createNotificationChannels();
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "normal");

        // Unlike showReminder, tapping opens LWIndexActivity rather than StartActivity.
        Intent intent = new Intent(context, LWIndexActivity.class);
        intent.putExtra(LWIndexActivity.EXTRA_FLAG, false);
        intent.putExtra("from_notification", true);
        NotificationCompat.b style = new NotificationCompat.b();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.r(R.drawable.ic_white_noti);
        mBuilder.k(context.getString(R.string.app_name));
        style.h(context.getString(R.string.app_name));

        String tip = getTip(day);
        SpUtil.putString(context, "curr_reminder_tip", tip);

        style.g(tip);
        mBuilder.s(style);

        mBuilder.j(tip);
        mBuilder.l(-1);
        mBuilder.i(pendingIntent);

        Intent laterIntent = new Intent(context, Receiver.class);
        laterIntent.setAction("renrenex.heightincreaseexercise.tallerexercise.reminder.later");
        laterIntent.putExtra("id", 2048);
        PendingIntent laterPI = PendingIntent.getBroadcast(context, 2048, laterIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent deactivateIntent = new Intent(context, SettingReminderActivity.class);
        deactivateIntent.putExtra("id", 2048 + 1);
        deactivateIntent.putExtra("from_notification", true);
        // Request code 2049 keeps the settings action distinct from the Later broadcast at 2048.
        PendingIntent settingPI = PendingIntent.getActivity(context, 2048 + 1, deactivateIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.a(0, context.getString(R.string.lw_later), laterPI);
        mBuilder.a(0, context.getString(R.string.setting), settingPI);
        mBuilder.q(Notification.PRIORITY_HIGH);
        Notification notification = mBuilder.b();
        // Shares id 0 with showReminder, so whichever is posted last is the one shown.
        mNotificationManager.notify(0, notification);
    }
}
