/*
 * Shows a bottom sheet dialog for choosing between two units on one wheel and reports the choice
 * to UnitSetListener. init inflates the layout, and the overridden setContentView then locks
 * dragging, sets the wheel's start position and wires up the wheel and both buttons. Moving the
 * wheel updates units and unitType. Confirming reports both values before closing, while any
 * dismissal without confirming reports a cancel.
 */
package com.cytevex.widget.picker

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.zaldadex.workout.health.HeightUnitUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.FontUtils

class UnitSetDialog @JvmOverloads constructor(
    context: Context,
    unitType: Int = 1
) :
    BottomSheetDialog(context, R.style.PickerBottomSheetDialog) {

    var listener: UnitSetListener? = null
    private var confirmed = false
    /**
     * Only the wheel's change listener replaces this value, so confirming without moving the wheel
     * reports this initial string.
     */
    private var units: String = "kg,cm"

    override fun setContentView(view: View) {
        super.setContentView(view)
        val bh = BottomSheetBehavior.from(view.parent as View)
        bh.addBottomSheetCallback(UnitSetCallback(bh))
        HeightUnitUtils.isImperial(unitType)

        findViewById<NumberPickerView>(R.id.unitPicker)!!.apply {
            maxValue = 1
            minValue = 0
        }
        // An imperial unit type starts the wheel on position 1; anything else starts it on 0.
        if (HeightUnitUtils.isImperial(unitType)) {
            findViewById<NumberPickerView>(R.id.unitPicker)!!.value = 1
        } else {
            findViewById<NumberPickerView>(R.id.unitPicker)!!.value = 0
        }
        findViewById<NumberPickerView>(R.id.unitPicker)!!.setOnValueChangedListener(object :
            NumberPickerView.OnValueChangeListener {
            override fun onValueChange(numberPickerView: NumberPickerView?, oldValue: Int, newValue: Int) {
                val units = findViewById<NumberPickerView>(R.id.unitPicker)!!.displayedValues
                this@UnitSetDialog.units = units[newValue]
                setUnitType(
                    if (newValue == 0) 0 else 1
                )

            }
        })
        findViewById<TextView>(R.id.btnPositive)!!.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                notifyConfirmed()
                dismiss()
            }
        })

        findViewById<TextView>(R.id.btnNegative)!!.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })

    }

    /**
     * confirmed is set before notifyConfirmed dismisses, so a confirmed close skips onCancel even
     * though the positive button calls dismiss a second time.
     */
    override fun dismiss() {
        super.dismiss()
        if (!confirmed) {
            listener?.onCancel()
        }
    }

    /**
     * This is declared above init, so it is already set when init's setContentView reads it;
     * declared below init, it would still hold the default 0 there.
     */
    private var unitType: Int = unitType

    init {
        val bottomSheetView = layoutInflater.inflate(R.layout.layout_unit_set_picker, null)
        setContentView(bottomSheetView)
        val tl = R.font.lato_regular
        findViewById<NumberPickerView>(R.id.unitPicker)!!.contentNormalTextTypeface =
            Typeface.create(FontUtils.getFont(context, tl), Typeface.NORMAL)
        findViewById<NumberPickerView>(R.id.unitPicker)!!.contentSelectedTextTypeface =
            Typeface.create(FontUtils.getFont(context, tl), Typeface.BOLD)
    }

    fun setUnitType(type: Int) {
        this.unitType = type
    }


    /**
     * Reports unitType and units to the listener, then marks the dialog confirmed before
     * dismissing, so no cancel follows.
     */
    private fun notifyConfirmed() {
        listener?.onConfirm(this.unitType, units)
        confirmed = true
        dismiss()
    }
}
