/*
 * Keeps built workouts in memory, keyed by workout id and session index. getOrLoad returns a
 * cached entry, or builds one from the saved action list, falling back to the default actions, and
 * then stores it. buildWorkout makes an uncached workout from bare action ids. The map is a plain
 * mutable map with no locking.
 */
package app.history

import android.util.Log
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import app.action2.buildWorkoutVo
import app.action2.clearActionFramesCache
import app.action2.DefaultWorkoutActions
import app.ui2.ActionListUtils
import app.ui2.AsyncUtils
import app.resource2.StringDecoder
import app.workout.ui.ActionListCache

object WorkoutCache {
    private val emptyActionIds: List<Int> = listOf()

    private val workoutCache = mutableMapOf<String, WorkoutVo>()

    /**
     * Workout 7, session 2 gives the key "7_2".
     */
    private fun cacheKey(workoutId: Long, sessionIndex: Int): String {
        return "${workoutId}_${sessionIndex}"
    }

    fun getCached(workoutId: Long, sessionIndex: Int): WorkoutVo? {
        return workoutCache[cacheKey(workoutId, sessionIndex)]
    }

    fun getOrLoad(workoutId: Long, sessionIndex: Int): WorkoutVo? {
        val cached = getCached(workoutId, sessionIndex)
        if (cached != null) {
            return cached
        }

        val actions = mutableListOf<ActionListVo>()

        val savedActions = ActionListCache.loadActionList(workoutId, sessionIndex)
        // An empty saved list is treated like a missing one, so the defaults are used instead.
        if (savedActions != null && savedActions.isNotEmpty()) {
            actions.addAll(savedActions)
        } else {
            val rawActions = DefaultWorkoutActions.getActions(workoutId, sessionIndex)
            val copiedActions = rawActions?.let { ActionListUtils.copyActionList(it) }
            // If neither source yields actions, the workout is built from an empty list.
            if (copiedActions != null) {
                actions.addAll(copiedActions)
            }
        }

        val vo = buildWorkoutVo(workoutId, sessionIndex, actions)

        putCache(workoutId, sessionIndex, vo)

        return vo
    }

    private fun putCache(workoutId: Long, sessionIndex: Int, vo: WorkoutVo?) {
        try {
            // A null result is not stored, so the next getOrLoad tries loading again.
            if (vo != null) {
                workoutCache[cacheKey(workoutId, sessionIndex)] = vo
            }
        } catch (e: Throwable) {
            Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), e)
        }
    }

    fun clearCache() {
        try {
            workoutCache.clear()
            // Clears the action frames cache along with the workout map.
            clearActionFramesCache()
        } catch (e: Throwable) {
            Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), e)
        }
    }

    fun buildWorkout(
        actionIdList: List<Int>,
        workId: Long
    ): WorkoutVo? {
        // Each id becomes an action with only actionId and unit set; the session index is 0 and
        // nothing is cached.
        val actionList = actionIdList.map { actionId ->
            ActionListVo().apply {
                this.actionId = actionId
                unit = StringDecoder.decode("", "")
            }
        }
        return buildWorkoutVo(workId, 0, actionList)
    }

    fun getEmptyActionIds(): List<Int> = emptyActionIds

    fun removeCached(workoutId: Long, sessionIndex: Int) {
        try {
            workoutCache.remove(cacheKey(workoutId, sessionIndex))
        } catch (e: Throwable) {
            Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), e)
        }
    }
}
