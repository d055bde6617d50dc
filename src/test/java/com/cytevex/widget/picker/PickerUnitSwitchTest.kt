/*
 * Checks the height and weight dialogs under Robolectric. Each test opens a dialog on a plain
 * AppCompat activity, moves wheels with the scroll helper, confirms, and compares what the
 * listener receives. The wheels show feet and inches or pounds, while the listeners get
 * centimetres or kilograms back, so each case doubles as a worked unit conversion.
 */
package com.cytevex.widget.picker

import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The pickers keep the value in metric while the user switches the shown unit. */
@RunWith(RobolectricTestRunner::class)
class PickerUnitSwitchTest {

    /**
     * Built fresh before every test and used as each dialog's context.
     */
    private lateinit var activity: AppCompatActivity

    @Before
    fun open() {
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before any test builds a dialog.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
    }

    /** Selects [index] on a wheel the way a scroll does: the value moves and the listener hears it. */
    private fun scroll(wheel: NumberPickerView, index: Int) {
        // A NumberPickerView holds a platform NumberPicker as its first child, and the helper
        // drives that inner picker.
        val picker = wheel.getChildAt(0) as NumberPicker
        val old = picker.value
        picker.value = index
        // Setting NumberPicker.value from code does not call the change listener. The helper
        // therefore calls it through the shadow with the old and new index, as a user scroll
        // would.
        shadowOf(picker).onValueChangeListener.onValueChange(picker, old, index)
    }

    @Test
    fun heightPickedInFeetAndInchesComesBackInCm() {
        var picked: Pair<Double, Int>? = null
        val dialog = HeightSetDialog(activity, 170.0, 0)
        dialog.showWithListener(object : PickerCallback {
            override fun onHeightSelected(heightCm: Double, unit: Int) {
                picked = heightCm to unit
            }
        })
        // Index 1 on the unit wheel switches the shown height to feet and inches.
        scroll(dialog.findViewById(R.id.unitPicker)!!, 1)
        // 170 cm is 66.9 in: the wheels show 5 ft 7 in.
        assertEquals("5", dialog.findViewById<NumberPickerView>(R.id.integerPicker)!!.contentByCurrValue)
        // 170 / 2.54 = 66.93 in, which is 5 ft 6.93 in, shown as 7 in.
        assertEquals("7", dialog.findViewById<NumberPickerView>(R.id.decimalPicker)!!.contentByCurrValue)

        dialog.findViewById<TextView>(R.id.btnPositive)!!.performClick()

        // Confirming 5 ft 7 in returns 67 × 2.54 = 170.18 cm, rounded to one decimal as 170.2
        // rather than the original 170.0.
        assertEquals(170.2 to 3, picked)
    }

    @Test
    fun weightRecordedInLbsComesBackInKgWithItsDate() {
        var picked: Triple<Double, Int, Long>? = null
        // Opened with 60 kg and a unit of 1.
        val dialog = WeightRecordDialog(activity, 60.0, 1)
        dialog.showWithListener(object : WeightSelectListener {
            override fun onWeightSelected(weight: Double, unit: Int, time: Long) {
                picked = Triple(weight, unit, time)
            }
        })
        scroll(dialog.findViewById(R.id.unitPicker1)!!, 1)
        // 60 kg is 132.3 lbs.
        assertEquals("132", dialog.findViewById<NumberPickerView>(R.id.integerPicker1)!!.contentByCurrValue)
        // 60 × 2.20462 = 132.28 lbs, split into a whole-number wheel and a tenths wheel.
        assertEquals(".3", dialog.findViewById<NumberPickerView>(R.id.decimalPicker1)!!.contentByCurrValue)
        // The listener's values are read only after the second confirm, on the date page.
        dialog.findViewById<TextView>(R.id.btnPositive1)!!.performClick()
        val calendar = dialog.findViewById<CalendarPickerView>(R.id.calendarPickerView)!!
        calendar.selectDate(2024, 3, 9)
        // The calendar's third wheel takes index 9, which gives day 10 below.
        scroll(calendar.getChildAt(2) as NumberPickerView, 9)
        dialog.findViewById<TextView>(R.id.btnPositive2)!!.performClick()

        val (kg, unit, time) = picked!!
        // 132.3 lbs back in kg is about 60.01, inside the 0.05 tolerance. The unit comes back as 0
        // even though the dialog was opened with 1.
        assertEquals(60.0, kg, 0.05)
        assertEquals(0, unit)
        val day = java.util.Calendar.getInstance().apply { timeInMillis = time }
        // Calendar.MONTH counts from zero, so 2 here matches the 3 passed to selectDate.
        assertEquals(listOf(2024, 2, 10), listOf(day[java.util.Calendar.YEAR], day[java.util.Calendar.MONTH], day[java.util.Calendar.DAY_OF_MONTH]))
    }

    @Test
    fun weightSetInLbsComesBackInKg() {
        var picked: Pair<Double, Int>? = null
        val dialog = WeightSetDialog(activity, 110.0, 0)
        dialog.setWeightSetListener(object : WeightSetListener {
            override fun onConfirm(value: Double, unit: Int) {
                picked = value to unit
            }
        })
        dialog.show()
        // 110 kg is 242.5 lbs, past the 230 of the kg wheel.
        assertEquals("242", dialog.findViewById<NumberPickerView>(R.id.integerPicker)!!.contentByCurrValue)
        // 110 × 2.20462 = 242.51 lbs.
        assertEquals(".5", dialog.findViewById<NumberPickerView>(R.id.decimalPicker)!!.contentByCurrValue)
        dialog.findViewById<TextView>(R.id.btnPositive)!!.performClick()

        // Pair equality compares the Doubles exactly, so 242.5 lbs (about 109.995 kg) must come
        // back rounded to exactly 110.0.
        assertEquals(110.0 to 0, picked)
    }

    @Test
    fun weightRecordWithoutStoredWeightOpensAt50Kg() {
        val dialog = WeightRecordDialog(activity, 0.0, 1)
        // There is no show() call: the wheels already hold the 50.0 fallback once the dialog is
        // built with a weight of 0.0.
        assertEquals("50", dialog.findViewById<NumberPickerView>(R.id.integerPicker1)!!.contentByCurrValue)
        assertEquals(".0", dialog.findViewById<NumberPickerView>(R.id.decimalPicker1)!!.contentByCurrValue)
    }
}
