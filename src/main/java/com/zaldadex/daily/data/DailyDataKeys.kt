package com.zaldadex.daily.data

/** Intent extra keys of the daily screens. */
object DailyDataKeys {
    /** The tab the workout statistics screen opens on (0 summary, 1 history, 2 recent). */
    @JvmStatic
    fun getTabPositionKey(): String = "daily_tab_position"
}
