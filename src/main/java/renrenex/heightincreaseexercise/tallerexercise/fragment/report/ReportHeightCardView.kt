/*
 * Shows the height given to setHeightData, formatted in the unit stored in UserPrefs, or a "no
 * data" text. The edit link's action comes from setOnEditClickListener.
 */
package renrenex.heightincreaseexercise.tallerexercise.fragment.report

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.fitness.UserPrefs
import app.ui2.roundTo
import renrenex.heightincreaseexercise.tallerexercise.R
import java.util.Locale

/** Height card: the latest height, in cm or (height unit 3) feet and inches, and an edit link. */
class ReportHeightCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ReportCardView(context, attrs) {

    val heightText: TextView = valueText()

    init {
        titleView.setText(R.string.report_height_title)
        actionView.setText(R.string.report_edit)
        addView(heightText)
        setHeightData(0.0)
    }

    fun setOnEditClickListener(listener: () -> Unit) {
        actionView.setOnClickListener { listener() }
    }

    fun setHeightData(heightCm: Double) {
        // Zero or negative heights count as missing.
        if (heightCm <= 0) {
            heightText.setText(R.string.report_no_data)
            return
        }
        // Unit 3 means feet and inches, and any other value shows centimetres. 175 cm gives about
        // 68.9 inches: 5 whole feet with 8.9 inches left over.
        heightText.text = if (UserPrefs.getHeightUnit(context) == 3) {
            val inches = (heightCm / 2.54).roundTo(1)
            val feet = (inches / 12).toInt()
            String.format(Locale.getDefault(), "%d %s %.1f %s", feet, context.getString(R.string.report_unit_ft),
                inches - feet * 12, context.getString(R.string.report_unit_in))
        } else {
            String.format(Locale.getDefault(), "%.1f %s", heightCm, context.getString(R.string.report_unit_cm))
        }
    }
}
