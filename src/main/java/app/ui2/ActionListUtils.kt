/*
 * Converts action list entries between the value object, list-item wrappers and JSON text, and
 * copies or merges their fields. applyAction is the merge step, and copyActionList reuses it with
 * force set, while copyAction and copyWrappedList copy the five fields one by one. parseAction and
 * parseActionList read JSON, and toJson and listToJsonString write it. The parsers log failures
 * and return null or an empty list instead of throwing. wrapActions and unwrapActions move the
 * same objects in and out of list items without copying them.
 */
package app.ui2

import android.util.Log
import androidx.core.data.ExerciseVo
import androidx.lifecycle.data.vo.ActionListVo
import app.history.ActionRestConfig
import app.resource2.StringDecoder
import app.workout.ui.ActionListItem
import org.json.JSONArray
import org.json.JSONObject

object ActionListUtils {
    // Copies action, unit and rest from info into dia. The time is taken over when the action is the
    // same or force is set; otherwise it is kept (made even for alternating exercises) or reset to 30
    // when the unit changes.
    @JvmStatic
    fun applyAction(dia: ActionListVo?, info: ActionListVo?, force: Boolean = false) {
        if (dia == null) return
        if (info == null) return
        // The comparison uses dia's old actionId, so the time must be settled before actionId is
        // overwritten below.
        if (dia.actionId != info.actionId && !force) {
            if (dia.unit == info.unit) {
                var cachedWorkout = ActionRestConfig.getCachedWorkout();
                // Looks up the incoming exercise in the cached workout; if it is missing or not
                // alternating, dia keeps its time.
                var exercise: ExerciseVo? = cachedWorkout.getExerciseVoMap().get(info.actionId) as ExerciseVo?
                if (exercise != null) {
                    if (exercise.alternation) {
                        val time = dia.time
                        // For example, time 5 becomes 6, while 0 stays 0 here and the maxOf step
                        // then lifts it to 2.
                        if (time % 2 != 0) {
                            dia.time = time + 1
                        }
                        dia.time = maxOf(2, dia.time)
                    }
                }
            } else {
                dia.time = 30
            }
        } else {
            dia.time = info.time
        }
        dia.actionId = info.actionId
        dia.srcActionId = info.srcActionId
        dia.unit = info.unit
        dia.rest = info.rest
    }

    @JvmStatic
    fun copyAction(info: ActionListVo?): ActionListVo? {
        if (info == null) return null
        var test: ActionListVo= ActionListVo()
        test.time = info.time
        test.actionId = info.actionId
        test.srcActionId = info.srcActionId
        test.unit = info.unit
        test.rest = info.rest
        return test
    }

    @JvmStatic
    fun copyActionList(info: List<ActionListVo>?): List<ActionListVo> {
        if (info == null) return ArrayList()
        val temp: ArrayList<ActionListVo> = ArrayList()

        for (info in info) {
            val copy: ActionListVo = ActionListVo()
            // force makes applyAction take the time straight from the source and skip the
            // cached-workout lookup.
            applyAction(copy, info, true)
            temp.add(copy)
        }

        return temp
    }

    @JvmStatic
    fun copyWrappedList(items: List<ActionListItem>?): List<ActionListItem> {
        if (items == null) return ArrayList()
        val temp: ArrayList<ActionListItem> = ArrayList()
        for (src in items) {
            var copy: ActionListVo? = copyAction(src.actionListVo)
            // copyAction returns null only for a null source, so items without an action are left
            // out.
            if (copy == null) continue
            var test: ActionListItem = ActionListItem(copy)
            // The copy keeps the source id, so each kept item matches its source item.
            test.id = src.id
            temp.add(test)
        }
        return temp
    }

    // Index of the entry with the given actionId that lies closest to argetIndex, or -1.
    @JvmStatic
    fun indexOfNearest(actions: List<ActionListVo?>?, actionId: Int, argetIndex: Int): Int {
        var targetIndex: Int = argetIndex
        if (actions == null || actions.isEmpty()) return -1
        // Starting minDiff at the list size means a match counts only when its distance is below
        // that size. The strict comparison keeps the earlier index on ties. Example: ids [3,5,3],
        // actionId 3 and target 1 give distance 1 at both 0 and 2, so 0 is returned.
        var minDiff: Int = actions.size
        var bestIndex: Int = -1
        var i = 0
        val count: Int = actions.size

        while (i < count) {
            val item: ActionListVo? = actions.getOrNull(i)
            // Null entries are skipped, but they still count as positions.
            if (item == null) {
                ++i
            } else {
                if (item.actionId == actionId) {
                    val diff: Int = Math.abs(i - targetIndex)
                    if (diff < minDiff) {
                        minDiff = diff
                        bestIndex = i
                    }
                }

                ++i
            }
        }

        return bestIndex
    }

    @JvmStatic
    fun isRest(item: ActionListVo?): Boolean {
        // Null is never rest; otherwise the unit must equal a fixed decoded string.
        return if (item == null) false else item.unit == StringDecoder.decode("", "")
    }

    @JvmStatic
    fun parseAction(info: String?): ActionListVo? {
        var json: JSONObject
        try {
            json = JSONObject(info)
            var res: ActionListVo= ActionListVo()
            // optInt and optString give 0 and an empty string for missing keys, so absent fields
            // do not fail the parse.
            res.actionId = json.optInt(StringDecoder.decode("", ""))
            res.time = json.optInt(StringDecoder.decode("", ""))
            res.unit = json.optString(StringDecoder.decode("", ""))
            res.rest = json.optInt(StringDecoder.decode("", ""))
            res.srcActionId = json.optInt(StringDecoder.decode("", ""))
            return res
        } catch (e: Throwable) {
            Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), e)
            return null
        }
    }

    @JvmStatic
    fun parseActionList(info: String?): List<ActionListVo?>? {
        if (info == null || info.isEmpty()) return emptyList()
        try {
            val infoT: JSONArray? = JSONArray(info)
            var imfo: ArrayList<ActionListVo?> = ArrayList()

            for (i in 0 until infoT!!.length()) {
                // Each element is turned back into text and parsed on its own, and entries that
                // come back null are skipped.
                val info: ActionListVo? = parseAction(infoT.getJSONObject(i).toString()) ?: continue
                imfo.add(info)
            }

            return imfo
        } catch (e: Throwable) {
            // Any failure, including an element that is not an object, drops the whole result and
            // not just that entry.
            Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), e)
            return emptyList()
        }
    }

    @JvmStatic
    fun unwrapActions(items: List<ActionListItem>?): List<ActionListVo>? {
        val res: ArrayList<ActionListVo>?
        if (items == null) {
            res = ArrayList()
            return res
        } else {
            res = ArrayList()

            for (item in items) {
                // Adds the item's own object, so changes made through the result reach the items.
                res.add(item.actionListVo)
            }

            return res
        }
    }

    @JvmStatic
    fun toJson(info: ActionListVo?): JSONObject? {
        if (info == null) return null
        var obj: JSONObject = JSONObject()
        obj.put(StringDecoder.decode("", ""), info.actionId)
        obj.put(StringDecoder.decode("", ""), info.time)
        obj.put(StringDecoder.decode("", ""), info.unit)
        obj.put(StringDecoder.decode("", ""), info.srcActionId)
        obj.put(StringDecoder.decode("", ""), info.rest)
        return obj
    }

    @JvmStatic
    fun listToJsonString(infoLove: List<ActionListVo?>?): String {
        if (infoLove == null) return ""
        var array: ArrayList<JSONObject?> = ArrayList()

        for (info in infoLove) {
            // Null entries are skipped.
            val lol: JSONObject = toJson(info) ?: continue
            array.add(lol)
        }

        // ArrayList.toString joins the JSON objects inside brackets with commas, which gives JSON
        // array text; an empty list gives "[]".
        return array.toString()
    }

    @JvmStatic
    fun wrapActions(info: List<ActionListVo>?): List<ActionListItem> {
        if (info == null) return ArrayList()
        var double: ArrayList<ActionListItem> = ArrayList()

        for (info in info) {
            double.add(ActionListItem(info))
        }

        return double
    }
}
