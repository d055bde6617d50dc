package loading

import android.view.View
import android.widget.TextView
import plan.PlanRepository
import renrenex.heightincreaseexercise.tallerexercise.R

/**
 * The header of the plan screen (inflated into its stub): how many days of the plan are done,
 * or, when the plan could not be read, a message with a retry button.
 */
class LoadingView(private val view: View, private val repository: PlanRepository?) {
    private val progressText: TextView = view.findViewById(R.id.plan_header_progress)
    private val retryView: View = view.findViewById(R.id.plan_header_retry)

    init {
        refresh()
    }

    fun setOnRetryListener(listener: () -> Unit) {
        retryView.setOnClickListener { listener() }
    }

    fun refresh() {
        val days = repository?.getItems().orEmpty()
        if (days.isEmpty()) {
            progressText.setText(R.string.plan_header_failed)
            retryView.visibility = View.VISIBLE
            return
        }
        retryView.visibility = View.GONE
        val done = days.count { repository!!.getProgress(it) >= 100 }
        progressText.text = view.context.getString(R.string.plan_header_progress, done, days.size)
    }

    fun getContentView(): View = view
}
