/*
 * Handles reminder broadcasts such as those ReminderJobService sends. It first checks the context,
 * the action and that notifications are enabled. It then resets ReminderManager and logs the
 * action on a background thread, and branches on the action's suffix. Two suffixes mean an alarm
 * fired, one of them a snooze: a diagnostic line is written, and a non-snooze alarm must pass
 * ReminderManager's isValidTrigger and shouldNotify checks and be recorded before ReminderPrefs
 * shows the reminder. A third suffix clears ReminderPrefs and reschedules every reminder through
 * ReminderHelper.
 */
package renrenex.heightincreaseexercise.tallerexercise.utils.reminder;

import tracking.EventTracker;
import tracking.ReminderHelper;

import logging.LogHelper;

import reminders.ReminderManager;

import reminders.ReminderPrefs;

import config.ConfigFlags;

import notifications.NotificationHelper;

import app.resource2.StringDecoder;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import java.text.SimpleDateFormat;
import java.util.Locale;

import settings.AppSettings;

public class Receiver extends BroadcastReceiver
{
    /**
     * Logs one analytics event with a single key, whose value is the reminder type from the
     * intent.
     */
    private void sendStatus(Context context, String status)
    {
        final String eventName = StringDecoder.decode("", "");
        final String[] keys = new String[] {
                StringDecoder.decode("", "")
        };
        final Object [] values = new Object [] {
                status
        };

        EventTracker.logEvent(context, eventName, keys, values);
    }

    /**
     * Same shape as sendStatus but records the raw action. It runs on the background thread
     * started in onReceive.
     */
    private void sendEvent( Context context, String action )
    {
        final String eventName = StringDecoder.decode("", "");
        final String [] keys = new String[] {
                StringDecoder.decode("", "")
        };

        final Object [] values = new Object [] {
            action
        };

        EventTracker.logEvent(context, eventName, keys, values);
    }

    /**
     * Logs the stored reminder frequency only when it equals neither of two decoded values. equals
     * is called on the read result, so that result must not be null.
     */
    private void reportStatus() {
        String reminderFrequency = AppSettings.settings.read();

        if ( ! reminderFrequency.equals(StringDecoder.decode("", "")) && ! reminderFrequency.equals(StringDecoder.decode("", "")) )
        {
            LogHelper.log(StringDecoder.decode("", ""), new String[] { StringDecoder.decode("", ""), reminderFrequency }, StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent)
    {
        if ((context == null) || (intent == null)) return ;

        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) return ;

        // With notifications disabled nothing below runs: not the reset, the event, the alarm
        // branch or the rescheduling branch.
        if ( ! NotificationManagerCompat.from(context).areNotificationsEnabled() ){ return ; }

        Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + action);

        // The reset and the event run on a new thread, concurrently with the checks and recording
        // below. Nothing orders them relative to that work.
        new Thread(new Runnable() {
            @Override
            public void run()
            {
                ReminderManager.getInstance().reset( context );
                Receiver.this.sendEvent( context, action );
            }
        }).start();

        if (action.endsWith(StringDecoder.decode("", ""))
                ||
                action.endsWith(StringDecoder.decode("", ""))
        )
        {
            // Both suffixes share the alarm path. Only this flag separates a snooze from a first
            // firing.
            boolean makeSnooze = action.endsWith(StringDecoder.decode("", ""));

            // Defaults to 0 when the extra is absent, and that value is still formatted and passed
            // to the checks.
            long theTimeOfTheNextAlarm = intent.getLongExtra(StringDecoder.decode("", ""), 0L);
            String type = intent.getStringExtra(StringDecoder.decode("", ""));

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.US);

            try {
                StringBuilder sb = new StringBuilder();
                sb.append(Build.VERSION.SDK_INT);
                sb.append(StringDecoder.decode("", ""));

                // canScheduleExactAlarms exists only from API 31 (S). On older devices the info
                // string holds just the SDK number and one suffix.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) // 12 API
                {
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService( StringDecoder.decode("", "") );
                    boolean canScheduleExactAlarms = alarmManager.canScheduleExactAlarms();

                    sb.append(StringDecoder.decode("", ""));
                    sb.append(canScheduleExactAlarms);
                    sb.append(StringDecoder.decode("", ""));
                }

                String androidInformation = sb.toString();

                long currentTime = System.currentTimeMillis();

                // Five arguments in this order: device info, formatted next-alarm time, formatted
                // current time, type, and the snooze flag.
                String pushNotificationMessage = String.format(Locale.US, StringDecoder.decode("", ""), androidInformation, simpleDateFormat.format(theTimeOfTheNextAlarm), simpleDateFormat.format(currentTime), type, makeSnooze/*snooze*/);

                NotificationHelper.writeLog(context, StringDecoder.decode("", ""), pushNotificationMessage);
            } catch (Exception e) {
                // A failure while building the diagnostic line is only printed, so reminder
                // handling continues.
                e.printStackTrace();
            }

            // This flag can stop all reminder handling after the diagnostic log has already been
            // written.
            if (ConfigFlags.INSTANCE.shouldSkipReminder()) return ;

            // Snoozes skip both checks and are not recorded, so they show even when the trigger
            // time was already recorded.
            if ( ! makeSnooze )
            {
                if ( ! ReminderManager.getInstance().isValidTrigger(context, theTimeOfTheNextAlarm) ) {
                    return;
                }

                if ( ! ReminderManager.getInstance().shouldNotify(context, theTimeOfTheNextAlarm) ) {
                    return;
                }

                // Runs only after both checks pass, so a rejected trigger leaves nothing recorded.
                ReminderManager.getInstance().recordTrigger(context, theTimeOfTheNextAlarm);

                reportStatus();

            } // if ( ! makeSnooze )

            ReminderHelper.recordReminder(context, StringDecoder.decode("", ""), type);

            // type comes straight from the intent and may be null if the extra was missing.
            sendStatus(context, type);
            (new ReminderPrefs(context)).showReminder(makeSnooze);
        }
        else
        if (action.endsWith(StringDecoder.decode("", "")))
        {
            ReminderPrefs reminderPrefs = new ReminderPrefs(context);
            // Cleared before rescheduling, so if scheduleAll fails the stored reminder state stays
            // empty.
            reminderPrefs.clear();

            try {
                ReminderHelper.scheduleAll(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
