package unnamed

import android.content.Context
import androidx.lifecycle.data.vo.ActionFrames
import com.obrobex.userdefineplan.utils.WorkoutFrameMapper

/** An exercise's animation frames, as the plan pages load them. */
object ActionFramesLoader {
    @JvmStatic
    fun getFrames(context: Context, actionId: Int): ActionFrames? = WorkoutFrameMapper.getActionFrames(context, actionId)
}
