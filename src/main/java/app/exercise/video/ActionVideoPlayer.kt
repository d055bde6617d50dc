/*
 * Plays an exercise clip inside an ActionPlayView. Subclasses decide which frames to play and
 * whether the file is ready; this class inflates the views, decodes a preview frame and drives a
 * looping TextureVideoView. A request flows play → playFrames → startPlayer → postPlayback, which
 * queues startVideoPlayback on the UI thread. That method sizes the views and registers listeners,
 * then fetches the file and an optional first frame on a worker thread. Back on the main thread it
 * shows the frame, sets the video path and fires the DecodeCompleteListener that starts playback.
 * createView must run first: every view field is null until then, and each step skips null views.
 */
package app.exercise.video

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.cytevex.widget.ActionPlayView
import androidx.appcompat.widget.videoplayer.TextureVideoView
import androidx.lifecycle.data.vo.ActionFrames
import app.resources4.ActionPlayerBase
import config.AppConstants
import java.io.File
import java.io.IOException

abstract class ActionVideoPlayer(context: Context) : ActionPlayerBase(context) {
    private var playView: ActionPlayView? = null
    private var videoView: TextureVideoView? = null
    private var frameView: ImageView? = null
    private var placeholderView: ImageView? = null
    private var maskView: View? = null
    /**
     * Written on the worker thread in startVideoPlayback, read on the main thread by showFrame,
     * and recycled by reset.
     */
    private var frameBitmap: Bitmap? = null
    /**
     * Held until the next start; 1.0f is normal rate.
     */
    private var speed = 1.0f

    /**
     * Returning null makes playFrames drop the request with no visible change.
     */
    abstract fun resolveActionFrames(actionFrames: ActionFrames): ActionFrames?
    abstract fun canPlayFrames(context: Context, actionFrames: ActionFrames, isMan: Boolean): Boolean

    /**
     * Inflating with a null root drops the layout root's own layout params. The ids looked up must
     * exist in layoutId.
     */
    override fun createView(actionPlayView: ActionPlayView) {
        playView = actionPlayView
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        videoView = view.findViewById(ViewIds.videoView)
        frameView = view.findViewById(ViewIds.frameView)
        placeholderView = view.findViewById(ViewIds.placeholderView)
        coverView = view.findViewById(ViewIds.coverView)
        maskView = view.findViewById(ViewIds.maskView)
        playView?.addView(view)
    }

    /**
     * The video, placeholder, mask and frame views share one centered LayoutParams object, so they
     * stay stacked at the same size; the cover view keeps its own. Does nothing before createView.
     */
    open fun updateLayoutParams() {
        playView?.let { playView ->
            val width = computeWidth(playView)
            val height = measureHeight(playView)
            val layoutParams = FrameLayout.LayoutParams(width, height)
            layoutParams.gravity = Gravity.CENTER
            videoView?.layoutParams = layoutParams
            placeholderView?.layoutParams = layoutParams
            maskView?.layoutParams = layoutParams
            frameView?.layoutParams = layoutParams
        }
    }

    override fun play(frames: ActionFrames?) {
        // A false flag lets the clip keep playing once started, instead of pausing right away.
        playFrames(frames, false)
    }

    /**
     * Puts back the covered state: opaque mask, hidden cover, opaque frame view. The bitmap and
     * image are cleared only if the bitmap was not already recycled.
     */
    override fun reset() {
        maskView?.visibility = View.VISIBLE
        maskView?.alpha = 1.0f
        coverView?.visibility = View.GONE
        frameView?.alpha = 1.0f
        videoView?.let {
            if (it.isPlaying) {
                it.H()
            }
        }
        frameBitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
                frameBitmap = null
                frameView?.setImageBitmap(null)
            }
        }
    }

    /**
     * The speed reaches the video only at the next onDecodeComplete; a clip already playing keeps
     * its rate. isEnabled lives in the companion object, so one call turns speed handling on for
     * every instance.
     */
    override fun setSpeed(speed: Float) {
        this.speed = speed
        isEnabled = true
    }

    open fun playFrames(actionFrames: ActionFrames?, isMan: Boolean) {
        // Null frames, or frames the subclass cannot resolve, end the call with nothing shown.
        val frames = actionFrames ?: return
        val resolved = resolveActionFrames(frames) ?: return
        startPlayer(resolved, isMan)
    }

    fun startPlayer(actionFrames: ActionFrames, isMan: Boolean) {
        postPlayback(actionFrames, object : DecodeCompleteListener {
            override fun onDecodeComplete() {
                // Runs on the main thread after setVideoPath. An already playing video is left
                // untouched, so a repeat request neither restarts it nor changes its speed. A true
                // isMan starts and then pauses at once.
                if (videoView != null && !videoView!!.isPlaying) {
                    Log.e("--video--", "-videoView.start-")
                    videoView?.start()
                    if (isMan) {
                        videoView?.pause()
                    }
                    if (isEnabled) {
                        videoView?.setSpeed(speed)
                    }
                }
            }
        })
    }

    /**
     * The runnable goes onto the play view's queue, so startVideoPlayback runs on the UI thread.
     * Before createView, playView is null and the request is dropped.
     */
    fun postPlayback(actionFrames: ActionFrames, listener: DecodeCompleteListener?) {
        val playView = playView
        playView?.post { startVideoPlayback(actionFrames, listener) }
    }

    private fun startVideoPlayback(actionFrames: ActionFrames, listener: DecodeCompleteListener?) {
        updateLayoutParams()
        try {
            // If the file is not ready, the cover and an opaque mask are shown and nothing else is
            // set up.
            if (!canPlayFrames(context, actionFrames, actionFrames.isMan)) {
                Log.e("--video--", "missvideo_" + actionFrames.actionId)
                coverView?.visibility = View.VISIBLE
                coverView?.alpha = 1.0f
                maskView?.visibility = View.VISIBLE
                maskView?.alpha = 1.0f
                return
            }
            if (videoView != null && videoView!!.isPlaying) {
                return
            }
            // Frame and mask start opaque, so no video shows until rendering begins.
            frameView?.visibility = View.VISIBLE
            frameView?.alpha = 1.0f
            maskView?.visibility = View.VISIBLE
            maskView?.alpha = 1.0f
            videoView?.requestFocus()
            // The info and error listeners are registered only once the player reports prepared.
            videoView?.setOnPreparedListener { mediaPlayer ->
                mediaPlayer.isLooping = true
                videoView?.setOnInfoListener { _, what, _ ->
                    Log.e("--video--", "-MEDIA_INFO_VIDEO_RENDERING_START-")
                    // 3 is MEDIA_INFO_VIDEO_RENDERING_START: the first video frame is on screen
                    if (what != 3) {
                        return@setOnInfoListener false
                    }
                    // With a visible placeholder, only the cover fades, over 200 ms. Otherwise all
                    // four layers are hidden 100 ms after the first frame renders.
                    val placeholderView = this.placeholderView
                    if (placeholderView != null && placeholderView.visibility == View.VISIBLE) {
                        coverView?.animate()?.alpha(0.0f)?.setDuration(200)?.start()
                    } else {
                        val looper = Looper.myLooper()
                        if (looper != null) {
                            Handler(looper).postDelayed({
                                maskView?.visibility = View.GONE
                                frameView?.visibility = View.GONE
                                this.placeholderView?.visibility = View.GONE
                                coverView?.visibility = View.GONE
                            }, 100)
                        }
                    }
                    true
                }
                videoView?.setOnErrorListener { _, _, extra ->
                    // On this error code the playback is set up again for the same frames
                    if (extra == -5001) {
                        DefaultHolder.getDefaultFrames()
                        postPlayback(actionFrames, listener)
                    }
                    false
                }
            }
            // Runs file lookup and frame extraction off the main thread. The outer try covers the
            // setup only, not this thread's body.
            Thread {
                val isNeedDecodeFrame = shouldDecodeFrame(context)
                val decodeVideo = getVideoFile(context, actionFrames, actionFrames.isMan)
                val start = System.currentTimeMillis()
                val videoFilePath = decodeVideo.absolutePath
                // Null when extraction is skipped or fails; the default showFrame then leaves the
                // frame view as it was.
                frameBitmap = extractFrame(isNeedDecodeFrame, videoFilePath)
                Log.e("--videocost--", "" + (System.currentTimeMillis() - start) + "----")
                Handler(Looper.getMainLooper()).post {
                    try {
                        val placeholderView = this.placeholderView
                        // Without a visible placeholder, the decoded frame replaces the mask. With
                        // one, the frame view hides and the mask stays opaque.
                        if (placeholderView == null || placeholderView.visibility != View.VISIBLE) {
                            val bitmap = frameBitmap
                            showFrame(isNeedDecodeFrame, bitmap, frameView, videoFilePath)
                            maskView?.visibility = View.GONE
                        } else {
                            frameView?.visibility = View.GONE
                            maskView?.visibility = View.VISIBLE
                            maskView?.alpha = 1.0f
                        }
                        // The path is set before the listener fires, so startPlayer's start call
                        // has a source.
                        if (shouldSetVideoPath()) {
                            videoView?.setVideoPath(videoFilePath)
                        }
                        if (listener != null) {
                            Log.e("--video--", "-decodeCompleteListener.complete-")
                            listener.onDecodeComplete()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shouldDecodeFrame(context: Context?): Boolean {
        // Depends only on AppConstants.getStatus(): any status other than 2 gives true. The
        // context is not read.
        return AppConstants.getStatus() != 2
    }

    open fun extractFrame(isNeedDecodeFrame: Boolean, videoFilePath: String): Bitmap? {
        // A true flag returns null at once, so a frame is extracted only when shouldDecodeFrame
        // gave false. API 28 and up take frame index 0; older versions take the sync frame nearest
        // 1 microsecond. The retriever is always released, and any exception yields null.
        if (isNeedDecodeFrame) {
            return null
        }
        return try {
            MediaMetadataRetriever().run {
                try {
                    setDataSource(videoFilePath)
                    if (Build.VERSION.SDK_INT >= 28) {
                        getFrameAtIndex(0)
                    } else {
                        getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    }
                } finally {
                    release()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    open fun shouldSetVideoPath(): Boolean {
        return true
    }

    open fun showFrame(isNeedDecodeFrame: Boolean, frameBitmap: Bitmap?, frameView: ImageView?, videoFilePath: String) {
        if (frameBitmap != null && !frameBitmap.isRecycled) {
            frameView?.setImageBitmap(frameBitmap)
            frameView?.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the duration in milliseconds from the file behind the video view's URI path. A missing
     * URI, missing metadata or any failure gives 0 rather than throwing.
     */
    override val duration: Long
        @Throws(IOException::class)
        get() {
            var duration = 0L
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(videoView?.getUri()?.path)
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                retriever.release()
            }
            return duration
        }

    open val layoutId: Int
        get() = LayoutIds.videoPlayer

    override fun getCurrentPosition(): Int =
        videoView?.currentPosition ?: 0

    /**
     * Called from the worker thread, so VideoDecoder.decodeVideo runs off the main thread.
     */
    fun getVideoFile(context: Context, actionFrames: ActionFrames, isMan: Boolean): File {
        return VideoDecoder.decodeVideo(context, actionFrames, isMan)
    }

    override fun isPlaying(): Boolean =
        videoView?.isPlaying == true

    override fun pause() {
        // pause and resume check state first, so pausing a paused video or resuming a playing one
        // does nothing.
        if (videoView != null && videoView!!.isPlaying) {
            videoView?.pause()
        }
    }

    override fun resume() {
        if (videoView != null && !videoView!!.isPlaying) {
            videoView?.start()
        }
    }

    /**
     * computeWidth reads playView.height directly, so overriding only this method changes the
     * height but not the width.
     */
    open fun measureHeight(playView: ActionPlayView): Int {
        return playView.height
    }

    // Width follows the 1624:750 aspect ratio of the videos
    open fun computeWidth(playView: ActionPlayView): Int {
        // Multiplies before dividing, and the division truncates: height 1080 gives 1080 * 1624 /
        // 750 = 2338.
        return playView.height * 1624 / 750
    }

    /**
     * Fires once per playback setup, on the main thread, after the frame is shown and the path is
     * set.
     */
    interface DecodeCompleteListener {
        fun onDecodeComplete()
    }

    companion object {
        /**
         * Only ActionVideoPlayer can write this flag: setSpeed turns it on. It decides whether
         * startPlayer applies the stored speed.
         */
        var isEnabled = false
            private set
    }
}
