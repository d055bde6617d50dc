/*
 * Keeps the focus-area picker state and counts how many cached exercises match the current
 * filters. The initial state takes the excluded ids from the saved state and picks one of two
 * focus-area lists by user gender. Each event replaces the selection, query or single excluded id.
 * The candidate count is then recomputed from the cached workout, on a background dispatcher for
 * toggle and search. availableExercises() applies the fixed exclusions first, and
 * countFilteredExercises() narrows that list by focus area and name.
 */
package renrenex.heightincreaseexercise.tallerexercise.editPlan

import android.app.Application
import androidx.core.data.ExerciseVo
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseMviViewModel
import app.base.UserProfileUiState
import debug.DebugFlags
import app.fitness.UserPrefs
import app.history.ActionRestConfig
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AnalyticsLogger
import app.resource2.StringDecoder
import app.ui2.ExerciseFieldUtils
import app.workout.ui.FocusAreaRepository

internal class FocusAreaViewModel(application: Application, savedState: SavedStateHandle) :
    BaseMviViewModel<FocusAreaState, FocusAreaEvent, UserProfileUiState>(application, savedState) {

    private val tag = StringDecoder.decode("", "")

    override fun getCurrentState(): FocusAreaState {
        val excludeIds = savedState.get<IntArray>(StringDecoder.decode("", "")) ?: intArrayOf()
        // A stored gender of 1 selects the alternate list; any other value selects the default
        // one.
        val focusAreas = if (UserPrefs.getUserGender(appContext) == 1) {
            FocusAreaRepository.alternateFocusAreas()
        } else {
            FocusAreaRepository.defaultFocusAreas()
        }
        // The candidate count stays 0 until an event recomputes it.
        return FocusAreaState(
            focusAreaList = focusAreas,
            query = "",
            excludeId = -1,
            selectedFocusAreaList = emptyList(),
            candidateCount = 0,
            excludeIdList = excludeIds.toList()
        )
    }

    fun onEvent(event: FocusAreaEvent) {
        when (event) {
            is FocusAreaEvent.EmptyEvent -> resetFocusArea()
            is FocusAreaEvent.SelectEvent -> toggleFocusArea(event.value)
            is FocusAreaEvent.SearchEvent -> initFocusArea(
                event.selectedIds,
                event.query,
                event.count
            )
        }
    }

    /**
     * Clears the selection but keeps the query, and counts every available exercise without the
     * area or name filters.
     */
    private fun resetFocusArea() {
        reduceState {
            uiState.value.copy(
                selectedFocusAreaList = emptyList(),
                candidateCount = availableExercises().size
            )
        }
    }

    private fun toggleFocusArea(i: Int) {
        // The edit is made on a copy, so the list held in the current state is not changed before
        // the new count is ready.
        val current = uiState.value.selectedFocusAreaList.toMutableList()
        if (current.contains(i)) {
            current.remove(i)
        } else {
            current.add(i)
        }

        viewModelScope.launch {
            val count = withContext(Dispatchers.Default) {
                countFilteredExercises(current)
            }
            if (!DebugFlags.isLoggingDisabled()) {
                AnalyticsLogger.withTag(tag).log("selectFocusArea: focusAreaIdList size = ${current.size}")
            }
            reduceState {
                uiState.value.copy(
                    selectedFocusAreaList = current,
                    candidateCount = count
                )
            }
        }
    }

    /**
     * Sets the selection, query and excluded id together, and stores them only once the count for
     * that combination has been computed.
     */
    private fun initFocusArea(selectedIds: List<Int>, search: String, excludeId: Int) {
        viewModelScope.launch {
            val count = withContext(Dispatchers.Default) {
                countFilteredExercises(selectedIds, search, excludeId)
            }
            reduceState {
                uiState.value.copy(
                    query = search,
                    excludeId = excludeId,
                    selectedFocusAreaList = selectedIds,
                    candidateCount = count
                )
            }
        }
    }

    /**
     * The query and excludeId defaults are read from the state when the call runs, so a toggle
     * reuses the last search.
     */
    private fun countFilteredExercises(
        ids: List<Int>,
        query: String = uiState.value.query,
        excludeId: Int = uiState.value.excludeId
    ): Int {
        // An empty selection leaves this list empty, which turns the focus-area filter off.
        val exerciseIds = ids.flatMap { FocusAreaRepository.exerciseIdsByFocusArea()[it] }
        return availableExercises()
            .filter { exercise ->
                exercise.id != excludeId &&
                    (exerciseIds.isEmpty() || exerciseIds.intersect(
                        ExerciseFieldUtils.getCustomFieldIds(exercise)
                    ).isNotEmpty()) &&
                    // Exercises without a name always match the query.
                    (query.isEmpty() || exercise.name.isNullOrEmpty() ||
                        Pattern.compile(Regex.escape(query), Pattern.CASE_INSENSITIVE)
                            .matcher(exercise.name)
                            .find())
            }
            .size
    }

    /**
     * An exercise is dropped if its id is in the saved exclusion list, is 1000 or more, or equals
     * the current single excluded id.
     */
    private fun availableExercises(): List<ExerciseVo> {
        val state = uiState.value
        val allWorkout = ActionRestConfig.cachedWorkout
        return allWorkout.exerciseVoMap.values.filter { exercise ->
            exercise.id !in state.excludeIdList &&
                exercise.id < 1000 &&
                exercise.id != state.excludeId
        }
    }

}
