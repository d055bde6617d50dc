package app.workout.ui2

import androidx.lifecycle.data.vo.ActionFrames
import androidx.lifecycle.data.vo.WorkoutVo

/**
 * Process-wide settings read by WorkoutViewHolder when it is created and bound.
 */
object ActionRegistry {
    var workout: WorkoutVo? = null

    var player: PlayerProvider? = null

    var source: FramesSource? = null

    // Supplies the frames for an action id; yields null until replaced
    var framesProvider: (Int) -> ActionFrames? = { null }
}
