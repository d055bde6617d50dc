/*
 * Shows a date picker in a bottom sheet and reports the chosen date as epoch milliseconds. Setup
 * runs once, from init through setContentView, which bounds the picker by yearRange, preselects a
 * date and wires the buttons. selectedDate follows every picker change. The confirm button sets
 * confirmed before dismissing, so the dismiss override reports onCancel only when nothing was
 * confirmed.
 */
package com.cytevex.widget.picker

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.GregorianCalendar
import kotlinx.android.synthetic.main.layout_birthday_set_picker.*
import unnamed.ValueRange

class BirthdaySetDialog @JvmOverloads constructor(
    context: Context,
    private val initialDate: Long = 0,
    private val yearRange: ValueRange = ValueRange(1950, 2099)
) :
    BottomSheetDialog(context, R.style.PickerBottomSheetDialog) {
    var listener: BirthdayPickListener? = null
    private var selectedDate = 0L
    /**
     * Set only by the confirm button and never cleared.
     */
    private var confirmed = false
    override fun dismiss() {
        super.dismiss()
        if (!confirmed) {
            listener?.onCancel()
        }
    }

    init {
        val contentView = layoutInflater.inflate(R.layout.layout_birthday_set_picker, null)
        setContentView(contentView)
    }

    public override fun setContentView(view: View) {
        super.setContentView(view)
        // The view has a parent only after super.setContentView has attached it to the sheet
        // container, and BottomSheetBehavior is read from that container.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.addBottomSheetCallback(BottomSheetStateCallback(behavior))
        calendarPickerView.setYearStart(yearRange.start)
        calendarPickerView.setYearEnd(yearRange.end)
        // Zero means no initial date, so the picker defaults to 1 January 1990 in local time.
        // GregorianCalendar takes a 0-based month while selectDate takes a 1-based one, hence 0
        // there and 1 here.
        if (initialDate == 0L) {
            val calendar =
                GregorianCalendar(1990, 0, 1)
            selectedDate = calendar.timeInMillis
            calendarPickerView.selectDate(1990, 1, 1)
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = initialDate
            selectedDate = initialDate
            calendarPickerView.selectDate(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH] + 1,
                calendar[Calendar.DATE]
            )
        }
        calendarPickerView.setOnDateChangedListener(object : CalendarPickerView.OnDateChangedListener {
            override fun onDateChanged(calendarData: CalendarPickerView.CalendarData) {
                selectedDate = calendarData.calendar().timeInMillis
            }

        })
        btnNegative.setOnClickListener {
            dismiss()
        }

        btnPositive.setOnClickListener {
            // Must be set before dismiss, or dismiss would report onCancel ahead of onConfirm.
            confirmed = true
            dismiss()
            listener?.onConfirm(selectedDate)
        }
    }

    // Snaps the sheet back to expanded as soon as the user starts dragging it
    private class BottomSheetStateCallback(private val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

}
