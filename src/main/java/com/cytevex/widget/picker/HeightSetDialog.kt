/*
 * Shows a bottom sheet with three wheels for entering a height: a whole-number wheel, a fraction
 * or inch wheel, and a unit wheel. The height is kept in centimetres in height, and heightLive
 * holds that value converted to the unit on screen. Wheel positions are found by matching text in
 * the value lists. Construction inflates the layout and runs the overridden setContentView, which
 * fills the wheels and wires the buttons. Confirming reports the formatted height and unit to the
 * listener, and a dismiss without confirming reports a cancel, so showWithListener resets the flag
 * before each show.
 */
package com.cytevex.widget.picker

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.zaldadex.workout.health.cmToUnit
import com.zaldadex.workout.health.ftInToCm
import com.zaldadex.workout.health.inchToFtIn
import com.zaldadex.workout.health.isCmUnit
import com.zaldadex.workout.health.isFtInUnit
import com.zaldadex.workout.health.unitFromText
import com.zaldadex.workout.health.unitToText
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.FontUtils
import unnamed.ValueRange
import unnamed.formatValue

/**
 * height is the starting value in centimetres, defaultUnit picks the unit shown first, and range
 * bounds the integer wheel list.
 */
class HeightSetDialog @JvmOverloads constructor(
    context: Context, height: Double = 170.0,
    private val defaultUnit: Int = 0,
    private val titleResId : Int = R.string.height,
    val range: ValueRange = ValueRange(50, 250)
) : BottomSheetDialog(context, R.style.PickerBottomSheetDialog) {

    /**
     * Starts at 0, is set to defaultUnit in setContentView, then follows the unit wheel.
     */
    private var unit = 0
    /**
     * Centimetre value, readable from outside but written only here; the wheels are read into it
     * on unit changes and on confirm.
     */
    var height = height
        private set
    /**
     * Height in the displayed unit, used only to choose wheel positions and never reported.
     */
    private var heightLive = height
    private var listener: PickerCallback? = null

    private lateinit var integerValues: Array<String>
    private lateinit var decimalValues: Array<String>
    private lateinit var unitValues: Array<String>
    /**
     * Set only by confirmSelection; the dismiss override checks it to decide whether onCancel
     * fires.
     */
    private var confirmed = false

    init {
        val bottomSheetView = layoutInflater.inflate(R.layout.layout_height_set_picker, null)
        // The overridden setContentView does all wheel setup, so it runs here after the fields
        // above already hold their initial values.
        setContentView(bottomSheetView)

        // 设置数字选择器字体
        findViewById<NumberPickerView>(R.id.integerPicker)!!
            .setContentNormalTextTypeface(Typeface.create(FontUtils.getFont(context, R.font.lato_regular), Typeface.NORMAL))
        findViewById<NumberPickerView>(R.id.decimalPicker)!!
            .setContentNormalTextTypeface(Typeface.create(FontUtils.getFont(context, R.font.lato_regular), Typeface.NORMAL))
        findViewById<NumberPickerView>(R.id.unitPicker)!!
            .setContentNormalTextTypeface(Typeface.create(FontUtils.getFont(context, R.font.lato_regular), Typeface.NORMAL))

        // Unselected rows use the regular weight and the selected row the bold weight of the same
        // font.
        findViewById<NumberPickerView>(R.id.integerPicker)!!
            .setContentSelectedTextTypeface(Typeface.create(FontUtils.getFont(context, R.font.lato_regular), Typeface.BOLD))
        findViewById<NumberPickerView>(R.id.decimalPicker)!!
            .setContentSelectedTextTypeface(Typeface.create(FontUtils.getFont(context, R.font.lato_regular), Typeface.BOLD))
        findViewById<NumberPickerView>(R.id.unitPicker)!!
            .setContentSelectedTextTypeface(Typeface.create(FontUtils.getFont(context, R.font.lato_regular), Typeface.BOLD))
        findViewById<TextView>(R.id.tvDialogTitle)!!.setText(titleResId)
    }

    /**
     * Rebuilds height in centimetres from the wheel texts, read according to the current unit.
     * Outside ft-in mode the integer and decimal texts are joined as strings and the result is
     * parsed as a Double, so the decimal text must complete a valid number when appended.
     */
    private fun updateHeightFromPickers() {
        height = if (isFtInUnit(unit)) {
            val feet = findViewById<NumberPickerView>(R.id.integerPicker)!!
                .getContentByCurrValue()
                .toInt()
            // In ft-in mode the inch text is parsed as an Int, so the inch entries must be whole
            // numbers.
            val inch = findViewById<NumberPickerView>(R.id.decimalPicker)!!
                .getContentByCurrValue()
                .toInt()
            ftInToCm(feet, inch)
        } else {
            (findViewById<NumberPickerView>(R.id.integerPicker)!!
                .getContentByCurrValue() +
                    findViewById<NumberPickerView>(R.id.decimalPicker)!!
                        .getContentByCurrValue()).toDouble()
        }
    }

    /**
     * height is otherwise refreshed only on unit changes, so the wheels are read again here before
     * reporting.
     */
    private fun confirmSelection() {
        updateHeightFromPickers()
        listener?.onHeightSelected(height.formatValue(1), unit)
        // Set before dismiss so the override below does not also report a cancel.
        confirmed = true
        dismiss()

    }

    /**
     * super.dismiss runs first, then any dismissal not preceded by a confirm reports onCancel,
     * including the negative button and a swipe away.
     */
    override fun dismiss() {
        super.dismiss()
        if (!confirmed) {
            listener?.onCancel()
        }
    }

    /**
     * Called once from init. Besides setting the content, it attaches ExpandOnDragCallback to the
     * BottomSheetBehavior taken from the view's parent.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        (view.parent as View).run {
            BottomSheetBehavior.from(this).run {
                setBottomSheetCallback(ExpandOnDragCallback(this))
            }
        }

        // Heights below 50 are replaced before anything is shown, for example 0.0 opens the wheels
        // at 170.
        if (height < 50) {
            height = 170.0
        }

        // heightLive is converted before unit is assigned, so it uses defaultUnit directly.
        heightLive = cmToUnit(height, defaultUnit)
        unit = defaultUnit

        // 设置整数数字选择器
        integerValues = PickerValueLists.buildIntegerValues(
            range.min, range.max, isCmUnit(unit)
        )

        // Only in ft-in mode does the integer wheel get the feet suffix; other units clear any
        // formatter.
        if (isFtInUnit(unit)) {
            findViewById<NumberPickerView>(R.id.integerPicker)!!.setFormatter(FeetFormatter)
        } else {
            findViewById<NumberPickerView>(R.id.integerPicker)!!.setFormatter(null)
        }

        // The list is set before maxValue and value so the index range matches the new list.
        findViewById<NumberPickerView>(R.id.integerPicker)!!.apply {
            displayedValues = integerValues
            maxValue = integerValues.size - 1
            minValue = 0
            // Text must match an entry exactly. indexOf gives -1 when it does not. In ft-in mode
            // the first part of inchToFtIn is matched against the list.
            value = if (isCmUnit(unit)) {
                integerValues.indexOf(heightLive.toIntegerText())
            } else {
                integerValues.indexOf(heightLive.inchToFtIn().first.toString())
            }
        }

        // 设置小数数字选择器
        if (isCmUnit(unit)) {
            decimalValues = PickerValueLists.buildCmDecimalValues()
            findViewById<NumberPickerView>(R.id.decimalPicker)!!.apply {
                displayedValues = decimalValues
                maxValue = decimalValues.size - 1
                minValue = 0
                // Positions the wheel by heightLive's decimal text within the cm decimal list.
                value = decimalValues.indexOf(heightLive.toDecimalText())
            }
        } else {
            decimalValues = PickerValueLists.buildInchValues()
            findViewById<NumberPickerView>(R.id.decimalPicker)!!
                .setFormatter(InchFormatter)
            findViewById<NumberPickerView>(R.id.decimalPicker)!!.apply {
                displayedValues = decimalValues
                maxValue = decimalValues.size - 1
                minValue = 0
                // The inch part is turned into Double and then integer text so it matches the inch
                // list's entries.
                value = decimalValues.indexOf(
                    heightLive.inchToFtIn().second!!.toDouble().toIntegerText()
                )
            }
        }


        // 设置单位选择器
        unitValues = PickerValueLists.buildUnitValues()
        findViewById<NumberPickerView>(R.id.unitPicker)!!.apply {
            displayedValues = unitValues
            // maxValue 1 gives the unit wheel two positions.
            maxValue = 1
            minValue = 0
            value = unitValues.indexOf(unitToText(unit))
        }

        // Order matters here. The wheels are read with the old unit before unit changes, otherwise
        // the old texts would be read in the new unit. Example: leaving ft-in with 5 and 7 shown
        // first computes ftInToCm(5, 7), then converts that for the new unit.
        findViewById<NumberPickerView>(R.id.unitPicker)!!
            .setOnValueChangedListener { picker, oldVal, newVal ->
                updateHeightFromPickers()

                // 更新单位
                unit = unitFromText(unitValues[newVal])

                // heightLive now holds the centimetre height in the new unit.
                heightLive = cmToUnit(height, unit)

                // Suffix formatters are swapped before the lists are refreshed, so new texts show
                // with the right mark.
                if (isFtInUnit(unit)) {
                    findViewById<NumberPickerView>(R.id.integerPicker)!!
                        .setFormatter(ListenerFeetFormatter)
                    findViewById<NumberPickerView>(R.id.decimalPicker)!!
                        .setFormatter(ListenerInchFormatter)
                } else {
                    findViewById<NumberPickerView>(R.id.integerPicker)!!.setFormatter(null)
                    findViewById<NumberPickerView>(R.id.decimalPicker)!!.setFormatter(null)
                }

                integerValues = PickerValueLists.buildIntegerValues(
                    range.min, range.max, isCmUnit(unit)
                )
                decimalValues = if (isCmUnit(unit))
                    PickerValueLists.buildCmDecimalValues()
                else PickerValueLists.buildInchValues()
                // Lists are replaced first, then maxValue, and only then value, so the indexes
                // fall inside the new lists.
                findViewById<NumberPickerView>(R.id.integerPicker)!!
                    .refreshDisplayedValues(integerValues)
                findViewById<NumberPickerView>(R.id.decimalPicker)!!
                    .refreshDisplayedValues(decimalValues)

                findViewById<NumberPickerView>(R.id.decimalPicker)!!.maxValue =
                    decimalValues.size - 1
                findViewById<NumberPickerView>(R.id.integerPicker)!!.maxValue =
                    integerValues.size - 1

                findViewById<NumberPickerView>(R.id.integerPicker)!!.value =
                    if (isCmUnit(unit)) {
                        integerValues.indexOf(heightLive.toIntegerText())
                    } else {
                        integerValues.indexOf(heightLive.inchToFtIn().first.toString())
                    }


                findViewById<NumberPickerView>(R.id.decimalPicker)!!.value =
                    if (isCmUnit(unit)) {
                        decimalValues.indexOf(heightLive.toDecimalText())
                    } else {
                        decimalValues.indexOf(
                            heightLive.inchToFtIn().second!!.toDouble()
                                .toIntegerText()
                        )
                    }
            }



        findViewById<TextView>(R.id.btnPositive)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // confirmSelection sets confirmed before dismissing, so the dismiss below also
                // skips onCancel.
                confirmSelection()
                dismiss()
            }
        })

        findViewById<TextView>(R.id.btnNegative)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Dismisses without confirming, so the override reports onCancel.
                dismiss()
            }
        })
    }

    /**
     * Clearing confirmed lets a dialog shown again after a confirm still report a later cancel.
     */
    fun showWithListener(listener: PickerCallback) {
        this.listener = listener
        confirmed = false
        show()
    }

}
