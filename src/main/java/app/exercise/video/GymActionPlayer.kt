/*
 * Plays gym clips by selecting type-3 frames and checking readiness through LiveActionCache.
 */
package app.exercise.video

import android.content.Context
import androidx.lifecycle.data.vo.ActionFrames

open class GymActionPlayer(context: Context) : ActionVideoPlayer(context) {
    override fun resolveActionFrames(actionFrames: ActionFrames): ActionFrames? {
        // Non-type-3 frames fall back to the map's type-3 entry; if it is absent, playFrames
        // stops.
        return if (actionFrames.type == 3) actionFrames else actionFrames.downloadedActionFramesMap.get(3)
    }

    override fun canPlayFrames(context: Context, actionFrames: ActionFrames, isMan: Boolean): Boolean {
        return LiveActionCache.isVideoReady(context, actionFrames, isMan)
    }
}
