/*
 * Same day-progress summary as the default provider, but for a mode derived from the user's age
 * rather than a saved mode. reload sets dayRecords, mode and dayList, then runs
 * findCurrentDayIndex and then computeProgress; both read those fields through getItemCount. The
 * current day starts from the per-mode saved index. The forward scan returns as soon as it finds
 * an unfinished day.
 */
package renrenex.heightincreaseexercise.tallerexercise.adapter.provider

import android.content.Context
import com.cylalor.thirtydaylib.utils.UserPrefs
import com.cylalor.thirtydaylib.utils.WorkoutProgressUtils
import com.cylalor.thirtydaylib.vo.DayProgress
import com.cylalor.workouthelper.WorkoutHelper
import androidx.lifecycle.data.vo.DayVo
import unnamed.ConfigFlags
import unnamed.MathUtils

class IndexPageDayItemDataProvider(private val context: Context) : DayItemDataProvider {

    private lateinit var dayRecords: Map<String, DayProgress>
    /**
     * Nullable here; findCurrentDayIndex guards against null, but computeProgress uses `!!` and
     * throws if it is null.
     */
    private var dayList: List<DayVo>? = null
    private var mode = 0
    private var currentDayIndex = 0
    private var progress = 0F
    private var remainingDays = 0

    init {
        reload()
    }

    // first unfinished day from the saved index on; if the last day is finished, search again from the start
    private fun findCurrentDayIndex() {
        currentDayIndex = WorkoutProgressUtils.getCurrentDayOfMode(context, mode)
        // A saved index outside 0..59 becomes 0, so the later `> -1` check always passes.
        if (getCurrentDayIndex() < 0 || getCurrentDayIndex() >= 60) {
            currentDayIndex = 0
        }
        val dayList = dayList
        // For a null or empty list, the clamped saved index is kept unchanged.
        if (dayList != null && dayList.isNotEmpty()) {
            if (currentDayIndex > -1) {
                if (currentDayIndex >= dayList.size) currentDayIndex = 0
                for (i in currentDayIndex until 60) {
                    if (i in dayList.indices) {
                        if (getItemCount(dayList[i]) < ConfigFlags.dayFinishProgress) {
                            currentDayIndex = i
                            // Returning here ends the search, so the wrap-around scan below only
                            // runs after the last day is reached finished.
                            return
                        }
                        // For example, with 20 days, saved day 18, days 18–19 finished and day 2
                        // unfinished, the result is 2. If all days are finished, it is 0.
                        if (i == dayList.lastIndex && getItemCount(dayList[i]) >= ConfigFlags.dayFinishProgress) {
                            currentDayIndex = 0
                            for (j in 0 until 60) {
                                if (j in dayList.indices) {
                                    if (getItemCount(dayList[j]) < ConfigFlags.dayFinishProgress) {
                                        currentDayIndex = j
                                        break
                                    }
                                    if (j == 59 && getItemCount(dayList[j]) >= ConfigFlags.dayFinishProgress) {
                                        currentDayIndex = 0
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun computeProgress() {
        val daySize = dayList!!.count()
        remainingDays = daySize
        progress = 0F
        dayRecords.keys.forEach { key ->
            dayRecords[key]?.let { dbProvider ->
                if (dbProvider.workoutId == DayKeyHelper.getWorkoutId(mode)) {
                    progress += dbProvider.progress
                    if (dbProvider.progress >= ConfigFlags.dayFinishProgress) {
                        remainingDays--
                    }
                }
            }
        }
        // Mean progress per day. For example, 20 days with records of 100, 100 and 40 give 240 /
        // 20 = 12. An empty list gives NaN.
        progress /= daySize.toFloat()
    }

    fun reload() {
        dayRecords = WorkoutProgressUtils.getDayProgressMap(context)
        // An age of 19 gives mode 1, and an age of 18 or below gives mode 0.
        val mode = if (UserPrefs.getAge(context) > 18) 1 else 0
        val isModeChanged = (this.mode != mode)
        this.mode = mode
        dayList = WorkoutHelper.getInstance().getDayList(context, DayKeyHelper.getWorkoutId(this.mode))
        // This reset is overwritten right away, because findCurrentDayIndex reloads the saved
        // index for the mode.
        if (this.currentDayIndex == -1 || isModeChanged) {
            this.currentDayIndex = 0
        }
        findCurrentDayIndex()
        computeProgress()
    }

    override fun getProgressPercent(): Int = MathUtils.roundToInt(progress)

    override fun getRemainingDays(): Int = remainingDays

    override fun getCurrentDayIndex(): Int = currentDayIndex

    override fun getItemCount(item: DayVo): Int {
        // A day named "5" under workout id W looks up "W-4". A missing key counts as 0 progress.
        val key = "${DayKeyHelper.getWorkoutId(mode)}-${item.name.toInt() - 1}"
        return if (dayRecords.containsKey(key)) {
            dayRecords[key]!!.progress
        } else {
            0
        }
    }

    /**
     * Returns the age-derived mode from the last reload.
     */
    fun getMode(): Int {
        return mode
    }
}
