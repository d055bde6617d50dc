package unnamed

import android.content.Context
import androidx.core.data.ExerciseVo
import com.cylalor.thirtydaylib.activity.AllExerciseActivity

/**
 * The thirtydaylib screens' shared data: the screen that back leads to ([homeClass], none until the
 * app sets one) and the exercises the list pages show, ordered by id.
 */
class AppDataManager private constructor(context: Context) {
    @JvmField
    var homeClass: Class<*>? = null

    @JvmField
    val exerciseList: ArrayList<ExerciseVo> = AllExerciseActivity.loadExercises(context)

    companion object {
        @Volatile
        private var instance: AppDataManager? = null

        @JvmStatic
        fun getInstance(context: Context): AppDataManager =
            instance ?: synchronized(this) {
                instance ?: AppDataManager(context.applicationContext).also { instance = it }
            }
    }
}
