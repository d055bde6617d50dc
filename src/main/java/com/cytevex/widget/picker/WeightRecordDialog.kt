/*
 * Shows a two-step bottom sheet for recording a body weight: step one picks it on integer, decimal
 * and unit wheels, and step two picks a date on a calendar. The weight is kept in kilograms in
 * `weight`, while `displayWeight` holds it in the selected unit to position the wheels. Changing
 * the unit first reads the wheels back into kilograms and then rebuilds them. The init block
 * inflates the layout, and the overridden setContentView wires every picker and button. Confirming
 * sends weight, unit and record time to the listener given to showWithListener, and any other
 * dismissal reports onCancel.
 */
package com.cytevex.widget.picker

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.zaldadex.workout.health.HeightUnitUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.FontUtils
import unnamed.ValueRange

/**
 * weight is taken in kilograms and initialUnit is an integer unit code understood by
 * HeightUnitUtils; weightRange bounds the integer wheel and yearRange the calendar years.
 */
class WeightRecordDialog @JvmOverloads constructor(
    context: Context,
    private var weight: Double = 50.0,
    private val initialUnit: Int = 1,
    val weightRange: ValueRange = ValueRange(20, 230),
    private var yearRange: ValueRange = ValueRange(1950, 2099)
) : BottomSheetDialog(context, R.style.PickerBottomSheetDialog) {
    /**
     * Overwritten with initialUnit inside setContentView; it must be declared above init, because
     * initializers and init blocks run in source order and a later initializer would undo what
     * setContentView set.
     */
    private var unit: Int = 1
    private var displayWeight: Double = weight

    private lateinit var integerValues: Array<String>
    private lateinit var decimalValues: Array<String>
    private lateinit var unitValues: Array<String>

    /**
     * Starts as the construction time in epoch milliseconds and changes only when the calendar
     * reports a date.
     */
    private var recordTime = System.currentTimeMillis()

    val weightInKg: Double
        get() = weight

    /**
     * setContentView here runs the override below, so all picker and button setup happens during
     * construction.
     */
    init {
        val inflater = layoutInflater
        val contentView = inflater.inflate(R.layout.layout_weight_record_picker, null)
        setContentView(contentView)

        // Unselected rows of all three wheels use the regular face, and the selected row gets the
        // bold variant set below.
        findViewById<NumberPickerView>(R.id.integerPicker1)!!
            .setContentNormalTextTypeface(
                Typeface.create(
                    FontUtils.getFont(context, R.font.lato_regular),
                    Typeface.NORMAL
                )
            )
        findViewById<NumberPickerView>(R.id.decimalPicker1)!!
            .setContentNormalTextTypeface(
                Typeface.create(
                    FontUtils.getFont(context, R.font.lato_regular),
                    Typeface.NORMAL
                )
            )
        findViewById<NumberPickerView>(R.id.unitPicker1)!!
            .setContentNormalTextTypeface(
                Typeface.create(
                    FontUtils.getFont(context, R.font.lato_regular),
                    Typeface.NORMAL
                )
            )
        findViewById<NumberPickerView>(R.id.integerPicker1)!!
            .setContentSelectedTextTypeface(
                Typeface.create(
                    FontUtils.getFont(context, R.font.lato_regular),
                    Typeface.BOLD
                )
            )
        findViewById<NumberPickerView>(R.id.decimalPicker1)!!
            .setContentSelectedTextTypeface(
                Typeface.create(
                    FontUtils.getFont(context, R.font.lato_regular),
                    Typeface.BOLD
                )
            )
        findViewById<NumberPickerView>(R.id.unitPicker1)!!
            .setContentSelectedTextTypeface(
                Typeface.create(
                    FontUtils.getFont(context, R.font.lato_regular),
                    Typeface.BOLD
                )
            )

    }


    private fun readWeightFromPickers() {
        val integer = findViewById<NumberPickerView>(R.id.integerPicker1)!!.getContentByCurrValue()
        val decimal = findViewById<NumberPickerView>(R.id.decimalPicker1)!!.getContentByCurrValue()
        val weightText = integer + decimal
        weight = if (HeightUnitUtils.isLbs(unit)) {
            HeightUnitUtils.lbsToKg(weightText.toDouble())
        } else {
            weightText.toDouble()
        }
    }

    private var listener: WeightSelectListener? = null
    /**
     * Set before dismiss in confirm so the dismiss override does not also report a cancel.
     */
    private var confirmed = false
    private fun confirm() {
        readWeightFromPickers()
        confirmed = true
        // The listener always receives kilograms, whatever unit is shown, along with the unit code
        // and the record time.
        listener?.onWeightSelected(weight, unit, recordTime)
        dismiss()
    }

    /**
     * The first step's negative button and confirm both end here; without a prior confirm it
     * reports onCancel.
     */
    override fun dismiss() {
        super.dismiss()
        if (!confirmed) {
            listener?.onCancel()
        }
    }


    override fun setContentView(view: View) {
        super.setContentView(view)
        // The sheet behavior is looked up on the view's parent container, which exists only after
        // super.setContentView has attached the view.
        val behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.addBottomSheetCallback(ExpandOnDragCallback(behavior))

        unit = initialUnit

        // Fall back to the default weight when the stored one is below the range
        if (weight < weightRange.min) {
            // Example: a stored 12.0 with a range minimum of 20 is replaced by 50.0 before the
            // wheels are positioned.
            weight = 50.0
        }

        displayWeight = HeightUnitUtils.weightInUnit(weight, unit)

        // The integer list depends on the unit, so it is rebuilt in the unit listener as well.
        integerValues = PickerValueLists.weightIntegers(
            weightRange.min,
            weightRange.max, HeightUnitUtils.isLbs(unit)
        )
        findViewById<NumberPickerView>(R.id.integerPicker1)!!.run {
            displayedValues = integerValues
            maxValue = integerValues.size - 1
            minValue = 0
            // The position is found by matching text, so the formatter's output must equal a list
            // entry exactly; indexOf returns -1 when nothing matches.
            value = integerValues.indexOf(PickerValueFormatter.integerPart(displayWeight))
        }

        decimalValues = PickerValueLists.weightDecimals()
        findViewById<NumberPickerView>(R.id.decimalPicker1)!!.run {
            displayedValues = decimalValues
            // Fixed at 9, so the decimal list is expected to hold ten entries; it does not depend
            // on the unit and is never rebuilt.
            maxValue = 9
            minValue = 0
            value = decimalValues.indexOf(PickerValueFormatter.decimalPart(displayWeight))
        }

        unitValues = PickerValueLists.weightUnits()
        findViewById<NumberPickerView>(R.id.unitPicker1)!!.run {
            displayedValues = unitValues
            // Two entries, one for each unit.
            maxValue = 1
            minValue = 0
            value = unitValues.indexOf(HeightUnitUtils.unitText(unit))
        }
        findViewById<NumberPickerView>(R.id.unitPicker1)!!.setOnValueChangedListener(object :
            NumberPickerView.OnValueChangeListener {
            override fun onValueChange(
                picker: NumberPickerView?,
                oldVal: Int,
                newVal: Int
            ) {
                // The wheels still show the old unit here, so this converts their reading to
                // kilograms before `unit` is replaced. For example, when switching from pounds to
                // kilograms, the pound reading becomes kilograms and is then shown in the new
                // unit.
                readWeightFromPickers()
                unit = HeightUnitUtils.unitFromText(unitValues[newVal])
                displayWeight = HeightUnitUtils.weightInUnit(weight, unit)
                integerValues =
                    PickerValueLists.weightIntegers(
                        weightRange.min,
                        weightRange.max,
                        HeightUnitUtils.isLbs(unit)
                    )
                // The new labels are set before maxValue so the range matches the new list length.
                findViewById<NumberPickerView>(R.id.integerPicker1)!!.updateDisplayedValues(integerValues)
                findViewById<NumberPickerView>(R.id.integerPicker1)!!.maxValue = integerValues.size-1
                findViewById<NumberPickerView>(R.id.integerPicker1)!!.value = integerValues.indexOf(
                    PickerValueFormatter.integerPart(displayWeight)
                )
                // The decimal list stays the same, but the fraction changes after conversion, so
                // its position is recomputed.
                findViewById<NumberPickerView>(R.id.decimalPicker1)!!.value = decimalValues.indexOf(
                    PickerValueFormatter.decimalPart(displayWeight)
                )
            }
        })

        findViewById<CalendarPickerView>(R.id.calendarPickerView)!!.run {
            // The year bounds are assigned before refresh so the refreshed calendar uses them.
            yearStart = yearRange.min
            yearEnd = yearRange.max
            refresh()
            setOnDateChangedListener(object : CalendarPickerView.OnDateChangedListener {
                override fun onDateChanged(calendarData: CalendarPickerView.CalendarData) {
                    // Only a date change updates recordTime; without one, the construction time is
                    // reported.
                    recordTime = calendarData.calendar.timeInMillis
                }
            })
        }

        findViewById<LinearLayout>(R.id.picker_layout1)!!.setOnTouchListener(LogTouchListener)
        // Moves from the weight step to the date step without reading the wheels; the weight is
        // read only at confirm.
        findViewById<TextView>(R.id.btnPositive1)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<LinearLayout>(R.id.layoutStep1)!!.run {
                    visibility = View.GONE
                    startAnimation(
                        AnimationUtils.loadAnimation(
                            this@WeightRecordDialog.context,
                            R.anim.slide_out_from_left
                        )
                    )
                }
                findViewById<LinearLayout>(R.id.layoutStep2)!!.run {
                    visibility = View.VISIBLE
                    startAnimation(
                        AnimationUtils.loadAnimation(
                            this@WeightRecordDialog.context,
                            R.anim.slide_in_from_right
                        )
                    )
                }

                onReset()
            }
        })
        findViewById<TextView>(R.id.btnNegative1)!!.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        // Returns to the weight step without dismissing, so the wheel positions and chosen date
        // are kept.
        findViewById<TextView>(R.id.btnNegative2)!!.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<LinearLayout>(R.id.layoutStep2)!!.run {
                    visibility = View.GONE
                    startAnimation(
                        AnimationUtils.loadAnimation(
                            this@WeightRecordDialog.context,
                            R.anim.slide_out_from_right
                        )
                    )
                }
                findViewById<LinearLayout>(R.id.layoutStep1)!!.run {
                    visibility = View.VISIBLE
                    startAnimation(
                        AnimationUtils.loadAnimation(
                            this@WeightRecordDialog.context,
                            R.anim.slide_in_from_left
                        )
                    )
                }
            }
        })
        findViewById<TextView>(R.id.btnPositive2)!!.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                confirm()
            }
        })

        // Each label passes the current step number and the total of two steps to the format
        // string.
        findViewById<TextView>(R.id.tvStep1)!!.text = context.getString(R.string.evaluation_step, "1", "2")
        findViewById<TextView>(R.id.tvStep2)!!.text = context.getString(R.string.evaluation_step, "2", "2")
    }

    private fun onReset() {

    }

    /**
     * Replaces any earlier listener and clears confirmed, so a dialog shown again can report
     * onCancel.
     */
    fun showWithListener(listener: WeightSelectListener) {
        this.listener = listener
        confirmed = false
        show()
    }
}
