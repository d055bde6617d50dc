package providers

import androidx.lifecycle.data.vo.DayVo

/** The plan's current day (zero-based, -1 when none) and each day's progress in percent. */
interface DayProgressProvider {
    fun getCurrentDay(): Int

    fun getProgress(day: DayVo): Int
}
