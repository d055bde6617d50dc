package renrenex.heightincreaseexercise.tallerexercise.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.data.vo.WorkoutVo
import app.database.WorkoutDao
import app.stats.ExerciseStats
import com.cylalor.thirtydaylib.vo.TdWorkout
import model.WorkoutInfo
import plan.PlanIds
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.daystreak.DayStreakActivity
import renrenex.heightincreaseexercise.tallerexercise.fragment.ResultFragment
import unnamed.BaseResultFragment

/**
 * The workout's result page, opened by the player after the last exercise with the workout
 * played ([LWDoActionActivity.EXTRA_WORKOUT_INFO]) and its exercises
 * ([LWDoActionActivity.EXTRA_WORKOUT_VO]). It holds [ResultFragment] with the workout's totals.
 */
class ExerciseResultActivity : AppCompatActivity() {
    private var workoutInfo: WorkoutInfo? = null
    private var workoutVo: WorkoutVo? = null

    /** The workout just done, as the result page logs it. */
    class BackData(private val name: String, private val dayIndex: Int) {
        fun getWorkoutName(): String = name
        fun getDayIndex(): Int = dayIndex
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lw_activity_exercise_result)
        workoutInfo = intent.getSerializableExtra(LWDoActionActivity.EXTRA_WORKOUT_INFO) as? WorkoutInfo
        workoutVo = intent.getSerializableExtra(LWDoActionActivity.EXTRA_WORKOUT_VO) as? WorkoutVo
        if (savedInstanceState == null) {
            val actions = workoutVo?.dataList.orEmpty()
            val seconds = actions.sumOf { if (it.unit == "s") it.time else it.time * SECONDS_PER_REP }
            val calories = calories(seconds)
            // The finished workout goes to the history with the figures shown here.
            val end = System.currentTimeMillis()
            val workoutId = workoutInfo?.workoutId() ?: workoutVo?.workoutId ?: 0L
            WorkoutDao.saveWorkout(this, TdWorkout(0, PlanIds.planOfWorkout(workoutId), seconds * 1000L, 0L,
                end - seconds * 1000L, end, actions.size, actions.size, getBackData().getDayIndex().toLong(),
                actions.size, 0, actions.size, calories, 100.0))
            val fragment = ResultFragment.newInstance()
            fragment.arguments = bundleOf(
                BaseResultFragment.ARG_COUNT to actions.size,
                BaseResultFragment.ARG_SECONDS to seconds,
                BaseResultFragment.ARG_CALORIES to calories
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.result_container, fragment, fragment.getFragmentTag())
                .commit()
        }
    }

    /** Energy burned: MET 5 (calisthenics) x latest recorded body weight (kg, 60 when none) x hours. */
    private fun calories(seconds: Int): Double {
        val weight = ExerciseStats.getLatestWeight(this).takeIf { it > 0 } ?: DEFAULT_WEIGHT_KG
        return MET * weight * seconds / 3600.0
    }

    fun getBackData(): BackData {
        val day = workoutInfo?.dayIndex() ?: workoutVo?.day ?: 0
        val id = workoutInfo?.workoutId() ?: workoutVo?.workoutId ?: 0L
        return BackData(id.toString(), day)
    }

    /** After the result is saved: the first-workout page when this is the only workout recorded, else the day streak page. */
    fun showNext() {
        if (WorkoutDao.getWorkouts(this, false).size <= 1) {
            FirstExcitationActivity.start(this, getBackData().getDayIndex(), null)
        } else {
            DayStreakActivity.start(this, getBackData().getDayIndex(), null)
        }
        finish()
    }

    companion object {
        private const val SECONDS_PER_REP = 3
        private const val MET = 5.0
        private const val DEFAULT_WEIGHT_KG = 60.0
    }
}
