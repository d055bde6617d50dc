package renrenex.heightincreaseexercise.tallerexercise.activity

import android.app.AlarmManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import renrenex.heightincreaseexercise.tallerexercise.R

@RunWith(RobolectricTestRunner::class)
class ReminderScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        common.AppContext.init(app)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Add -> time picker (21:30) -> days (all) -> OK: the new reminder is listed, saved through
     * WorkoutListAdapter.saveWorkouts and rescheduled through ReminderUtils.scheduleReminderNow.
     * Both read the reminder list under a hidden preference key whose hidden default ("" in place
     * of a JSON array) is no JSON, so nothing is stored and ReminderUtils finds no reminder time:
     * it writes the count 0 under that same key and sets no alarm.
     */
    @Test
    fun addingAReminderListsItsTimeButTheHiddenStoreKeepsNoAlarm() {
        val screen = Robolectric.buildActivity(SettingReminderActivity::class.java).setup().get()
        idle()
        val list = screen.findViewById<ListView>(R.id.reminder_list)
        assertEquals(0, list.adapter.count)

        screen.findViewById<TextView>(R.id.reminder_add).performClick()
        val timeDialog = latestDialog()
        val picker = timeDialog.window!!.decorView.findViewsOfType(TimePicker::class.java).single()
        picker.hour = 21
        picker.minute = 30
        timeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        val daysDialog = latestDialog()
        daysDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertEquals(1, list.adapter.count)
        val row = list.adapter.getView(0, null, list)
        // The hour/minute separator and the zero padding are hidden strings ("").
        assertEquals("2130", row.findViewById<TextView>(R.id.reminder_time_txt).text.toString())

        val prefs = app.getSharedPreferences("thirtyDayFit", Context.MODE_PRIVATE)
        val end = System.currentTimeMillis() + 5_000
        while (prefs.all[""] != 0) {
            if (System.currentTimeMillis() > end) fail("ReminderUtils did not run: ${prefs.all}")
            idle()
            Thread.sleep(20)
        }
        assertTrue(shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.isEmpty())
    }
}

private fun <T : android.view.View> android.view.View.findViewsOfType(type: Class<T>): List<T> {
    val out = ArrayList<T>()
    fun walk(v: android.view.View) {
        if (type.isInstance(v)) out.add(type.cast(v)!!)
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(this)
    return out
}
