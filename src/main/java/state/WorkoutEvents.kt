package state

import android.content.Context
import androidx.lifecycle.data.vo.WorkoutVo

/** Prepares a workout for the player and names plan types for the event log. */
object WorkoutEvents {
    private var prepared: WorkoutVo? = null
    private var actionMap: Map<Int, *>? = null

    @JvmStatic
    fun prepare(context: Context, workoutVo: WorkoutVo?, actionMap: Map<Int, *>?) {
        prepared = workoutVo
        this.actionMap = actionMap
    }

    @JvmStatic
    fun typeName(type: Int): String = "type$type"
}
