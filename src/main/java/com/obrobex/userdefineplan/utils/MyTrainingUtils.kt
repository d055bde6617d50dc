package com.obrobex.userdefineplan.utils

import android.content.Context
import com.obrobex.customplan.model.MyTrainingVo
import org.json.JSONArray
import org.json.JSONException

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
                .firstOrNull { it.creatTime == createTime.toLong() }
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
}
