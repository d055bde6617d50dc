/*
 * Binds each week's workout summary into a row. The row has an optional month heading over a chart
 * layout, which is fed the week's data and the hosting activity's default progress.
 */
package com.zaldadex.daily.detail.workouts.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldadex.daily.R
import com.zaldadex.daily.detail.workouts.WorkoutDataDetailActivity
import com.zaldadex.workout.data.model.WeekWorkoutsInfo
import com.cytevex.widget.workoutchart.WeekWorkoutChartLayout

class SummaryAdapter(private val dataList: List<WeekWorkoutsInfo>) : BaseQuickAdapter<WeekWorkoutsInfo, BaseViewHolder>(R.layout.item_workouts_summary, dataList) {

    override fun convert(helper: BaseViewHolder, info: WeekWorkoutsInfo?) {
        if (info == null) return
        // An empty yearMonth hides the heading; otherwise the heading is shown with that text.
        if (info.yearMonth.isEmpty()) {
            helper.setGone(R.id.tvMonthTitle, false)
        } else {
            helper.setGone(R.id.tvMonthTitle, true).setText(R.id.tvMonthTitle, info.yearMonth)
        }
        val layout: WeekWorkoutChartLayout = helper.getView(R.id.weekWorkoutChartLayout)
        // The cast requires the adapter to run inside WorkoutDataDetailActivity.
        layout.bindData(info, (mContext as WorkoutDataDetailActivity).getDefaultProgress())
    }
}
