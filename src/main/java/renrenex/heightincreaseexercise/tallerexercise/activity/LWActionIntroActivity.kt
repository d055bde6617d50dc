package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable

/**
 * The day's intro before a workout starts. Callers pass the workout to open (a WorkoutInfo,
 * WorkoutVo, ExerciseResult or WorkoutPlan) and whether it is the next day of the plan.
 * The intro's own page is the workout job's; this holds the entry point and its extras.
 */
class LWActionIntroActivity : AppCompatActivity() {
    var workout: Serializable? = null
        private set
    var nextDay = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        workout = intent.getSerializableExtra(EXTRA_WORKOUT)
        nextDay = intent.getBooleanExtra(EXTRA_NEXT_DAY, false)
    }

    companion object {
        const val EXTRA_WORKOUT = "workout"
        const val EXTRA_NEXT_DAY = "next_day"

        @JvmStatic
        fun start(context: Context, workout: Serializable?, nextDay: Boolean) {
            val intent = Intent(context, LWActionIntroActivity::class.java)
            intent.putExtra(EXTRA_WORKOUT, workout)
            intent.putExtra(EXTRA_NEXT_DAY, nextDay)
            context.startActivity(intent)
        }
    }
}
