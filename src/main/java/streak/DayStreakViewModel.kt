/*
 * Builds the day-streak state once, when the view model is created, and exposes it read-only as a
 * StateFlow; later streak changes are not picked up unless a new view model is made.
 */
package streak

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.daystreak.DayStreakState

/** The day-streak page's state: the current streak (StreakRepository) and the streak tips. */
class DayStreakViewModel(application: Application) : AndroidViewModel(application) {
    private val state = MutableStateFlow(load(application))

    val stateLiveData: StateFlow<DayStreakState> = state

    private fun load(application: Application): DayStreakState {
        // A missing streak counts as 0 days; the streak days and the day count both take this
        // value.
        val days = StreakRepository.current()?.count() ?: 0
        return DayStreakState(
            type = 3,
            tips = application.resources.getStringArray(R.array.streak_tips).toList(),
            calendarSchemes = emptySet(),
            streakDays = days,
            dayCount = days,
            completed = false
        )
    }
}
