/*
 * Turns its stored date back into a Calendar through DateUtils.fromStoredTime and opens a
 * DatePickerDialog on that day. setDate and setOnDateSetListener take effect only if they are
 * called before the dialog is created.
 */
package renrenex.heightincreaseexercise.tallerexercise.views

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.locale.DateUtils
import java.util.Calendar

/** A date picker opened on [setDate]'s date (in stored form, see DateUtils.toStoredTime). */
class DatePickerFragment : DialogFragment() {
    /**
     * Defaults to today when setDate is not called.
     */
    private var date: Long = DateUtils.toStoredTime(System.currentTimeMillis())
    private var listener: DatePickerDialog.OnDateSetListener? = null

    fun setDate(storedTime: Long) {
        date = storedTime
    }

    fun setOnDateSetListener(listener: DatePickerDialog.OnDateSetListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = DateUtils.fromStoredTime(date)
        return DatePickerDialog(
            requireContext(), listener,
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
    }
}
