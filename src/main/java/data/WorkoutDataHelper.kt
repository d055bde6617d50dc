package data

import android.content.Context
import app.database.WorkoutDao
import com.cylalor.thirtydaylib.vo.TdWorkout

/** Stores finished workouts in the app's workout history (app.database.WorkoutDao). */
object WorkoutDataHelper {
    @JvmStatic
    fun insertWorkout(context: Context, workout: TdWorkout): Boolean = WorkoutDao.saveWorkout(context, workout)
}
