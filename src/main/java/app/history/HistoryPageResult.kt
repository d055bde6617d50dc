/*
 * Holds one page of history list items with its week and month time bounds.
 */
package app.history

import app.items.ListItem

data class HistoryPageResult(
    val data: List<ListItem>,
    val lastWeekEndTime: Long,
    val lastMonthTime: Long,
    val lastWeekTime: Long
)
