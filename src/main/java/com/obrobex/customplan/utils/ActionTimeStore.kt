package com.obrobex.customplan.utils

import android.content.Context
import androidx.lifecycle.data.vo.ActionListVo
import com.obrobex.customplan.model.MyTrainingActionVo
import com.obrobex.customplan.model.MyTrainingVo
import com.obrobex.userdefineplan.utils.MyTrainingUtils

/** The exercise lists of the random workouts, one file per level (tmp_10000 for level 0, tmp_9999 for level 1). */
object ActionTimeStore {
    private const val TIMES = "cp_action_time"

    @JvmStatic
    fun saveActions(context: Context, list: List<MyTrainingActionVo>, level: Int) {
        MyTrainingUtils.saveActionList(context, "tmp_" + (10000 - level), toActionList(list))
    }

    /** Stores a training's actions under its file. */
    @JvmStatic
    fun saveTraining(context: Context, training: MyTrainingVo, list: List<MyTrainingActionVo>) {
        MyTrainingUtils.saveActionList(context, training.trainingActionSpFileName, toActionList(list))
    }

    /** The count or seconds last chosen for each action, by action id. */
    @JvmStatic
    fun getAll(context: Context): HashMap<Int, Int> {
        val map = HashMap<Int, Int>()
        context.getSharedPreferences(TIMES, Context.MODE_PRIVATE).all.forEach { (k, v) ->
            val id = k.toIntOrNull()
            if (id != null && v is Int) map[id] = v
        }
        return map
    }

    @JvmStatic
    fun putTime(context: Context, actionId: Int, time: Int) {
        context.getSharedPreferences(TIMES, Context.MODE_PRIVATE).edit().putInt(actionId.toString(), time).apply()
    }

    private fun toActionList(list: List<MyTrainingActionVo>) = list.map { vo ->
        ActionListVo().apply {
            actionId = vo.actionId
            name = vo.name
            time = vo.time
            unit = vo.unit
        }
    }
}
