package app.userprofile.report

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.fitness.UserPrefs
import app.stats.ExerciseStats
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.fragment.report.ReportBMICardView
import renrenex.heightincreaseexercise.tallerexercise.fragment.report.ReportHeightCardView
import renrenex.heightincreaseexercise.tallerexercise.fragment.report.ReportWeightCardView
import renrenex.heightincreaseexercise.tallerexercise.R

@RunWith(RobolectricTestRunner::class)
class WeightReportFragmentTest {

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
        UserPrefs.setUnitSystem(activity, 0)
        val fragment = showReport(activity)

        // The body metrics dialog hands its values to the report through onSaved(weightKg, heightCm).
        fragment.onSaved(70.0, 175.0)
        shadowOf(Looper.getMainLooper()).idle()

        // Open the report anew: the values come from what was stored.
        val reopened = showReport(activity)
        val root = reopened.requireView()
        val bmi = root.findViewById<ReportBMICardView>(R.id.bmiCard)
        val height = root.findViewById<ReportHeightCardView>(R.id.heightCard)
        val weight = root.findViewById<ReportWeightCardView>(R.id.weightCard)
        assertEquals("22.9", bmi.bmiText.text.toString())
        assertEquals("175.0 cm", height.heightText.text.toString())
        assertEquals("70.0 kg", weight.weightText.text.toString())
        assertEquals(1, weight.chart.records.size)
        assertEquals(70.0, ExerciseStats.getLatestWeight(activity), 0.001)
    }
}
