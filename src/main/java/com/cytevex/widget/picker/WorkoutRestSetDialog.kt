/*
 * Shows a bottom-sheet wheel with five steps for a rest adjustment and reports the choice to a
 * RestPickerListener. The wheel index and the rest value are converted through valueToIndex and
 * indexToValue, which map indices 0 to 4 onto -10, -5, 0, 5 and 10. Each wheel change updates rest
 * at once, so confirm only passes the current rest to onConfirm and marks the dialog confirmed
 * before it is dismissed.
 */
package com.cytevex.widget.picker

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.FontUtils

class WorkoutRestSetDialog @JvmOverloads constructor(
    context: Context,
    private var rest: Int = 0
) : BottomSheetDialog(context, R.style.PickerBottomSheetDialog) {

    private var listener: RestPickerListener? = null
    /**
     * Never cleared after a confirmation, so later dismissals of the same instance do not call
     * onCancel.
     */
    private var confirmed = false

    fun setListener(listener: RestPickerListener?) {
        this.listener = listener
    }



    init {
        val contentView = layoutInflater.inflate(R.layout.layout_workout_rest_set_picker, null)
        setContentView(contentView)
        // Unselected entries use the regular face, and the selected entry uses the bold style of
        // the same font.
        findViewById<NumberPickerView>(R.id.restPicker)!!
            .contentNormalTextTypeface = Typeface.create(
            FontUtils.getFont(context, R.font.lato_regular), Typeface.NORMAL
        )

        findViewById<NumberPickerView>(R.id.restPicker)!!
            .contentSelectedTextTypeface = Typeface.create(
            FontUtils.getFont(context, R.font.lato_regular), Typeface.BOLD
        )
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.setBottomSheetCallback(RestSheetCallback(behavior))

        findViewById<NumberPickerView>(R.id.restPicker)!!.apply {
            // Five positions, one for each case that indexToValue handles.
            maxValue = 4
            minValue = 0
            // Example: a starting rest of 5 selects index 3. An unlisted value such as 7 falls to
            // index 2, but rest keeps 7 until the wheel is moved.
            value = valueToIndex(rest)

            setOnValueChangedListener(
                object : NumberPickerView.OnValueChangeListener {
                    override fun onValueChange(picker: NumberPickerView, oldValue: Int, newValue: Int) {
                        setRest(indexToValue(newValue))
                    }
                }
            )
        }
        findViewById<TextView>(R.id.btnPositive)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                confirm()
                dismiss()
            }
        })
        findViewById<TextView>(R.id.btnNegative)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }
    /**
     * onConfirm receives rest as it was last set by the wheel listener or by setRest.
     */
    private fun confirm() {
        listener?.onConfirm(rest)
        confirmed = true
        dismiss()
    }
    override fun dismiss() {
        super.dismiss()
        // Runs for every close, including the negative button, so onCancel is reported unless
        // confirm ran first.
        if (!confirmed) {
            listener?.onCancel()
        }
    }

    fun setRest(rest: Int) {
        this.rest = rest
    }

    /**
     * Reverses indexToValue for the five listed values and maps any other value to the middle
     * index 2.
     */
    fun valueToIndex(value: Int): Int {
        return when (value) {
            0 -> 2
            -5 -> 1
            5 -> 3
            -10 -> 0
            10 -> 4
            else -> 2
        }
    }

    fun indexToValue(index: Int): Int {
        return when (index) {
            // Index 4 yields 10, and an index outside 0 to 4 yields 0.
            0 -> -10
            1 -> -5
            2 -> 0
            3 -> 5
            4 -> 10
            else -> 0
        }
    }
}
