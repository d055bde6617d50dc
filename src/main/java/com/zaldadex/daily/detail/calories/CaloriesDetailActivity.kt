/*
 * Shows weekly calorie summaries in a list loaded five weeks at a time. The first page loads
 * lazily with no start point, and each later page starts from the last entry of dataList. Paging
 * is switched on only when the first page is full. Subclasses can change the chart's extra height,
 * the month labels and the action of the empty-view button through the open methods.
 */
package com.zaldadex.daily.detail.calories

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zaldadex.daily.R
import com.zaldadex.workout.base.BaseActivity
import com.zaldadex.workout.data.WorkoutDataStore
import com.zaldadex.workout.dateutils.DateUtils
import com.obrobex.firebase_analytics.EventLogger
import kotlinx.android.synthetic.main.activity_calories_detail.*
import unnamed.LanguageManager
import unnamed.LoadCallback

open class CaloriesDetailActivity : BaseActivity() {

    private val dataDelegate = lazy {
        WorkoutDataStore.loadWeekCalories(null, 5, object : LoadCallback {})
    }
    private var pageCount = 0
    val dataList by dataDelegate
    private val adapterDelegate = lazy { CaloriesAdapter(dataList, shouldShowMonthLabels()) }
    val adapter by adapterDelegate

    override fun initListeners() {
        super.initListeners()
        setToolbarTitle(
            getString(R.string.tab_calorie)
                .uppercase(LanguageManager.getLocale()))
        setupToolbar()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_calories_detail
    }

    override fun onLateInit() {
        super.onLateInit()
        EventLogger.logEvent(this, "count_calories_show", "")
        recyclerView.layoutManager = LinearLayoutManager(this)
        // A first page with fewer than five weeks means there is nothing more to fetch, so
        // load-more stays off.
        if (dataList.size >= 5) {
            adapter.setEnableLoadMore(true)
            adapter.setOnLoadMoreListener(object :
                BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    loadMore()
                }
            }, recyclerView)
        }
        recyclerView.adapter = adapter
        setupEmptyView()
    }

    private fun loadMore() {
        pageCount++
        val moreData = WorkoutDataStore.loadWeekCalories(dataList[dataList.size - 1], 5,
            object : LoadCallback {}
            )
        adapter.addData(moreData)
        // A short page ends paging. For example, 3 new weeks calls loadMoreEnd, while 5 leaves
        // loading open for the next request.
        if (moreData.size < 5) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
    }

    open fun getExtraHeight(): Float {
        return 0f
    }

    open fun shouldShowMonthLabels(): Boolean {
        return true
    }

    /**
     * With no weeks, the adapter shows this view titled with the current month. Its button calls
     * startFirstWorkout, which does nothing unless a subclass overrides it.
     */
    private fun setupEmptyView() {
        val emptyView = layoutInflater.inflate(
            R.layout.layout_calories_summary_empty_view, recyclerView, false)
        emptyView.findViewById<TextView>(R.id.tvMonthTitle).text =
            DateUtils.formatMonthTitle(System.currentTimeMillis())
        adapter.setEmptyView(emptyView)
        emptyView.findViewById<TextView>(R.id.btnStartFirstWorkout)
            .setOnClickListener {
                startFirstWorkout()
            }
    }

    open fun startFirstWorkout() {}

}
