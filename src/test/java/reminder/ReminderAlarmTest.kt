package reminder

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.utils.reminder2.ReminderManager
import androidx.utils.reminder2.ReminderReceiver
import androidx.utils.reminder2.Reminders
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.reminder.alarm.AlarmUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import reminderdata.ReminderConfig
import reminderdata.ReminderData
import renrenex.heightincreaseexercise.tallerexercise.utils.newreminder.NotifyReminderReceiver

@RunWith(RobolectricTestRunner::class)
class ReminderAlarmTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val alarms: ShadowAlarmManager
        get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun setUp() {
        // AlarmUtil keeps the AlarmManager of the first application it saw; each test has a new one.
        AlarmUtil::class.java.getDeclaredField("alarmManager").apply { isAccessible = true }.set(null, null)
        ReminderConfig.instance.reminders = "[]"
    }

    /** The reminder code runs on coroutines that hop to the main thread: let both run. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Sets a daily reminder as ReminderUtils.scheduleAlarmAt does. The ReminderUtils entry points
     * stop before this: scheduleReminderNow finds no reminder time in the saved list (WorkoutEntry's
     * JSON keys are hidden strings) and scheduleStreakInterrupt stops at ReminderSettings, whose
     * preference-file name is a hidden string.
     */
    private fun setReminder(at: Long) {
        GlobalScope.launch {
            Reminders.addReminder(app, ReminderData(type = ReminderUtils.TYPE_NORMAL, triggerAtMillis = at))
        }
    }

    @Test
    fun reminderAlarmFiresAndReachesTheAppsNotifyReceiver() {
        // The Application's start (initEarlyServices -> ReminderUtils.initialize) names the receiver.
        waitFor("the app's receiver") { ReminderReceiver.receiverClass == NotifyReminderReceiver::class.java }
        val at = System.currentTimeMillis() + 60L * 60 * 1000
        setReminder(at)
        waitFor("the alarm") { alarms.scheduledAlarms.isNotEmpty() }

        val alarm = alarms.scheduledAlarms.single()
        assertEquals(at, alarm.triggerAtTime)
        assertEquals(ReminderReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)

        alarms.fireAlarm(alarm)
        waitFor("the forward to NotifyReminderReceiver") {
            shadowOf(app).broadcastIntents.any {
                it.component?.className == NotifyReminderReceiver::class.java.name && it.hasExtra("reminderData")
            }
        }
        // NotifyReminderReceiver reads the reminder under a hidden extra key, finds no type and
        // re-plans from the saved reminder times, which drops the fired one.
        waitFor("the fired reminder to be dropped") { ReminderManager.reminders().isEmpty() }
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager::class.java)).size())
    }

    @Test
    fun bootBroadcastSetsTheStoredAlarmAgain() {
        setReminder(System.currentTimeMillis() + 60L * 60 * 1000)
        waitFor("the alarm") { alarms.scheduledAlarms.isNotEmpty() }
        val alarm = alarms.scheduledAlarms.single()
        // A reboot clears every alarm.
        app.getSystemService(AlarmManager::class.java).cancel(alarm.operation)
        assertTrue(alarms.scheduledAlarms.isEmpty())

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        waitFor("the restored alarm") { alarms.scheduledAlarms.isNotEmpty() }

        val restored = alarms.scheduledAlarms.single()
        assertEquals(alarm.triggerAtTime, restored.triggerAtTime)
        assertEquals(ReminderReceiver::class.java.name, shadowOf(restored.operation).savedIntent.component!!.className)
    }
}
