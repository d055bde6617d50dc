/*
 * Binds one week's calorie summary per row. Each row has a month title, shown only when the week
 * has a non-empty yearMonth, and a chart set up with values from the hosting activity.
 */
package com.zaldadex.daily.detail.calories

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldadex.daily.R
import com.zaldadex.workout.data.model.WeekCaloriesInfo
import com.cytevex.widget.workoutchart.WeekCaloriesChartLayout

class CaloriesAdapter(
    private var dataList: List<WeekCaloriesInfo>,
    private val showMonthLabels:Boolean
) :
    BaseQuickAdapter<WeekCaloriesInfo, BaseViewHolder>(R.layout.item_calories_summary, dataList) {

    override fun convert(helper: BaseViewHolder, info: WeekCaloriesInfo?) {
        if (info == null) {
            return
        }
        if (info!!.yearMonth.isEmpty()) {
            // The flag passed to setGone is visibility, so false hides the title.
            helper.setGone(R.id.tvMonthTitle, false)
        } else {
            helper.setGone(R.id.tvMonthTitle, true)
            helper.setText(R.id.tvMonthTitle, info!!.yearMonth)
        }
        // The cast requires the host to be a CaloriesDetailActivity or a subclass, whose
        // getExtraHeight sizes the chart.
        helper.getView<WeekCaloriesChartLayout>(R.id.weekCaloriesChartLayout)
            .setChartData(info,
                (mContext as CaloriesDetailActivity).getExtraHeight(), showMonthLabels)
    }
}
