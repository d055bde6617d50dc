/*
 * Builds ExerciseResultActivity with the WorkoutInfo and WorkoutVo extras under
 * LWDoActionActivity's key constants. The tests check the totals, the weight and height entry,
 * saving, and the connect button. openResult sets up a day of two actions. enter taps the height
 * row, fills the latest AlertDialog's two fields, confirms, and idles the main looper so the page
 * shows the new values. A valid save writes to PrefUtil and ExerciseStats and moves on to
 * FirstExcitationActivity; an out-of-range weight shows a toast instead.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.test.core.app.ApplicationProvider
import app.fitness.PrefUtil
import app.stats.ExerciseStats
import com.cylalor.thirtydaylib.utils.DateUtil
import model.WorkoutInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.daystreak.DayStreakActivity
import unnamed.AppContext

@RunWith(RobolectricTestRunner::class)
class ExerciseResultTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Runs before each test, since every test builds an activity on this context.
        AppContext.init(context)
    }

    /**
     * Builds one action: unit "s" gives a timed action, and an empty unit gives a count, as with
     * the 8 squats below.
     */
    private fun action(id: Int, time: Int, unit: String) = ActionListVo().also {
        it.actionId = id
        it.time = time
        it.unit = unit
    }

    /** The result page as the player opens it after a day of 5 s hanging and 8 squats. */
    private fun openResult(): ExerciseResultActivity {
        val workout = WorkoutVo()
        workout.workoutId = 5
        workout.day = 2
        workout.setActions(listOf(action(11, 5, "s"), action(12, 8, "")))
        val info = WorkoutInfo().also { it.updateDay(2); it.updateWorkoutId(5) }
        val intent = Intent().setClassName(context, LWDoActionActivity.RESULT_ACTIVITY)
            .putExtra(LWDoActionActivity.EXTRA_WORKOUT_INFO, info)
            .putExtra(LWDoActionActivity.EXTRA_WORKOUT_VO, workout)
        return Robolectric.buildActivity(ExerciseResultActivity::class.java, intent).setup().get()
    }

    private fun ExerciseResultActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens the weight/height entry from the height row, types the values and confirms. */
    private fun ExerciseResultActivity.enter(weight: String, height: String) {
        findViewById<View>(R.id.height_click_view).performClick()
        // The dialog returned is the one opened by the click just above; the cast is to the
        // framework AlertDialog.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.et_input_weight).setText(weight)
        dialog.findViewById<EditText>(R.id.et_input_height).setText(height)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs the posted confirm handling, so tv_height and tv_bmi are updated before the
        // caller reads them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheWorkoutTotals() {
        val now = System.currentTimeMillis()
        // Today's record at 72 kg gives the calorie sum its weight; the 170 is a height.
        ExerciseStats.saveDailyRecord(context, DateUtil.getDayStart(now), 72.0, 170.0, now)
        val result = openResult()
        // 2 exercises; 5 s + 8 reps x 3 s = 29 s; 5 MET x 72 kg x 29 s = 2.9 kcal.
        assertEquals("2", result.text(R.id.tv_exercise_count))
        // 29 seconds is shown as minutes and seconds, 00:29.
        assertEquals("00:29", result.text(R.id.tv_exercise_time))
        // 5 x 72 x 29 / 3600 seconds per hour = 2.9, shown rounded to 3.
        assertEquals("3", result.text(R.id.tv_exercise_calories))
    }

    @Test
    fun savesWeightAndHeightWhereTheReportsReadThem() {
        val result = openResult()
        // Metric: cm for height pairs kg for weight.
        result.findViewById<View>(R.id.btn_cm).performClick()
        result.enter("70", "175")
        assertEquals("175.0 cm", result.text(R.id.tv_height))
        // BMI is 70 / 1.75² = 70 / 3.0625 = 22.86, shown as 22.9.
        assertEquals("22.9", result.text(R.id.tv_bmi))

        result.findViewById<View>(R.id.btn_save).performClick()
        // Save writes the same values to both stores: the preferences and the stats record that
        // getLatestWeight reads.
        assertEquals(70f, PrefUtil.getLastInputWeight(context), 0.01f)
        assertEquals(175f, PrefUtil.getLastInputHeight(context), 0.01f)
        assertEquals(70.0, ExerciseStats.getLatestWeight(context), 0.01)
        // A valid save continues to FirstExcitationActivity and finishes the result page.
        assertEquals(FirstExcitationActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        assertTrue(result.isFinishing)
    }

    @Test
    fun offersTheFitConnectButtonWhileNoAccountIsLinked() {
        val result = openResult()
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.btn_connect_google).visibility)
        assertEquals(View.GONE, result.findViewById<View>(R.id.layout_connect_success).visibility)
    }

    @Test
    fun refusesAWeightOutOfRangeAndStays() {
        val result = openResult()
        // Imperial (the default): 66 lb is 29.9 kg, below the accepted range.
        result.enter("66", "65")
        // The height 65 in is 5 x 12 + 5, shown as 5 ft 5.0 in.
        assertEquals("5 ft 5.0 in", result.text(R.id.tv_height))
        result.findViewById<View>(R.id.btn_save).performClick()
        // An invalid weight starts no next page and leaves the result page open.
        assertEquals("Weight invalid", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(result).nextStartedActivity)
        assertFalse(result.isFinishing)
    }

    /** 71.96 in rounds to 72.0 in: the height shows as a whole 6 ft, not 5 ft 12.0 in. */
    @Test
    fun showsAHeightJustUnderWholeFeetAsTheNextFoot() {
        val result = openResult()
        // A weight of 150 lb (about 68 kg) lies inside the range, so only the height display is
        // under test.
        result.enter("150", "71.96")
        assertEquals("6 ft 0.0 in", result.text(R.id.tv_height))
    }
}
