package workout

import android.content.Context
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import com.cylalor.workouthelper.WorkoutHelper
import com.zj.lib.guidetips.ExerciseDataManager

/** A workout of every exercise the app knows (one action per exercise id), with the frames of each. */
fun Context.loadWorkout(): WorkoutVo? {
    val actions = ExerciseDataManager.getInstance(this).exerciseMap.keys.map { id ->
        ActionListVo().apply { actionId = id }
    }
    return WorkoutHelper.getInstance().buildWorkoutVo(this, Long.MIN_VALUE, actions)
}
