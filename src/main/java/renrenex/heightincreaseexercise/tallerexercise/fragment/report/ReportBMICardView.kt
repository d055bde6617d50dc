/*
 * Computes BMI from weight in kg and height in cm and shows it with one of four class labels, or a
 * "no data" text with a prompt naming the missing measure. Callers show prompts through
 * setDataAvailability and a value through setBmiData.
 */
package renrenex.heightincreaseexercise.tallerexercise.fragment.report

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import renrenex.heightincreaseexercise.tallerexercise.R
import java.util.Locale

/** BMI card: the BMI of the latest weight (kg) and height (cm), its class, and an edit link. */
class ReportBMICardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ReportCardView(context, attrs) {

    val bmiText: TextView = valueText()
    val bmiLabel: TextView = TextView(context)
    var bmi: Double = 0.0
        private set

    init {
        titleView.setText(R.string.report_bmi_title)
        actionView.setText(R.string.report_edit)
        addView(bmiText)
        addView(bmiLabel)
        // Starts in the prompt state, asking for the weight first.
        setDataAvailability(false, false)
    }

    fun setOnEditClickListener(listener: () -> Unit) {
        actionView.setOnClickListener { listener() }
    }

    fun setBmiData(weightKg: Double, heightCm: Double) {
        // Height goes to metres before squaring: 70 kg at 175 cm gives 70 / 3.0625 ≈ 22.86, shown
        // as 22.9 and labelled normal.
        bmi = if (weightKg > 0 && heightCm > 0) weightKg / Math.pow(heightCm / 100.0, 2.0) else 0.0
        // A zero or negative input gives 0 and leaves both texts as they were.
        if (bmi > 0) {
            bmiText.text = String.format(Locale.getDefault(), "%.1f", bmi)
            bmiLabel.setText(
                when {
                    bmi < 18.5 -> R.string.report_bmi_underweight
                    bmi < 25 -> R.string.report_bmi_normal
                    bmi < 30 -> R.string.report_bmi_overweight
                    else -> R.string.report_bmi_obese
                }
            )
        }
    }

    fun setDataAvailability(hasWeight: Boolean, hasHeight: Boolean) {
        if (!hasWeight || !hasHeight) {
            bmiText.setText(R.string.report_no_data)
            // With both measures missing, the weight prompt wins.
            bmiLabel.setText(if (!hasWeight) R.string.report_enter_weight else R.string.report_enter_height)
        }
    }
}
