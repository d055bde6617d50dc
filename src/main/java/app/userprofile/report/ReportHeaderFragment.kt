/*
 * Shows the history totals in three labels and reloads them on each resume. The totals are read on
 * the IO dispatcher inside the view lifecycle's scope, so the job is cancelled with the view, and
 * the labels are filled back on the main thread.
 */
package app.userprofile.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.history.WorkoutTimelineLoader
import app.ui.binding.ReportHeaderBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import renrenex.heightincreaseexercise.tallerexercise.R

/** The report's header: how many workouts, minutes and calories the history holds. */
class ReportHeaderFragment : Fragment() {

    private var binding: ReportHeaderBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = ReportHeaderBinding.inflate(inflater, container, false)
        binding = created
        return created.root
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch {
            val totals = withContext(Dispatchers.IO) { WorkoutTimelineLoader.getTotals(requireContext()) }
            // binding is null after onDestroyView; returning then skips the labels instead of
            // throwing.
            val b = binding ?: return@launch
            b.firstLabel.text = getString(R.string.report_header_workouts, totals.count)
            // Integer division by 60000 turns milliseconds into whole minutes: 150000 gives 2, the
            // remainder is dropped.
            b.secondLabel.text = getString(R.string.report_header_minutes, totals.time / 60000L)
            b.thirdLabel.text = getString(R.string.report_header_calories, totals.calories)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
