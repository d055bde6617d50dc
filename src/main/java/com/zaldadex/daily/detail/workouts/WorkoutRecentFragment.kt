/*
 * Shows the user's recent workouts in a list and lets them open or delete one. The rows are read
 * off the main thread, then bound to RecentAdapter on the UI thread. A tap passes the row's
 * workout id and day to the host WorkoutDataDetailActivity. A long press opens DeletePop, and
 * confirming removes the row from both the list and storage. The "daily_history_refresh" event
 * reloads the whole list the same way.
 */
package com.zaldadex.daily.detail.workouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zaldadex.daily.R
import com.zaldadex.daily.detail.workouts.adapter.RecentAdapter
import com.zaldadex.daily.view.DeletePop
import com.zaldadex.workout.base.BaseFragment2
import com.zaldadex.workout.data.WorkoutDaoUtils
import com.zaldadex.workout.data.model.RecentWorkout
import com.obrobex.firebase_analytics.AnalyticsUtils
import kotlinx.android.synthetic.main.fragment_workout_recent.view.*
import kotlinx.android.synthetic.main.layout_workout_recent_empty_view.view.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class WorkoutRecentFragment : BaseFragment2(), BaseQuickAdapter.OnItemLongClickListener,
    BaseQuickAdapter.OnItemClickListener {
    /**
     * Both fields are set only when the background load in initView finishes. Reading either one
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: RecentAdapter
    private lateinit var mDataList: MutableList<RecentWorkout>

    private fun initEmptyView() {
        // The empty view takes the recycler view's layout params but is not attached to it,
        // because the adapter shows it itself whenever the list is empty.
        val emptyView =
            LayoutInflater.from(mActivity)
                .inflate(R.layout.layout_workout_recent_empty_view,
                    rootView.recyclerView as ViewGroup,
                    false)
        mAdapter.setEmptyView(emptyView)
        // The cast assumes the host is WorkoutDataDetailActivity and throws for any other host.
        emptyView.btnStartFirstWorkout.setOnClickListener {
            (mActivity as WorkoutDataDetailActivity).onDataRefresh()
        }
    }

    override fun getLayoutId() = R.layout.fragment_workout_recent
    override fun initView() {
        super.initView()
        rootView.recyclerView?.run {
            layoutManager = LinearLayoutManager(mActivity)
            // The query runs on a background thread. The adapter and both listeners are set up
            // afterwards on the UI thread, so a tap cannot reach the handlers before the data
            // exists.
            doAsync {
                mDataList =
                    WorkoutDaoUtils.getRecentWorkouts()
                uiThread {
                    mAdapter = RecentAdapter(mDataList)
                    adapter = mAdapter
                    initEmptyView()
                    mAdapter.onItemLongClickListener = this@WorkoutRecentFragment
                    mAdapter.onItemClickListener = this@WorkoutRecentFragment
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // getItem gives null for an out-of-range position, and the tap is then ignored. Hosts of
        // any other type are ignored too.
        val item = mAdapter.getItem(position) ?: return
        val activity = mActivity
        if (activity is WorkoutDataDetailActivity) {
            activity.onDataChanged(item.workoutId, item.day, true)
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int): Boolean {
        val item = mAdapter.getItem(position) ?: return true
        // The row stays dimmed while the popup is open. Both confirm and dismiss set it back to
        // full opacity.
        view.alpha = 0.5f
        val pop = DeletePop(activity!!)
        pop.show(view, object : DeletePop.Listener {
            override fun onConfirm() {
                // The in-memory list is changed first and the adapter redrawn, then the stored
                // record is deleted by its workout id.
                mDataList.removeAt(position)
                mAdapter.notifyDataSetChanged()
                item.workoutId.run { WorkoutDaoUtils.deleteRecentWorkout(this) }
                view.alpha = 1.0f
                AnalyticsUtils.sendEvent(activity, "count_workout_rec_delete", "")
            }

            override fun onDismiss() {
                view.alpha = 1.0f
            }
        })
        return true
    }

    override fun getEventNames() = arrayOf("daily_history_refresh")
    override fun onEvent(event: String, vararg args: Any?) {
        when (event) {
            "daily_history_refresh" -> {
                // Inside uiThread, it is this fragment. The field is replaced with the new list so
                // that later deletes act on the same list the adapter shows.
                doAsync {
                    val recentWorkouts = WorkoutDaoUtils.loadRecentWorkouts()
                    uiThread {
                        it.mDataList = recentWorkouts
                        it.mAdapter.setNewData(recentWorkouts)
                    }
                }
            }
        }
    }
}
