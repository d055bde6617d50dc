/*
 * Plays an exercise video in a VideoView placed inside a caller's container. show builds and
 * starts the view and routes its prepare, completion and error events to the Callback. refresh
 * pauses it, and release or close stops playback and detaches it. The view is held between calls
 * until release drops it.
 */
package videodialog

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.VideoView

/** How the exercise video plays: looped, filling its container. */
class InfoDialogOptions(val context: Context) {
    val looping: Boolean = true
}

/** The exercise's video page: plays [videoUrl] of exercise [exerciseId] inside the page's container. */
class InfoDialog(
    private val activity: Activity,
    private val exerciseId: Int,
    private val videoUrl: String?,
    private val tag: String
) {
    interface Callback {
        fun onError(message: String)

        fun onStateChanged(state: Int)

        fun onComplete()
    }

    private var videoView: VideoView? = null

    fun show(container: ViewGroup, options: InfoDialogOptions, callback: Callback) {
        val url = videoUrl
        // A null or empty URL reports an error and adds no view.
        if (url.isNullOrEmpty()) {
            callback.onError("$tag: no video for exercise $exerciseId")
            return
        }
        val view = VideoView(activity)
        container.removeAllViews()
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.setOnPreparedListener { player ->
            player.isLooping = options.looping
            callback.onStateChanged(STATE_PLAYING)
        }
        view.setOnCompletionListener { callback.onComplete() }
        view.setOnErrorListener { _, what, extra ->
            callback.onError("$tag: video error $what/$extra")
            // Returning true marks the error as handled, so the completion listener is not called
            // after it.
            true
        }
        view.setVideoURI(Uri.parse(url))
        // start may be called before preparation; VideoView begins playing once the video is
        // prepared.
        view.start()
        videoView = view
    }

    /** Back on the animation page: the video pauses. */
    fun refresh() {
        videoView?.pause()
    }

    fun release() {
        videoView?.let {
            it.stopPlayback()
            (it.parent as? ViewGroup)?.removeView(it)
        }
        videoView = null
    }

    fun close() = release()

    companion object {
        const val STATE_PLAYING = 1
    }
}
