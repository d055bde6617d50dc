/*
 * Builds the report screen from a header child fragment, a weight chart child fragment, a subtitle
 * and a tip card. bindViews runs shared setup and finds the two containers, and initViews adds the
 * children, fills the subtitle and tip, and asks the host activity to select a tab. The subtitle
 * comes from a workout count loaded off the main thread, and it is loaded again on every resume,
 * so it follows changes made while the screen was hidden.
 */
package app.userprofile.report

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.history.WorkoutTimelineLoader
import app.main.BaseContentFragment
import app.motto.ReportCards
import app.resource2.ResourceIds
import app.resource2.ResourceIds2
import app.resource2.StringDecoder
import app.resource2.StringRes
import app.ui.binding.ReportChartBinding
import core.CoreSetup
import delegate.FragmentBindingDelegate
import effect.IconEffect
import extra.ExtraSetup
import renrenex.heightincreaseexercise.tallerexercise.activity.main.LWIndexActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AnalyticsLogger

class ReportFragment : BaseContentFragment() {

    /**
     * The binding is built from requireView, so it is only usable while this fragment has a view.
     */
    private val binding by FragmentBindingDelegate { fragment: Fragment -> ReportChartBinding.bind(fragment.requireView()) }
    /**
     * This reference and chartFragment let addFragments add each child at most once for this
     * fragment instance.
     */
    private var headerFragment: ReportHeaderFragment? = null
    private var chartFragment: Fragment? = null
    private var headerContainer: FrameLayout? = null
    private var chartContainer: FrameLayout? = null

    override fun getLayoutId(): Int {
        return ResourceIds2.fragmentReport
    }

    override fun setupListeners() {}

    override fun bindViews() {
        requireContext().let { ctx ->
            CoreSetup.setup(ctx)
            ExtraSetup.setup(ctx)
        }
        chartContainer = findView(ResourceIds.reportChartContainer) as FrameLayout
        headerContainer = findView(ResourceIds.reportHeaderContainer) as FrameLayout
    }

    override fun initViews() {
        // initViews returns early when the fragment is detached, because the later steps need its
        // context and activity.
        if (!isAdded) return
        val start = System.currentTimeMillis()

        addFragments()
        updateHeadTitle()
        bindHeader()
        // The as? cast gives null for any other host activity, so the tab selection is then
        // skipped.
        val act = activity as? LWIndexActivity
        act?.selectTab(2)

        // The elapsed time in milliseconds for the whole initViews pass is logged.
        val duration = System.currentTimeMillis() - start
        AnalyticsLogger.tag(StringDecoder.decode("", "")).log("initViews: $duration")
    }

    /**
     * 添加Fragment到容器
     */
    private fun addFragments() {
        childFragmentManager.run {
            val trans = beginTransaction()
            // Both null checks stop a repeated call from stacking a second child in the same
            // container, and one transaction commits whatever was added.
            if (headerFragment == null) {
                headerFragment = ReportHeaderFragment().also { header ->
                    trans.add(ResourceIds.reportHeaderContainer, header)
                }
            }
            if (chartFragment == null) {
                chartFragment = WeightReportFragment().also {
                    trans.add(ResourceIds.reportChartContainer, it)
                }
            }
            trans.commit()
        }
    }

    /**
     * 更新顶部标题
     */
    private fun updateHeadTitle() {
        lifecycleScope.launch {
            // isAdded is checked before requireContext and checked again after the background
            // load, because the fragment may detach while the count is read.
            if (!isAdded) return@launch
            val count = withContext(Dispatchers.Default) {
                WorkoutTimelineLoader.getCount(requireContext())
            }
            if (!isAdded) return@launch
            // A count of -1 gives an empty subtitle, 0 the default title and 1 the single title.
            // Larger counts pick a title from the clock, so a millisecond value of 1000 gives 1000
            // % 3 = 1, which selects the alternate title.
            val title = when (count) {
                -1 -> ""
                0 -> getString(StringRes.reportTitleDefault)
                1 -> getString(StringRes.reportTitleSingle)
                else -> {
                    when ((System.currentTimeMillis() % 3).toInt()) {
                        0 -> getString(StringRes.reportTitleMany)
                        1 -> getString(StringRes.reportTitleManyAlt)
                        2 -> getString(StringRes.reportTitleManyExtra)
                        else -> getString(StringRes.reportTitleDefault)
                    }
                }
            }
            // This runs back on the lifecycle scope's main dispatcher after withContext returns,
            // so the view can be touched.
            binding.chartSubtitle.text = title
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        headerFragment?.onDestroyView()
        chartFragment?.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The subtitle is reloaded here so that a changed workout count shows when the user
        // returns.
        updateHeadTitle()
    }

    /**
     * Bind header chart tips and choose an appropriate day tip icon.
     */
    private fun bindHeader() {
        if (!isAdded) return
        binding.chartCard.visibility = View.GONE
        binding.chartDetailsLayout.visibility = View.VISIBLE
        // In the returned pair, first selects the day tip whose icon is shown and second is the
        // note text, and the shown flag is set right after the pair is read.
        val pair = ReportCards.getReportCard(requireActivity(), false)
        ReportCards.setReportAlreadyShow(true)
        binding.chartNote.text = pair.second
        binding.chartIconEnd.setImageResource(ReportCards.pickDayTip(pair.first).iconRes)
        // The effect starts only after the new icon image is set.
        IconEffect.play(binding.chartIconEnd)
    }
}
