package com.obrobex.customplan.utils

import android.content.Context
import androidx.core.data.ExerciseVo
import app.action2.buildActionFrames
import com.cylalor.thirtydaylib.data.ExerciseMapLoader
import com.obrobex.customplan.model.CPActionFrame
import com.obrobex.customplan.model.CPActionFrames

/** The exercise data the custom-plan screens read: every exercise by id, and one action's frames. */
object ExerciseDataLoader {
    @JvmStatic
    fun getExerciseMap(context: Context): Map<Int, ExerciseVo> = ExerciseMapLoader.load(context)

    /** The action's image frames (path and duration each), or null when it has none. */
    @JvmStatic
    fun getActionFrames(context: Context, actionId: Int): CPActionFrames? {
        val frames = buildActionFrames(actionId)?.mActionFrames ?: return null
        if (frames.isEmpty()) return null
        return CPActionFrames(frames.map { CPActionFrame(it.b(), it.a()) })
    }
}
