/*
 * Shows a bottom-sheet picker for a rest adjustment of -10, -5, 0, 5 or 10 and reports the choice
 * to a RestPickerListener. The init block picks a layout by locale and passes it through the
 * overridden setContentView, which wires up the picker, the buttons and a sheet callback that
 * blocks dragging. Moving the picker writes back to restValue through toRestValue, and
 * toPickerIndex sets the starting position. showWithListener attaches the listener and clears the
 * confirmed flag. After that, Done reports onConfirm and any other dismissal reports onCancel.
 */
package renrenex.heightincreaseexercise.tallerexercise.views

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cytevex.widget.picker.RestPickerListener

import renrenex.heightincreaseexercise.tallerexercise.R
import unnamed.LocaleHelper

class AdditionRestDialog @JvmOverloads constructor(
    context: Context,
    var restValue: Int = 0
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    /**
     * Set only by confirm and reset by showWithListener, so dismiss can tell a confirmed close
     * from a cancel.
     */
    private var confirmed: Boolean = false
    private var listener: RestPickerListener? = null

    init {
        val dialogLayoutId = if (LocaleHelper.useAlternateLayout(context)) {
            R.layout.dialog_addition_rest_fa
        } else {
            R.layout.dialog_addition_rest
        }
        setContentView(layoutInflater.inflate(dialogLayoutId, null))
    }

    /**
     * Sets the listener and shows the dialog.
     */
    fun showWithListener(listener: RestPickerListener?) {
        this.listener = listener
        confirmed = false
        show()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)

        // The cast needs the call above to have attached view inside the sheet container, which is
        // what BottomSheetBehavior.from is given.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.addBottomSheetCallback(BehaviorCallback(behavior))

        // picker
        val picker = view.findViewById<com.cytevex.widget.picker.NumberPickerView>(R.id.addition_rest_picker)
        picker.maxValue = 4
        picker.minValue = 0
        // Indices 0 to 4 stand for rest values: restValue 5 starts at index 3, and an unlisted
        // value such as 7 falls back to index 2, which is 0.
        picker.value = toPickerIndex(restValue)
        picker.setOnValueChangedListener(object : com.cytevex.widget.picker.NumberPickerView.OnValueChangeListener {
            override fun onValueChange(picker: com.cytevex.widget.picker.NumberPickerView?, oldVal: Int, newVal: Int) {
                restValue = toRestValue(newVal)
            }
        })

        // Selected text in bold
        val typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
        picker.setContentSelectedTextTypeface(typeface)

        // positive action: done
        val btnDone = view.findViewById<TextView>(R.id.dialog_btn_done)
        btnDone.setOnClickListener { v->
            confirm()
            dismiss()
        }
        val btnSkip = view.findViewById<TextView>(R.id.dialog_btn_skip)
        btnSkip.setOnClickListener { v->
            dismiss()
        }
    }

    private fun confirm() {
        listener?.onConfirm(restValue)
        confirmed = true
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        // Skip, back or outside taps report onCancel, but once confirm has set the flag no cancel
        // follows.
        if (!confirmed)
            listener?.onCancel()
    }

    fun toPickerIndex(restVal: Int): Int = when (restVal) {
        -10 -> 0
        -5 -> 1
        0 -> 2
        5 -> 3
        10 -> 4
        else -> 2
    }

    fun toRestValue(pickerIndex: Int): Int = when(pickerIndex) {
        0 -> -10
        1 -> -5
        2 -> 0
        3 -> 5
        4 -> 10
        else -> 0
    }
}
