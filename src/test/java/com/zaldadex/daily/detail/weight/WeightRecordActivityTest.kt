package com.zaldadex.daily.detail.weight

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.fitness.DateUtil
import app.fitness.UserPrefs
import app.stats.ExerciseStats
import com.cytevex.widget.bmi.BMIView
import com.github.mikephil.charting.charts.LineChart
import com.zaldadex.daily.R
import com.zaldadex.daily.view.IndicatorProgressView
import com.zaldadex.daily.view.weightchart.WeightChartLayout
import com.zaldadex.workout.health.HealthData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeightRecordActivityTest {

    /**
     * The weight screen (nothing in the built app opens it: started directly) reads the weights the
     * report tab stores: today's 70 kg is the chart's last point, highlighted by its marker, and the
     * current weight of the progress bar; with 175 cm stored the BMI reads 22.9 and only the
     * edit-height link shows.
     */
    @Test
    fun showsStoredWeightOnChartBarAndBmi() {
        val app = RuntimeEnvironment.getApplication()
        unnamed.AppContext.init(app)
        UserPrefs.setWeightUnit(app, 1)
        UserPrefs.setLastInputHeight(app, 175f)
        val now = System.currentTimeMillis()
        ExerciseStats.saveDailyRecord(app, DateUtil.startOfDayMillis(now), 70.0, 175.0, now)

        val activity = Robolectric.buildActivity(WeightRecordActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val chart = activity.findViewById<LineChart>(R.id.mWeightChart)
        val weights = chart.getLineData().getDataSetByIndex(0)
        assertEquals(70f, weights.getEntryForIndex(weights.getEntryCount() - 1).getY(), 0.001f)
        assertEquals("70", chart.getMarker()!!.findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals(70f, activity.findViewById<IndicatorProgressView>(R.id.indicatorProgressView).current, 0.001f)
        assertEquals("22.9", activity.findViewById<BMIView>(R.id.bmiView).valueText())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvEditHeight).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnCalBmi).visibility)
    }

    /** 90.2 kg at 200 cm is a BMI of 22.55, shown half up as 22.6 (its float lies just under 22.55). */
    @Test
    fun bmiHalfwayBetweenTenthsIsRoundedUp() {
        val app = RuntimeEnvironment.getApplication()
        unnamed.AppContext.init(app)
        UserPrefs.setWeightUnit(app, 1)
        UserPrefs.setLastInputHeight(app, 200f)
        val now = System.currentTimeMillis()
        ExerciseStats.saveDailyRecord(app, DateUtil.startOfDayMillis(now), 90.2, 200.0, now)

        val activity = Robolectric.buildActivity(WeightRecordActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("22.6", activity.findViewById<BMIView>(R.id.bmiView).valueText())
    }

    /**
     * After a weight is recorded for today (the chart moves to that day) and the chart is redrawn
     * without a day, as a goal change does, the marker stays on the newest weight.
     */
    @Test
    fun redrawAfterARecordKeepsTheNewestWeightHighlighted() {
        val app = RuntimeEnvironment.getApplication()
        unnamed.AppContext.init(app)
        UserPrefs.setWeightUnit(app, 1)
        val today = DateUtil.startOfDayMillis(System.currentTimeMillis())
        // Yesterday's 70 kg is the newest weight; today has none yet.
        ExerciseStats.saveDailyRecord(app, DateUtil.startOfDayMillis(today - 86_400_000L), 70.0, 175.0, today)
        ExerciseStats.updateWeight(app, today, 0.0, today)

        val activity = Robolectric.buildActivity(WeightRecordActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val chart = activity.findViewById<LineChart>(R.id.mWeightChart)
        val weightChart = activity.findViewById<WeightChartLayout>(R.id.weightChartLayout)
        HealthData.addWeightRecord(72.0, today)
        weightChart.setChartData(today)
        weightChart.setChartData(0)
        assertEquals("72", chart.getMarker()!!.findViewById<TextView>(R.id.tvContent).text.toString())
    }
}
