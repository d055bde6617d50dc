package app.animtype

import android.content.Context
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import app.resource2.StringRes

/**
 * The time picker of the reminder list and the result page's reminder row: shows [hour]:[minute]
 * (now when null) and hands the picked 24-hour time to [listener] on OK. [style] is the caller's
 * dialog style number (1 result page, 2 reminder list).
 */
class HeightPickerDialog(
    private val context: Context,
    private val hour: Int?,
    private val minute: Int?,
    private val style: Int,
    private val listener: (Int, Int) -> Unit
) {
    lateinit var timePicker: TimePicker
        private set

    fun show(): AlertDialog {
        timePicker = TimePicker(context)
        timePicker.setIs24HourView(true)
        hour?.let { timePicker.hour = it }
        minute?.let { timePicker.minute = it }
        return AlertDialog.Builder(context)
            .setView(timePicker)
            .setPositiveButton(StringRes.positiveButton) { _, _ -> listener(timePicker.hour, timePicker.minute) }
            .setNegativeButton(StringRes.negativeButton, null)
            .show()
    }
}
