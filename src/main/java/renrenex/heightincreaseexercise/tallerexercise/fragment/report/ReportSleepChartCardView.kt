/*
 * Hosts a SleepFragment in chartFrame. setSleepChartFragment stores the FragmentManager and places
 * the fragment, and refresh later rebuilds it through that stored manager.
 */
package renrenex.heightincreaseexercise.tallerexercise.fragment.report

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import renrenex.heightincreaseexercise.tallerexercise.R
import ui.SleepFragment

/** Sleep card: a frame that holds the sleep chart fragment placed into it. */
class ReportSleepChartCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ReportCardView(context, attrs) {

    val chartFrame = FrameLayout(context).apply { id = R.id.report_sleep_chart_frame }
    private var fragmentManager: FragmentManager? = null

    init {
        titleView.setText(R.string.report_sleep_title)
        addView(chartFrame, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setSleepChartFragment(manager: FragmentManager) {
        fragmentManager = manager
        // Adds a fragment only when the frame has none, so repeated calls do not stack a second
        // chart.
        if (manager.findFragmentById(chartFrame.id) == null) {
            manager.beginTransaction().replace(chartFrame.id, SleepFragment()).commitAllowingStateLoss()
        }
    }

    /** Re-attaches the chart fragment in the frame so that it reloads its data. */
    fun refresh() {
        // Before setSleepChartFragment has run, refresh does nothing.
        val fm = fragmentManager ?: return
        val current: Fragment = fm.findFragmentById(chartFrame.id) ?: return
        // Detaching and then attaching in one transaction tears down and recreates the fragment's
        // view. State loss is allowed, so the transaction still commits after the state has been
        // saved.
        fm.beginTransaction().detach(current).attach(current).commitAllowingStateLoss()
    }
}
