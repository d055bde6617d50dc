/*
 * A horizontal row of two single-line numeric fields, hours on the left and minutes on the right,
 * each taking half of the row's width.
 */
package renrenex.heightincreaseexercise.tallerexercise.activitytracker.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/** Hours and minutes of an activity, typed in two fields. */
class EditTimeHMView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * numberField uses this view's context, which the LinearLayout constructor has already set by
     * the time these properties are initialized.
     */
    private val hourEdit = numberField()
    private val minuteEdit = numberField()

    init {
        orientation = HORIZONTAL
        // Width 0 with weight 1 on both fields splits the row's width evenly, so the two fields
        // stay the same size whatever their text.
        addView(hourEdit, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(minuteEdit, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    private fun numberField() = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        isSingleLine = true
    }
}
