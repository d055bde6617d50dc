package com.zaldadex.daily.detail.workouts

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.zaldadex.workout.data.model.WorkoutsInfo
import unnamed.HistoryItem
import unnamed.WeekInfoItem

/** The history list's first row: the calendar header view. */
class HistoryHeaderItem(private val view: View) : HistoryItem(10), BaseMultiItemQuickAdapter.ViewItem {
    override fun getItemView(): View = view
}

/** The header of one day's workouts, over that day. */
class DayHeaderItem(info: WorkoutsInfo) : WeekInfoItem(info)

/** The end of one day's workouts (an empty row). */
class DayFooterItem(val info: WorkoutsInfo) : HistoryItem(12)

/** The history list's last row: the "more workouts" view. */
class InfoItem(private val view: View) : HistoryItem(11), BaseMultiItemQuickAdapter.ViewItem {
    override fun getItemView(): View = view
}
