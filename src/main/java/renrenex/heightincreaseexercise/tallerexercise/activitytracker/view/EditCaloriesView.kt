/*
 * A single-line text field that accepts only digits and keeps the platform's standard edit-text
 * styling unless a caller passes another style.
 */
package renrenex.heightincreaseexercise.tallerexercise.activitytracker.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The calories of an activity, typed as a whole number. */
class EditCaloriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        // TYPE_CLASS_NUMBER alone brings up the numeric keyboard and accepts plain digits, so no
        // sign or decimal point can be typed.
        inputType = InputType.TYPE_CLASS_NUMBER
        isSingleLine = true
    }
}
