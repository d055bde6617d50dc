package com.obrobex.userdefineplan.utils

import android.content.Context
import com.obrobex.customplan.model.MyTrainingVo
import androidx.lifecycle.data.vo.ActionListVo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The user's own training plans: a JSON array of plans in SharedPreferences, each plan's exercise
 * list in a SharedPreferences file of its own (trainingActionSpFileName).
 */
object MyTrainingUtils {
    private const val FILE = "my_training"
    private const val KEY_LIST = "my_training_json"
    private const val KEY_ACTIONS = "action_list"

    /** The plan whose creation time is [createTime] (its id), or null. */
    @JvmStatic
    fun getTrainingVo(context: Context, createTime: Int): MyTrainingVo? {
        val json = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY_LIST, null) ?: return null
        return try {
            val array = JSONArray(json)
            (0 until array.length()).map { MyTrainingVo.fromJson(array.getJSONObject(it)) }
                .firstOrNull { it.creatTime.toInt() == createTime }
        } catch (e: JSONException) {
            null
        }
    }

    /** The exercise list of a plan, or null when the plan has none stored. */
    @JvmStatic
    fun getActionList(context: Context, spFileName: String): JSONArray? {
        val json = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE).getString(KEY_ACTIONS, null) ?: return null
        return try {
            JSONArray(json)
        } catch (e: JSONException) {
            null
        }
    }

    /** Every stored plan, in stored order; empty when none is stored. */
    @JvmStatic
    fun getMyTrainingList(context: Context?): MutableList<MyTrainingVo> {
        val json = Storage.getMyTrainingJson(context) ?: return ArrayList()
        return try {
            val array = JSONArray(json)
            (0 until array.length()).mapTo(ArrayList()) { MyTrainingVo.fromJson(array.getJSONObject(it)) }
        } catch (e: JSONException) {
            ArrayList()
        }
    }

    /** Renames the plan whose exercise list lives in [spFileName]. */
    @JvmStatic
    fun renameTraining(context: Context?, name: String, spFileName: String) {
        val list = getMyTrainingList(context)
        list.filter { it.trainingActionSpFileName == spFileName }.forEach {
            it.name = name
            it.updateTime = System.currentTimeMillis()
        }
        Storage.saveMyTrainingJson(context, toJson(list).toString())
    }

    /** Stores a new plan named [name] with [actions] and returns it. */
    @JvmStatic
    fun saveTraining(context: Context, name: String, actions: List<ActionListVo>): MyTrainingVo {
        val now = System.currentTimeMillis()
        val vo = MyTrainingVo()
        vo.name = name
        vo.creatTime = now
        vo.updateTime = now
        vo.trainingActionSpFileName = "my_training_actions_$now"
        vo.exerciseNum = actions.size
        saveActionList(context, vo.trainingActionSpFileName, actions)
        val list = getMyTrainingList(context)
        list.add(vo)
        Storage.saveMyTrainingJson(context, toJson(list).toString())
        return vo
    }

    /** Replaces a plan's exercise list (new order, counts) and its stored count. */
    @JvmStatic
    fun saveActionList(context: Context, spFileName: String, actions: List<ActionListVo>) {
        val array = JSONArray()
        actions.forEachIndexed { index, action ->
            array.put(JSONObject().put("actionId", action.actionId).put("name", action.name ?: "")
                .put("time", action.time).put("unit", action.unit ?: "").put("displayorder", index))
        }
        context.getSharedPreferences(spFileName, Context.MODE_PRIVATE).edit().putString(KEY_ACTIONS, array.toString()).apply()
        val list = getMyTrainingList(context)
        list.filter { it.trainingActionSpFileName == spFileName }.forEach {
            it.exerciseNum = actions.size
            it.updateTime = System.currentTimeMillis()
        }
        Storage.saveMyTrainingJson(context, toJson(list).toString())
    }

    /** A plan's exercises as workout actions, in stored order. */
    @JvmStatic
    fun getActions(context: Context, spFileName: String): MutableList<ActionListVo> {
        val array = getActionList(context, spFileName) ?: return ArrayList()
        return (0 until array.length()).mapTo(ArrayList()) {
            val json = array.getJSONObject(it)
            ActionListVo().apply {
                actionId = json.optInt("actionId")
                srcActionId = actionId
                name = json.optString("name").ifEmpty { null }
                time = json.optInt("time")
                unit = json.optString("unit", "s")
            }
        }
    }

    private fun toJson(list: List<MyTrainingVo>): JSONArray {
        val array = JSONArray()
        list.forEach {
            array.put(JSONObject().put(MyTrainingVo.NAME_KEY, it.name).put(MyTrainingVo.EXERCISE_NUM_KEY, it.exerciseNum)
                .put(MyTrainingVo.CREATE_TIME_KEY, it.creatTime).put(MyTrainingVo.UPDATE_TIME_KEY, it.updateTime)
                .put(MyTrainingVo.SP_FILE_NAME_KEY, it.trainingActionSpFileName))
        }
        return array
    }

    /** The raw stores: the plans' JSON and each plan's exercise file. */
    object Storage {
        @JvmStatic
        fun getMyTrainingJson(context: Context?): String? =
            context?.getSharedPreferences(FILE, Context.MODE_PRIVATE)?.getString(KEY_LIST, null)

        @JvmStatic
        fun saveMyTrainingJson(context: Context?, json: String) {
            context?.getSharedPreferences(FILE, Context.MODE_PRIVATE)?.edit()?.putString(KEY_LIST, json)?.apply()
        }

        @JvmStatic
        fun resetActionSpFile(context: Context?, spFileName: String) {
            context?.getSharedPreferences(spFileName, Context.MODE_PRIVATE)?.edit()?.clear()?.apply()
        }
    }
}
