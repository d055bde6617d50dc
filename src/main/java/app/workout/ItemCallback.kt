package app.workout

import androidx.core.data.ExerciseVo
import androidx.lifecycle.data.vo.ActionListVo
import app.coach.CoachTip

/** What a speaker of the player reads about the action on screen. */
interface ItemCallback {
    fun isTimed(): Boolean
    fun getCurrentAction(): ActionListVo
    fun getActionInfo(): ActionInfo
    fun getExerciseVo(): ExerciseVo?
    val coachTips: List<CoachTip>?
    /** The coach tip said after the action's name. */
    val coachTipText: String?
    /** The tip said a few seconds into the action. */
    val tipText: String?
}

/** The name said for an action and whether it is done on each side in turn. */
class ActionInfo(@JvmField val name: String?, @JvmField val twoSides: Boolean)
