package com.obrobex.customplan.utils

import android.content.Context
import androidx.lifecycle.data.vo.ActionListVo
import com.obrobex.customplan.model.MyTrainingActionVo
import com.obrobex.userdefineplan.utils.MyTrainingUtils

/** The exercise lists of the random workouts, one file per level (tmp_10000 for level 0, tmp_9999 for level 1). */
object ActionTimeStore {
    @JvmStatic
    fun saveActions(context: Context, list: List<MyTrainingActionVo>, level: Int) {
        val actions = list.map { vo ->
            ActionListVo().apply {
                actionId = vo.actionId
                name = vo.name
                time = vo.time
                unit = vo.unit
            }
        }
        MyTrainingUtils.saveActionList(context, "tmp_" + (10000 - level), actions)
    }
}
