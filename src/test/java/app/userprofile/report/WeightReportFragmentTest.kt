package app.userprofile.report

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import app.stats.ExerciseStats
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.fragment.report.ReportBMICardView
import renrenex.heightincreaseexercise.tallerexercise.fragment.report.ReportHeightCardView
import renrenex.heightincreaseexercise.tallerexercise.fragment.report.ReportSleepChartCardView
import app.fitness.UserPrefs
import renrenex.heightincreaseexercise.tallerexercise.fragment.report.ReportWeightCardView
import renrenex.heightincreaseexercise.tallerexercise.R
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.zj.ui.resultpage.dialog.InputWeightHeightDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeightReportFragmentTest {

    @Before
    fun startApp() {
        // The application does this first thing in onCreate.
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
    }

    private fun showReport(activity: AppCompatActivity): WeightReportFragment {
        val fragment = WeightReportFragment()
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun enteredWeightAndHeightShowOnTheCardsAndStay() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val fragment = showReport(activity)

        // The body metrics dialog hands its values to the report through onConfirm(weightKg, heightCm).
        fragment.onConfirm(70.0, 175.0)
        shadowOf(Looper.getMainLooper()).idle()

        // Open the report anew: the values come from what was stored.
        val reopened = showReport(activity)
        val root = reopened.requireView()
        val bmi = root.findViewById<ReportBMICardView>(R.id.bmiCard)
        val height = root.findViewById<ReportHeightCardView>(R.id.heightCard)
        val weight = root.findViewById<ReportWeightCardView>(R.id.weightCard)
        assertEquals("22.9", bmi.bmiText.text.toString())
        assertEquals("5 ft 8.9 in", height.heightText.text.toString())
        assertEquals("70.0 kg", weight.weightText.text.toString())
        assertEquals(1, weight.chart.records.size)
        assertEquals(70.0, ExerciseStats.getLatestWeight(activity), 0.001)
    }

    /** 182.8 cm is 71.97 in, which rounds to 72.0 in: the height card shows 6 ft 0.0 in, not 5 ft 12.0 in. */
    @Test
    fun aHeightJustUnderWholeFeetShowsAsTheNextFoot() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        showReport(activity).onConfirm(70.0, 182.8)
        shadowOf(Looper.getMainLooper()).idle()
        val height = showReport(activity).requireView().findViewById<ReportHeightCardView>(R.id.heightCard)
        assertEquals("6 ft 0.0 in", height.heightText.text.toString())
    }

    private fun typeAndSave(dialog: InputWeightHeightDialog, weight: String, height: String) {
        dialog.findViewById<EditText>(R.id.weight).setText(weight)
        dialog.findViewById<EditText>(R.id.height).setText(height)
        dialog.findViewById<android.view.View>(R.id.btn_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The body dialog as the report opens it, in the stored units (lb, ft/in at first): picking kg
     * (which switches height to cm too) stores kg/cm, and 40 kg / 150 cm and 68.5 kg / 172 cm are
     * taken, stored and shown in kg/cm.
     */
    @Test
    fun weightAndHeightTypedInKgAndCmAreStoredAndShownSo() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var fragment = showReport(activity)
        for ((weight, height, shown) in listOf(Triple("40", "150", "40.0 kg"), Triple("68.5", "172", "68.5 kg"))) {
            val dialog = InputWeightHeightDialog(activity)
            dialog.configure(UserPrefs.getWeightUnit(activity), 0.0, UserPrefs.getHeightUnit(activity), 0.0, fragment, "Save")
            dialog.showDialog()
            dialog.findViewById<android.view.View>(R.id.weight_unit_kg_layout).performClick()
            typeAndSave(dialog, weight, height)
            assertFalse(dialog.isShowing)
            assertEquals(1, UserPrefs.getWeightUnit(activity))
            assertEquals(0, UserPrefs.getHeightUnit(activity))
            assertEquals(height.toFloat(), UserPrefs.getLastInputHeight(activity), 0.01f)
            fragment = showReport(activity)
            val root = fragment.requireView()
            assertEquals(shown, root.findViewById<ReportWeightCardView>(R.id.weightCard).weightText.text.toString())
            assertEquals("$height.0 cm", root.findViewById<ReportHeightCardView>(R.id.heightCard).heightText.text.toString())
        }
    }

    /** The report's sleep card holds the sleep chart fragment. */
    @Test
    fun theSleepCardHoldsTheSleepChart() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = showReport(activity)
        val card = fragment.requireView().findViewById<ReportSleepChartCardView>(R.id.sleepChartCard)
        assertTrue(fragment.childFragmentManager.findFragmentById(card.chartFrame.id) is ui.SleepFragment)
    }

    /** A weight below the dialog's range is refused with a toast; the dialog stays and nothing is stored. */
    @Test
    fun theBodyDialogRefusesAWeightOutOfRange() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = showReport(activity)
        val dialog = InputWeightHeightDialog(activity)
        dialog.configure(1, 0.0, 0, 0.0, fragment, "Save")
        dialog.showDialog()
        typeAndSave(dialog, "15", "180")
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.rp_weight_invalid), ShadowToast.getTextOfLatestToast())
        assertEquals(0.0, ExerciseStats.getLatestWeight(activity), 0.001)
    }

    /**
     * The BMI card's edit link asks for the input-method service by a hidden (empty) name before it
     * opens the body dialog: the service is null, the fragment catches the failure and no dialog opens.
     */
    @Test
    fun theEditLinkStopsAtTheHiddenInputMethodServiceName() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = showReport(activity).requireView()
        val bmi = root.findViewById<ReportBMICardView>(R.id.bmiCard)
        val editLink = (bmi.getChildAt(0) as ViewGroup).getChildAt(1) as TextView
        editLink.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())
    }

    /**
     * A weight on a chosen day is entered in HeightSetDialog, whose date patterns are hidden (empty):
     * Joda refuses the empty pattern, so the weight card's add link fails as the dialog is built.
     */
    @Test
    fun theDatedWeightDialogStopsAtItsHiddenDatePattern() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = showReport(activity).requireView()
        val weight = root.findViewById<ReportWeightCardView>(R.id.weightCard)
        val addLink = (weight.getChildAt(0) as ViewGroup).getChildAt(1) as TextView
        org.junit.Assert.assertThrows(IllegalArgumentException::class.java) { addLink.performClick() }
    }
}
