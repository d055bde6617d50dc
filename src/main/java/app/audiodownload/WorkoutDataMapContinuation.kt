/*
 * Returns the Int-keyed ExerciseVo map that WorkoutDisplay.getBaseData builds for the context.
 */
package app.audiodownload

import android.content.Context
import androidx.core.data.ExerciseVo
import app.database.WorkoutDisplay

fun innerWorkoutBaseDataMission(context: Context): Map<Int, ExerciseVo> {
    return WorkoutDisplay.getBaseData(context)
}
