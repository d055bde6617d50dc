/*
 * Shows a start and a goal weight, each on a whole-number wheel and a decimal wheel of ".0" to
 * ".9", in the chosen unit, and hands both back in kg. setWheels selects the entries matching a
 * weight, and read joins the selected raw texts back into a number. The confirmed flag is reset by
 * showWithCallback and set by the positive button, and dismiss uses it to decide whether onCancel
 * is sent.
 */
package com.cytevex.widget.picker

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zaldadex.workout.health.HeightUnitUtils
import unnamed.ValueRange

/** Start and goal weights (kg) and the unit they were picked in, from WeightGoalDialog. */
interface WeightGoalCallback {
    fun onGoalSelected(primaryWeight: Double, secondaryWeight: Double, unit: Int)
    fun onCancel() {}
}

/**
 * Bottom sheet with two weight wheels (whole part and decimal digit) in [unit]: the start weight,
 * opened at [startWeight] (kg), and the goal weight, opened at the same value. Both are handed
 * back in kg.
 */
class WeightGoalDialog @JvmOverloads constructor(
    context: Context,
    startWeight: Float,
    private val unit: Int,
    private val range: ValueRange = ValueRange(20, 230)
) : BottomSheetDialog(context, R.style.PickerBottomSheetDialog) {

    private var callback: WeightGoalCallback? = null
    private var confirmed = false
    /**
     * Whole numbers over range.min..range.max kg, or over those bounds converted to lbs when the
     * unit is lbs.
     */
    private val integerValues = PickerValueLists.weightIntegers(range.min, range.max, HeightUnitUtils.isLbs(unit))
    private val decimalValues = PickerValueLists.weightDecimals()

    init {
        setContentView(layoutInflater.inflate(R.layout.layout_weight_goal_picker, null))
        findViewById<TextView>(R.id.tvUnit)!!.text = HeightUnitUtils.unitText(unit)
        val shown = HeightUnitUtils.weightInUnit(startWeight.toDouble(), unit)
        setWheels(R.id.integerPicker, R.id.decimalPicker, shown)
        setWheels(R.id.integerPicker2, R.id.decimalPicker2, shown)
        findViewById<View>(R.id.btnPositive)!!.setOnClickListener {
            // Set before dismiss so the dismiss below does not also report onCancel.
            confirmed = true
            callback?.onGoalSelected(read(R.id.integerPicker, R.id.decimalPicker), read(R.id.integerPicker2, R.id.decimalPicker2), unit)
            dismiss()
        }
        findViewById<View>(R.id.btnNegative)!!.setOnClickListener { dismiss() }
    }

    private fun setWheels(integerId: Int, decimalId: Int, weight: Double) {
        findViewById<NumberPickerView>(integerId)!!.run {
            displayedValues = integerValues
            minValue = 0
            maxValue = integerValues.size - 1
            // Both parts come from the same value rounded to tenths, so a carry stays right: 70.96
            // rounds to 71.0 and selects "71" and ".0". A text not in the list gives index -1,
            // which is coerced to the first entry.
            value = integerValues.indexOf(PickerValueFormatter.integerPart(weight)).coerceAtLeast(0)
        }
        findViewById<NumberPickerView>(decimalId)!!.run {
            displayedValues = decimalValues
            minValue = 0
            maxValue = decimalValues.size - 1
            value = decimalValues.indexOf(PickerValueFormatter.decimalPart(weight)).coerceAtLeast(0)
        }
    }

    /** The wheels' weight in kg. */
    private fun read(integerId: Int, decimalId: Int): Double {
        // The raw texts join into one decimal string, e.g. "70" + ".5" parses as 70.5. In lbs the
        // result is converted to kg.
        val shown = (findViewById<NumberPickerView>(integerId)!!.contentByCurrValue +
            findViewById<NumberPickerView>(decimalId)!!.contentByCurrValue).toDouble()
        return if (HeightUnitUtils.isLbs(unit)) HeightUnitUtils.lbsToKg(shown) else shown
    }

    override fun dismiss() {
        super.dismiss()
        // Any dismiss not preceded by the positive button, the negative button included, reports
        // onCancel.
        if (!confirmed) callback?.onCancel()
    }

    fun showWithCallback(callback: WeightGoalCallback) {
        this.callback = callback
        confirmed = false
        show()
    }
}
