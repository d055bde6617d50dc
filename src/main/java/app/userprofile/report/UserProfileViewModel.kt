/*
 * Holds the report screen's state and fills it with today's workout timeline items read by
 * WorkoutTimelineLoader. A load runs once at construction and again for each ReloadEvent passed to
 * handleEvent. Each load runs on the IO dispatcher and writes the items into the state through
 * reduceState.
 */
package app.userprofile.report

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseMviViewModel
import app.base.UserProfileUiState
import app.history.WorkoutTimelineLoader
import renrenex.heightincreaseexercise.tallerexercise.fragment.report.UserProfileState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserProfileViewModel(
    application: Application,
    savedState: SavedStateHandle
) : BaseMviViewModel<UserProfileState, UserProfileEvent, UserProfileUiState>(application, savedState) {

    init {
        loadActivitiesData()
    }

    private fun loadActivitiesData() {
        // Each call launches a separate coroutine and does not cancel earlier ones, so repeated
        // reloads can overlap.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val items = WorkoutTimelineLoader.loadTodayItems(getAppContext())
                reduceState { copy(items) }
            }
        }
    }

    fun handleEvent(event: UserProfileEvent) {
        when (event) {
            UserProfileEvent.ReloadEvent -> {
                loadActivitiesData()
            }
        }
    }

    /**
     * Hands a default UserProfileState to restoreState as its starting value.
     */
    override fun getCurrentState(): UserProfileState {
        return restoreState(UserProfileState())
    }
}
