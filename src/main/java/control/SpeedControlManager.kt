package control

import android.app.Activity
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.LifecycleOwner
import analytics.EventLogger
import renrenex.heightincreaseexercise.tallerexercise.R
import util.WorkoutPrefs

/** The speed choice (slow, normal, fast) in [root]; the workout player reads it from [WorkoutPrefs]. */
class SpeedControlManager(
    private val activity: Activity,
    private val owner: LifecycleOwner,
    root: View
) {
    private val group: RadioGroup = root.findViewById(R.id.speed_group)
    private val buttonIds = intArrayOf(R.id.speed_slow, R.id.speed_normal, R.id.speed_fast)
    private var sourceTag = ""

    init {
        group.check(buttonIds[WorkoutPrefs.getSpeed().coerceIn(0, buttonIds.size - 1)])
        group.setOnCheckedChangeListener { _, checkedId ->
            val speed = buttonIds.indexOf(checkedId)
            if (speed >= 0) {
                WorkoutPrefs.setSpeed(speed)
                EventLogger.log(sourceTag, speed.toString())
            }
        }
    }

    fun setSourceTag(tag: String) {
        sourceTag = tag
    }
}
