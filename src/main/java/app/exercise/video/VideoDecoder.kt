package app.exercise.video

import android.content.Context
import androidx.lifecycle.data.vo.ActionFrames
import com.cytevex.widget.BaseActionPlayer
import java.io.File

/** Finds the video file of an action's live-action frames for the chosen gender. */
object VideoDecoder {
    /**
     * A downloaded video is read where it was stored. A video shipped in the assets is copied once
     * into the live-action cache, since the video view plays files only.
     */
    @JvmStatic
    fun decodeVideo(context: Context, actionFrames: ActionFrames, isMan: Boolean): File {
        val path = if (isMan) actionFrames.manPath else actionFrames.womanPath
        if (!BaseActionPlayer.isAssetPath(path)) {
            return File(path)
        }
        val target = LiveActionCache.getVideoFile(context, actionFrames.actionId.toString(), isMan)
        if (target.length() == 0L) {
            val partial = File(target.path + ".part")
            context.assets.open(BaseActionPlayer.stripAssetPrefix(path)).use { input ->
                partial.outputStream().use { input.copyTo(it) }
            }
            partial.renameTo(target)
        }
        return target
    }
}
