/*
 * Shows a bottom-sheet picker for a weight, split into integer, decimal and unit wheels, and
 * reports the chosen value to a WeightSetListener. The init block inflates the layout from
 * getLayoutResId and passes it to setContentView, which fills the wheels, converts between the
 * stored value and the displayed one through HeightUnitUtils, and wires the buttons. The stored
 * value is kept in non-imperial form, and only displayValue follows the selected unit. Confirming
 * reads the wheels back, calls onConfirm and marks the dialog confirmed, so the dismiss that
 * follows does not also call onCancel.
 */
package com.cytevex.widget.picker

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.zaldadex.workout.health.HeightUnitUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.CalorieFormatter
import unnamed.FontUtils
import unnamed.ValueRange

/**
 * With no arguments the dialog opens at 50.0 with unit 1 and a range of 20 to 230, and range also
 * bounds the integer wheel for the current unit.
 */
open class WeightSetDialog @JvmOverloads constructor(
    context: Context,
    value: Double = 50.0,
    private val initialUnit: Int = 1,
    val range: ValueRange = ValueRange(20, 230)
) : BottomSheetDialog(context, R.style.PickerBottomSheetDialog) {

    /**
     * readValue converts imperial readings with HeightUnitUtils.toMetric before storing them here,
     * and only this class can write the value.
     */
    var value = value
        private set

    private var listener: WeightSetListener? = null
    /**
     * Set once a confirmation has been reported and never cleared, so any later dismiss of the
     * same instance skips onCancel.
     */
    private var confirmed = false

    fun setWeightSetListener(listener: WeightSetListener?) {
        this.listener = listener
    }

    /**
     * These fields are declared before the init block, so their initializers have already run when
     * init calls setContentView. If they were declared after init, these initializers would
     * overwrite what setContentView assigned.
     */
    private var unit = 1
    /**
     * Holds the same weight as value, expressed in the selected unit. The wheels are always
     * positioned from this field, not from value.
     */
    private var displayValue = value

    private lateinit var integerValues: Array<String>
    private lateinit var decimalValues: Array<String>
    private lateinit var unitValues: Array<String>

    init {
        // getLayoutResId is open and runs here during construction, so an override must not depend
        // on subclass state, which is not yet initialized.
        val contentView = layoutInflater.inflate(getLayoutResId(), null)
        setContentView(contentView)
        // Unselected entries on all three wheels use the regular face, and the selected entry set
        // below uses the bold style of the same font.
        findViewById<NumberPickerView>(R.id.integerPicker)!!
            .contentNormalTextTypeface = Typeface.create(
            FontUtils.getFont(context, R.font.lato_regular), Typeface.NORMAL
        )
        findViewById<NumberPickerView>(R.id.decimalPicker)!!
            .contentNormalTextTypeface = Typeface.create(
            FontUtils.getFont(context, R.font.lato_regular), Typeface.NORMAL
        )
        findViewById<NumberPickerView>(R.id.unitPicker)!!
            .contentNormalTextTypeface = Typeface.create(
            FontUtils.getFont(context, R.font.lato_regular), Typeface.NORMAL
        )

        findViewById<NumberPickerView>(R.id.integerPicker)!!
            .contentSelectedTextTypeface = Typeface.create(
            FontUtils.getFont(context, R.font.lato_regular), Typeface.BOLD
        )
        findViewById<NumberPickerView>(R.id.decimalPicker)!!
            .contentSelectedTextTypeface = Typeface.create(
            FontUtils.getFont(context, R.font.lato_regular), Typeface.BOLD
        )
        findViewById<NumberPickerView>(R.id.unitPicker)!!
            .contentSelectedTextTypeface = Typeface.create(
            FontUtils.getFont(context, R.font.lato_regular), Typeface.BOLD
        )
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.setBottomSheetCallback(PickerSheetCallback(behavior))

        // Because unit is reset from initialUnit here, setting the content again reopens the
        // dialog in its starting unit. The range check below compares the stored value with
        // range.min whatever the unit.
        unit = initialUnit
        // Values below the allowed range fall back to the default weight
        if (value < range.min) {
            value = 50.0
        }
        displayValue = HeightUnitUtils.toDisplayValue(value, unit)

        // The integer list depends on whether the unit is imperial, so it is rebuilt whenever the
        // unit changes. The wheel index comes from matching the formatted integer part of
        // displayValue.
        integerValues = PickerValueLists.integerValues(range.min, range.max, HeightUnitUtils.isImperial(unit))
        findViewById<NumberPickerView>(R.id.integerPicker)!!.apply {
            displayedValues = integerValues
            maxValue = integerValues.size - 1
            minValue = 0
            value = integerValues.indexOf(PickerValueFormatter.integerPart(displayValue))
        }

        decimalValues = PickerValueLists.decimalValues()
        findViewById<NumberPickerView>(R.id.decimalPicker)!!.apply {
            displayedValues = decimalValues
            // Fixed at 9, which assumes the decimal list holds ten entries. Unlike the integer
            // list, the decimal list is not rebuilt when the unit changes.
            maxValue = 9
            minValue = 0
            value = decimalValues.indexOf(PickerValueFormatter.decimalPart(displayValue))
        }
        unitValues = PickerValueLists.unitValues()
        findViewById<NumberPickerView>(R.id.unitPicker)!!.apply {
            displayedValues = unitValues
            // There are two positions, one per unit name, and the selected one is found by
            // matching HeightUnitUtils.unitName(unit).
            maxValue = 1
            minValue = 0
            value = unitValues.indexOf(HeightUnitUtils.unitName(unit))
        }
        findViewById<NumberPickerView>(R.id.unitPicker)!!.setOnValueChangedListener(object : NumberPickerView.OnValueChangeListener {
            override fun onValueChange(picker: NumberPickerView, oldValue: Int, newValue: Int) {
                // The wheels are read before unit is switched, so their digits are taken in the
                // old unit and saved in non-imperial form. displayValue is then recomputed from
                // that value in the new unit, and both wheels move to it.
                readValue()
                unit = HeightUnitUtils.unitFromName(unitValues[newValue])
                displayValue = HeightUnitUtils.toDisplayValue(value, unit)
                integerValues = PickerValueLists.integerValues(range.min, range.max, HeightUnitUtils.isImperial(unit))
                findViewById<NumberPickerView>(R.id.integerPicker)!!.apply {
                    replaceDisplayedValues(integerValues)
                    // maxValue follows the size of the new list, so the wheel's range matches the
                    // list just swapped in.
                    maxValue = integerValues.size - 1
                    value = integerValues.indexOf(PickerValueFormatter.integerPart(displayValue))
                }
                findViewById<NumberPickerView>(R.id.decimalPicker)!!.apply {
                    value = decimalValues.indexOf(PickerValueFormatter.decimalPart(displayValue))
                }

            }
        })
        findViewById<LinearLayout>(R.id.picker_layout)!!.setOnTouchListener(LogTouchListener)
        findViewById<TextView>(R.id.btnPositive)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                confirmSelection()
                dismiss()
            }
        })
        findViewById<TextView>(R.id.btnNegative)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }

    @LayoutRes
    open fun getLayoutResId(): Int {
        return R.layout.layout_weight_set_picker
    }

    private fun readValue() {
        // contentByCurrValue gives the text of each wheel's selected entry. The two strings are
        // joined and then parsed, so the decimal entries must supply their own separator to give a
        // fractional result.
        val integerValue = findViewById<NumberPickerView>(R.id.integerPicker)!!.contentByCurrValue
        val decimalValue = findViewById<NumberPickerView>(R.id.decimalPicker)!!.contentByCurrValue
        val rawValue = (integerValue + decimalValue).toDouble()
        value = if (HeightUnitUtils.isImperial(unit)) HeightUnitUtils.toMetric(rawValue) else rawValue
    }

    private fun confirmSelection() {
        readValue()
        // The value passed to the listener is rounded with CalorieFormatter.roundTo(value, 1) and
        // sent with the selected unit. The stored value itself stays unrounded.
        listener?.onConfirm(CalorieFormatter.roundTo(value, 1), unit)
        // confirmed is set before dismiss is called, so the override below sees it and skips
        // onCancel.
        confirmed = true
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        // Every close comes through here, including the one from the negative button, so onCancel
        // fires for any close that confirmSelection did not precede.
        if (!confirmed) {
            listener?.onCancel()
        }
    }



}
