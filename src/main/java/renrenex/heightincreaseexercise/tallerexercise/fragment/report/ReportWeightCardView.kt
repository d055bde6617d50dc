/*
 * Shows the latest weight in kg and feeds weight records to a WeightChartLayout. setWeightData
 * takes records from the caller and updates both the text and the chart. setChartData reloads the
 * chart from ExerciseStats and leaves the text alone.
 */
package renrenex.heightincreaseexercise.tallerexercise.fragment.report

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.stats.ExerciseStats
import app.stats.HeightRecord
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.views.weightchart.WeightChartLayout
import java.util.Locale

/** Weight card: the latest weight, a chart of the weight records, and an add link. */
class ReportWeightCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ReportCardView(context, attrs) {

    val weightText: TextView = valueText()
    val chart = WeightChartLayout(context)

    /** The weight records as stored, oldest first. */
    val userWeights: List<HeightRecord>
        get() = ExerciseStats.getWeightRecords(context)

    /** Start of the day the chart centres on; 0 for the latest. */
    var chartDay: Long = 0L
        /**
         * Written only by setChartData.
         */
        private set

    init {
        titleView.setText(R.string.report_weight_title)
        actionView.setText(R.string.report_add)
        addView(weightText)
        addView(chart, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Shows "no data" until setWeightData gets a non-empty list.
        weightText.setText(R.string.report_no_data)
    }

    fun setOnAddWeightClickListener(listener: () -> Unit) {
        actionView.setOnClickListener { listener() }
    }

    fun setOnWeightChartDataChangeListener(listener: WeightChartLayout.Listener) {
        // Replaces any listener set before.
        chart.listener = listener
    }

    fun setChartData(day: Long) {
        chartDay = day
        // userWeights reads ExerciseStats again on each access, so this charts the stored records.
        chart.setRecords(userWeights)
    }

    fun setWeightData(records: List<HeightRecord>) {
        chart.setRecords(records)
        // The last record is taken as the latest, so the list must be oldest first.
        val latest = records.lastOrNull()
        if (latest == null) {
            weightText.setText(R.string.report_no_data)
        } else {
            weightText.text = String.format(Locale.getDefault(), "%.1f %s", latest.value(),
                context.getString(R.string.report_unit_kg))
        }
    }
}
