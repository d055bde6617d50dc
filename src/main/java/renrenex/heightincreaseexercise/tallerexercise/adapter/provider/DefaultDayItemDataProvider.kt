/*
 * Works out, for the saved workout mode, which day to show as current, the mean progress per day
 * and how many days are left. reload runs in init and can be called again. It loads the progress
 * map and mode, fetches that mode's day list, then runs findCurrentDayIndex and then
 * computeProgress. Both read dayRecords, mode and dayList through getItemCount, so those must be
 * set first. Records are keyed "workoutId-index", where index is the day's numeric name minus 1.
 */
package renrenex.heightincreaseexercise.tallerexercise.adapter.provider

import android.content.Context
import com.cylalor.thirtydaylib.utils.WorkoutProgressUtils
import com.cylalor.thirtydaylib.vo.DayProgress
import com.cylalor.workouthelper.WorkoutHelper
import androidx.lifecycle.data.vo.DayVo
import unnamed.ConfigFlags
import unnamed.MathUtils

class DefaultDayItemDataProvider(private val context: Context) : DayItemDataProvider {

    private lateinit var dayRecords: Map<String, DayProgress>
    private lateinit var dayList: List<DayVo>
    private var mode = 0
    private var currentDayIndex = 0
    private var progress = 0F
    private var remainingDays = 0

    init {
        reload()
    }

    // first unfinished day from the saved index on; if the last day is finished, search again from the start
    private fun findCurrentDayIndex() {
        // A negative saved value falls to the else branch and becomes 0.
        currentDayIndex = WorkoutProgressUtils.getCurrentDay(context)
        if (currentDayIndex > -1) {
            if (currentDayIndex >= dayList.size) currentDayIndex = 0
            // Days outside dayList are skipped, and the scan never passes index 59. For example,
            // with 30 days, saved day 5, days 5–7 finished and day 8 at 50, the result is 8.
            for (i in currentDayIndex until 60) {
                if (i in dayList.indices) {
                    if (getItemCount(dayList[i]) < ConfigFlags.dayFinishProgress) {
                        currentDayIndex = i
                        break
                    }
                    // Reaching a finished last day restarts the scan from 0. For example, with 30
                    // days, saved day 28, days 28–29 finished and day 3 unfinished, the result is
                    // 3. If every day is finished, the index stays 0.
                    if (i == dayList.lastIndex && getItemCount(dayList[i]) >= ConfigFlags.dayFinishProgress) {
                        currentDayIndex = 0
                        for (j in 0 until 60) {
                            if (j in dayList.indices) {
                                if (getItemCount(dayList[j]) < ConfigFlags.dayFinishProgress) {
                                    currentDayIndex = j
                                    break
                                }
                                // The j == 59 case only applies to a 60-day list; shorter lists
                                // already hold 0 from the reset above.
                                if (j == 59 && getItemCount(dayList[j]) >= ConfigFlags.dayFinishProgress) {
                                    currentDayIndex = 0
                                }
                            }
                        }
                    }
                }
            }
        } else {
            currentDayIndex = 0
        }
    }

    private fun computeProgress() {
        val daySize = dayList.count()
        remainingDays = daySize
        progress = 0F
        dayRecords.keys.forEach { key ->
            dayRecords[key]?.let { dbProvider ->
                if (dbProvider.workoutId == DayKeyHelper.getWorkoutId(mode)) {
                    // Sums every stored record for this workout id, not only indices inside
                    // dayList.
                    progress += dbProvider.progress
                    if (dbProvider.progress >= ConfigFlags.dayFinishProgress) {
                        remainingDays--
                    }
                }
            }
        }
        // Gives the mean progress per day. For example, 30 days with records of 100 and 50 give
        // 150 / 30 = 5. An empty list gives 0 / 0, which is NaN.
        progress /= daySize.toFloat()
    }

    fun reload() {
        dayRecords = WorkoutProgressUtils.getDayProgressMap(context)
        val mode = WorkoutProgressUtils.getMode(context)
        // Compares against the previous mode, so the first load counts as changed whenever the
        // saved mode is not 0.
        val isModeChanged = (this.mode != mode)
        this.mode = mode
        dayList = WorkoutHelper.getInstance().getDayList(context, DayKeyHelper.getWorkoutId(this.mode))
        if (this.currentDayIndex == -1 || isModeChanged) {
            this.currentDayIndex = 0
        }
        findCurrentDayIndex()
        computeProgress()
    }

    fun getDayList(): List<DayVo> = dayList

    override fun getProgressPercent(): Int = MathUtils.roundToInt(progress)

    override fun getRemainingDays(): Int = remainingDays

    override fun getCurrentDayIndex(): Int = currentDayIndex

    override fun getItemCount(item: DayVo): Int {
        // A day named "1" under workout id W looks up "W-0". `toInt()` throws
        // NumberFormatException for a non-numeric name.
        val key = "${DayKeyHelper.getWorkoutId(mode)}-${item.name.toInt() - 1}"
        return if (dayRecords.containsKey(key)) {
            dayRecords[key]!!.progress
        } else {
            0
        }
    }
}
