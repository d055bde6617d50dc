/*
 * Stores each plan day's action list as a JSON string in a preference store keyed by plan id and
 * day index, together with a timestamp of the last write. Saving writes both entries, removes
 * WorkoutCache's entry for that day, then schedules a sync on the main thread. Loading parses the
 * stored string and drops null elements.
 */
package app.workout.ui

import androidx.lifecycle.data.vo.ActionListVo
import app.history.WorkoutCache
import app.resource2.StringDecoder
import app.ui2.ActionListUtils
import app.ui2.AsyncUtils
import app.bridaren.BridaRen
import appcontext.AppContext
import kotpref.datastore.PreferenceStoreBase

/**
 * 计划动作缓存
 */
object ActionListCache : PreferenceStoreBase() {

    override val cacheName: String = StringDecoder.decode("", "")

    fun loadActionList(
        planId: Long,
        dayIndex: Int,
    ): List<ActionListVo>? {
        val key = buildKey(planId, dayIndex)
        // Returns null when parsing yields null. Otherwise null elements are removed.
        return ActionListUtils.parseActionList(getString(key))?.filterNotNull()
    }

    fun saveActionList(
        planId: Long,
        dayIndex: Int,
        list: List<ActionListVo>,
    ) {
        val key = buildKey(planId, dayIndex)
        // Writing before the removal below and the sync means that whatever rebuilds the day
        // afterwards reads the new list.
        writeCache(key, ActionListUtils.listToJsonString(list))

        // 清理WorkoutCache中该天的缓存
        WorkoutCache.removeCached(planId, dayIndex)

        AsyncUtils.launchMain { refreshCache() }
    }

    private fun buildKey(
        planId: Long,
        dayIndex: Int,
    ) = "${planId}_$dayIndex"

    private fun writeCache(
        key: String,
        value: String,
    ) {
        putString(key, value)
        // The timestamp is stored under the same key plus "__udt", for example "7_2__udt".
        putLong(key + "__udt", System.currentTimeMillis())
    }

    private fun refreshCache() {
        // 同步缓存
        BridaRen.sync(AppContext.get())
    }
}
