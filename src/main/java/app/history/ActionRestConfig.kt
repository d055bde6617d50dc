/*
 * Looks up a rest value for an action id and checks whether an id belongs to fixed id sets. It
 * also builds a workout, caches it and sets the rest of every action in it to 20. getRest uses a
 * fixed map and falls back to 1. getCachedWorkout builds the workout on first use through
 * applyRestTimes. That call asks WorkoutCache to build it from its empty-id list plus the given
 * ids, under workout id -100.
 */
package app.history

import androidx.lifecycle.data.vo.WorkoutVo

object ActionRestConfig {
    @Volatile
    private var cachedWorkout: WorkoutVo? = null
    private val specialActionIds = setOf(530, 531, 532)

    /**
     * Built on first lookup; the default synchronized lazy mode builds it once even across
     * threads.
     */
    private val restByActionId: Map<Int, Int> by lazy { buildRestMap() }

    private val skipIds: Set<Int> by lazy { buildSkipIds() }

    private val fallbackIds: Set<Int> by lazy { buildFallbackIds() }

    private val exemptIds: Set<Int> by lazy { buildExemptIds() }

    private fun buildRestMap(): Map<Int, Int> = mapOf(
        3 to 2,
        15 to 2,
        29 to 2,
        35 to 2,
        40 to 3,
        48 to 2,
        64 to 1,
        89 to 2,
        141 to 1,
        149 to 2,
        167 to 2,
        168 to 2,
        183 to 2,
        194 to 3,
        195 to 2,
        198 to 1,
        199 to 1,
        200 to 1,
        201 to 1,
        202 to 1,
        222 to 1,
        224 to 2,
        228 to 3,
        259 to 1,
        260 to 1,
        275 to 2,
        287 to 2,
        289 to 1,
        325 to 1,
        377 to 2,
        401 to 2,
        413 to 2,
        414 to 2,
        430 to 2,
        564 to 1,
        355 to 2
    )

    /**
     * All five ids also have entries in the rest map, so membership here does not change what
     * getRest returns.
     */
    private fun buildSkipIds(): Set<Int> = setOf(15, 64, 167, 275, 289)

    private fun buildFallbackIds(): Set<Int> = emptySet()

    private fun buildExemptIds(): Set<Int> = emptySet()

    fun getSpecialActionIds(): Set<Int> = specialActionIds

    /**
     * Ids missing from the map yield 1; for example, 40 gives 3 and 41 gives 1.
     */
    fun getRest(actionId: Int): Int = restByActionId[actionId] ?: 1

    fun isSkip(actionId: Int): Boolean = skipIds.contains(actionId)

    fun isFallback(actionId: Int): Boolean = fallbackIds.contains(actionId)

    fun isExempt(actionId: Int): Boolean = exemptIds.contains(actionId)

    /**
     * Later calls return the same instance until applyRestTimes replaces it.
     */
    fun getCachedWorkout(): WorkoutVo {
        if (cachedWorkout == null) {
            applyRestTimes()
        }
        return cachedWorkout!!
    }

    /**
     * Each call rebuilds and replaces the cache, setting rest to 20 on every action whatever
     * getRest says; with the default empty idList the workout has no actions.
     */
    fun applyRestTimes(idList: List<Int> = emptyList()) {
        val actionIdList = WorkoutCache.getEmptyActionIds() + idList
        val workout = WorkoutCache.buildWorkout(actionIdList.toList(), -100L)
        if (workout != null) {
            workout.dataList.forEach { action ->
                action.rest = 20
            }
        }
        cachedWorkout = workout
    }
}
