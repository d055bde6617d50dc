package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.data.vo.WorkoutVo
import model.WorkoutInfo

/**
 * The workout player's host. Started with the workout to play (WorkoutInfo) and its loaded
 * exercises (WorkoutVo, or null to load them). The player's pages are the workout job's; this
 * holds the entry point and its extras.
 */
class LWDoActionActivity : AppCompatActivity() {
    var workoutInfo: WorkoutInfo? = null
        private set
    var workoutVo: WorkoutVo? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        workoutInfo = intent.getSerializableExtra(EXTRA_WORKOUT_INFO) as WorkoutInfo?
        workoutVo = intent.getSerializableExtra(EXTRA_WORKOUT_VO) as WorkoutVo?
    }

    companion object {
        const val EXTRA_WORKOUT_INFO = "workout_info"
        const val EXTRA_WORKOUT_VO = "workout_vo"

        @JvmStatic
        fun start(context: Context, workoutInfo: WorkoutInfo, workoutVo: WorkoutVo?) {
            val intent = Intent(context, LWDoActionActivity::class.java)
            intent.putExtra(EXTRA_WORKOUT_INFO, workoutInfo)
            intent.putExtra(EXTRA_WORKOUT_VO, workoutVo)
            context.startActivity(intent)
        }
    }
}
