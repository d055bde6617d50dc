package app.workout.ui

import androidx.lifecycle.data.vo.ActionListVo

/** One exercise row of a workout list: the action, the name shown for it (null: the exercise's own) and a title badge. */
class ExerciseActionItem(
    val actionListVo: ActionListVo,
    val displayName: String? = null,
    val title: String = ""
)
