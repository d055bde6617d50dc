/*
 * Shows workouts grouped by week, five weeks per page, with paging as the user scrolls. The first
 * page is loaded on first access to mDataList, on whatever thread makes that access. Each later
 * page is requested from the last week already in the list. The "daily_summary_refresh" event
 * reloads the first page in the background and refills the same list.
 */
package com.zaldadex.daily.detail.workouts

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldadex.daily.R
import com.zaldadex.daily.detail.workouts.adapter.SummaryAdapter
import com.zaldadex.workout.base.BaseFragment2
import com.zaldadex.workout.data.WorkoutDaoUtils
import com.zaldadex.workout.data.model.WeekWorkoutsInfo
import com.zaldadex.workout.dateutils.formatMonth
import kotlinx.android.synthetic.main.fragment_workout_summary.view.*
import kotlinx.android.synthetic.main.layout_workout_summary_empty_view.view.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class WorkoutSummaryFragment : BaseFragment2() {

    /**
     * A null start asks for the newest weeks. The first access, in initView, runs this query on
     * the main thread.
     */
    val mDataList: MutableList<WeekWorkoutsInfo> by lazy {
        WorkoutDaoUtils.getWeekWorkouts(null, 5)
    }

    val mAdapter: SummaryAdapter by lazy {
        SummaryAdapter(mDataList)
    }

    private fun initEmptyView() {
        val emptyView =
            layoutInflater.inflate(R.layout.layout_workout_summary_empty_view,
                rootView.recyclerView as ViewGroup,
                false)
        // With no data to show, the title falls back to the current month.
        emptyView.findViewById<TextView>(R.id.tvMonthTitle).text = System.currentTimeMillis().formatMonth()
        mAdapter.setEmptyView(emptyView)
        emptyView.btnStartFirstWorkout.setOnClickListener {
            (mActivity as WorkoutDataDetailActivity).onDataRefresh()
        }
    }

    private fun loadMore() {
        // The last loaded week is the cursor for the next five. For example, if 3 weeks come back,
        // loadMoreEnd stops further requests and the list grows from 5 to 8. If 5 come back,
        // loading may continue.
        val item = WorkoutDaoUtils.getWeekWorkouts(mDataList[mDataList.size - 1], 5)
        if (item.size < 5) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
        mDataList.addAll(item)
        mAdapter.notifyDataSetChanged()
    }

    override fun getLayoutId() = R.layout.fragment_workout_summary
    override fun initView() {
        super.initView()
        rootView.recyclerView?.run {
            layoutManager = LinearLayoutManager(mActivity)
            // Paging only when the first page is full
            if (mDataList.size >= 5) {
                mAdapter.setEnableLoadMore(true)
                mAdapter.setOnLoadMoreListener({ loadMore() }, this)
            }
            adapter = mAdapter
            initEmptyView()
        }
    }

    override fun getEventNames() = arrayOf("daily_summary_refresh")

    override fun onEvent(event: String, vararg args: Any?) {
        when (event) {
            "daily_summary_refresh" -> {
                doAsync {
                    val data = WorkoutDaoUtils.getWeekWorkouts(null, 5)

                    uiThread {
                        // Clearing and refilling keeps the same list instance, which both the
                        // adapter and loadMore's cursor read.
                        it.mDataList.clear()
                        it.mDataList.addAll(data)
                        it.mAdapter.setNewData(it.mDataList)
                    }

                }

            }
        }
    }
}
