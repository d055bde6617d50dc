/*
 * Plays an exercise action as a looping video inside an ActionPlayView, with cover and frame views
 * shown while the video loads. attachView inflates the player layout and keeps references to its
 * child views; until it runs, every view field is null and each later call quietly does nothing.
 * play narrows the frames to a type-3 set, and showVideoWhenReady checks that the video is cached
 * and registers player listeners. loadVideoAsync then resolves the file on a worker thread and,
 * back on the main thread, sets the path, sizes the views and runs the completion callback that
 * starts playback. The covers stay visible until the player reports that rendering has started.
 */
package renrenex.heightincreaseexercise.tallerexercise.views

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.actionplayview.ActionPlayView
import androidx.appcompat.widget.videoplayer.TextureVideoView
import androidx.lifecycle.data.vo.ActionFrames
import app.resources4.ActionPlayerBase
import app.ads.ids.AdForceShowPolicy
import app.resource2.ResourceIds
import app.resource2.ResourceIds2
import app.resource2.StringDecoder
import threading.createThread
import app.ui2.AsyncUtils
import app.exercise.video.ActionVideoPlayer
import app.exercise.video.ActionVideoPlayer.DecodeCompleteListener
import app.exercise.video.DefaultHolder
import app.exercise.video.LiveActionCache
import app.exercise.video.VideoDecoder
import java.io.File

class ActionVideoPlayerView(context: Context) : ActionPlayerBase(context) {

    /**
     * Only stored by setSpeed; it is applied at the next start in startVideoWithCallback, and only
     * when ActionVideoPlayer.isEnabled, so it never changes a video that is already playing.
     */
    private var speed: Float = 1.0f
    private var playView: ActionPlayView? = null
    private var videoView: TextureVideoView? = null
    private var coverImage: ImageView? = null
    private var videoContainer: View? = null
    private val logTag = StringDecoder.decode("", "")

    private var placeholderView: View? = null
    private var overlayView: View? = null
    private var frameView: View? = null
    private var bitmap: Bitmap? = null
    /**
     * Chooses the sizing rule in computeVideoWidth and computeVideoHeight, and whether
     * updateVideoLayout hides the placeholder or the overlay.
     */
    private var portrait: Boolean = true

    /**
     * Downloaded frames may have a ready video file in the same folder as the man's or woman's
     * path. It is used only if it exists and is non-empty; in every other case the file comes from
     * VideoDecoder.decodeVideo.
     */
    private fun resolveVideoFile(context: Context, frames: ActionFrames, isMan: Boolean): File =
        if (frames.isFromDownload()) {
            val filePath = if (isMan) frames.manPath else frames.womanPath
            val candidate = File(File(filePath).parentFile, StringDecoder.decode("", ""))
            if (candidate.exists() && candidate.length() > 0) candidate else VideoDecoder.decodeVideo(context, frames, isMan)
        } else {
            VideoDecoder.decodeVideo(context, frames, isMan)
        }

    private fun loadVideoAsync(frames: ActionFrames, listener: DecodeCompleteListener?) {
        // Resolving or decoding the file runs on a worker thread so the caller is not held up.
        // Everything that touches views is posted back to the main looper, because Android views
        // may only be changed on the UI thread.
        createThread {
            val start = System.currentTimeMillis()
            val file = resolveVideoFile(context, frames, frames.isMan)
            val path = Uri.fromFile(file).toString()
            // Logging throughout this class is skipped whenever
            // AdForceShowPolicy.isForceShowAlways() returns true.
            if (!AdForceShowPolicy.isForceShowAlways()) {
                Log.i(logTag, "setExerciseId: videocost = " + (System.currentTimeMillis() - start) + ", filePath = " + path)
            }
            Handler(Looper.getMainLooper()).post {
                videoView?.setVideoPath(path)
                updateVideoLayout()
                // If any view update here throws, the exception is printed and the listener is not
                // called, so playback never starts.
                try {
                    coverImage?.visibility = View.GONE
                    videoContainer?.visibility = View.VISIBLE
                    videoContainer?.alpha = 1f
                    if (listener != null) {
                        if (!AdForceShowPolicy.isForceShowAlways()) {
                            Log.i(logTag, StringDecoder.decode("", ""))
                        }
                        listener.onDecodeComplete()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Type-3 frames are used as they are; any other type is swapped for its downloaded type-3
     * entry. If that entry is null, playActionFrames returns without playing.
     */
    private fun pickDisplayFrames(frames: ActionFrames): ActionFrames? =
        if (frames.type != 3)
            frames.downloadedActionFramesMap.get(3)
        else
            frames

    private fun getLayoutId(): Int = ResourceIds2.videoPlayerLayout

    private fun hasVideoFile(context: Context, frames: ActionFrames, isMan: Boolean): Boolean =
        LiveActionCache.isVideoReady(context, frames, isMan)

    // Video frames have a 704x504 aspect ratio
    private fun computeVideoHeight(view: ActionPlayView): Int =
        if (portrait) view.width * 504 / 704 else view.height

    /**
     * Keeps the 704x504 ratio. In portrait a 1080-pixel-wide view gives 1080 by 1080*504/704 = 773
     * after integer division. In landscape a 600-pixel-high view gives 600*704/504 = 838 by 600.
     */
    private fun computeVideoWidth(view: ActionPlayView): Int =
        if (portrait) view.width else view.height * 704 / 504

    /**
     * Posting to the play view queues this work on the UI thread. If the video view is already
     * playing, nothing happens and the listener is never called. If the video is not cached, only
     * the frame view and container are shown and no loading starts.
     */
    private fun showVideoWhenReady(frames: ActionFrames, listener: DecodeCompleteListener?) {
        playView?.post {
            try {
                if (!hasVideoFile(context, frames, frames.isMan)) {
                    if (!AdForceShowPolicy.isForceShowAlways()) {
                        Log.e(logTag, "setExerciseId: miss video_" + frames.actionId)
                    }
                    frameView?.let {
                        it.visibility = View.VISIBLE
                        it.alpha = 1f
                    }
                    videoContainer?.let {
                        it.visibility = View.VISIBLE
                        it.alpha = 1f
                    }
                } else {
                    if (videoView == null || !videoView!!.isPlaying) {
                        coverImage?.let {
                            it.visibility = View.VISIBLE
                            it.alpha = 1f
                        }
                        videoContainer?.let {
                            it.visibility = View.VISIBLE
                            it.alpha = 1f
                        }
                        videoView?.requestFocus()
                        // Looping is set once the player is prepared, so the action repeats until
                        // it is paused or released.
                        videoView?.setOnPreparedListener { mp ->
                            mp.isLooping = true
                            if (!AdForceShowPolicy.isForceShowAlways()) {
                                Log.i(logTag, StringDecoder.decode("", ""))
                            }
                        }
                        // On extra code -5001 the whole setup runs again with the same frames and
                        // listener. The listeners are replaced and the file is reloaded, because
                        // the view is not playing at that point.
                        videoView?.setOnErrorListener { _, _, extra ->
                            if (!AdForceShowPolicy.isForceShowAlways()) {
                                Log.e(logTag, "MediaPlayer play error: " + extra)
                            }
                            // Reset and retry on this error code
                            if (extra == -5001) {
                                DefaultHolder.getDefaultFrames()
                                showVideoWhenReady(frames, listener)
                            }
                            false
                        }
                        // Code 3 is MediaPlayer's rendering-start signal. The covers are hidden 10
                        // ms later, and returning true marks the event as handled.
                        videoView?.setOnInfoListener { _, what, _ ->
                            if (!AdForceShowPolicy.isForceShowAlways()) {
                                Log.i(logTag, "MediaPlayer.OnInfoListener: " + what)
                            }
                            // Video rendering has started; hide the cover views
                            if (what == 3) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    videoContainer?.visibility = View.GONE
                                    coverImage?.visibility = View.GONE
                                    frameView?.visibility = View.GONE
                                }, 10)
                                true
                            } else {
                                false
                            }
                        }
                        loadVideoAsync(frames, listener)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The video starts only if it is not already playing. With pauseAfterStart, start is followed
     * at once by pause, which leaves the player loaded but stopped.
     */
    private fun startVideoWithCallback(frames: ActionFrames, pauseAfterStart: Boolean) {
        showVideoWhenReady(frames, object : DecodeCompleteListener {
            override fun onDecodeComplete() {
                if (videoView != null && !videoView!!.isPlaying) {
                    if (!AdForceShowPolicy.isForceShowAlways()) {
                        Log.i(logTag, StringDecoder.decode("", ""))
                    }
                    if (ActionVideoPlayer.isEnabled) {
                        videoView?.setSpeed(speed)
                    }
                    videoView?.start()
                    if (pauseAfterStart) {
                        videoView?.pause()
                    }
                }
            }
        })
    }

    fun hidePlaceholder() {
        placeholderView?.visibility = View.GONE
    }

    fun hideOverlay() {
        overlayView?.visibility = View.GONE
    }

    /**
     * A null frames argument, or frames with no type-3 set, ends the call without touching any
     * view.
     */
    fun playActionFrames(frames: ActionFrames?, pauseAfterStart: Boolean) {
        if (frames == null) return
        val display = pickDisplayFrames(frames) ?: return
        startVideoWithCallback(display, pauseAfterStart)
    }

    /**
     * The video, container and cover get the same computed size. The size comes from the play
     * view's measured width and height, so called before layout it gives zeros.
     */
    fun updateVideoLayout() {
        val parent = playView
        if (parent != null) {
            val newW = computeVideoWidth(parent)
            val newH = computeVideoHeight(parent)
            videoView?.let { it.layoutParams = it.layoutParams.apply { width = newW; height = newH } }
            videoContainer?.let { it.layoutParams = it.layoutParams.apply { width = newW; height = newH } }
            coverImage?.let { it.layoutParams = it.layoutParams.apply { width = newW; height = newH } }
        }
        if (portrait) hidePlaceholder() else hideOverlay()
    }

    /**
     * Resets the views to their loading state: container visible, cover opaque, frame view hidden.
     * The player is stopped only if it is playing, and any throwable from that is logged instead
     * of passed on. The bitmap is recycled only once, and the image view's reference is cleared so
     * it never draws a recycled bitmap.
     */
    override fun releaseResources() {
        videoContainer?.let {
            it.visibility = View.VISIBLE
            it.alpha = 1f
        }
        frameView?.visibility = View.GONE
        coverImage?.alpha = 1f
        try {
            videoView?.let {
                if (it.isPlaying) it.H()
            }
        } catch (e: Throwable) {
            Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), e)
        }
        bitmap?.takeIf { !it.isRecycled }?.let {
            it.recycle()
            bitmap = null
            coverImage?.setImageBitmap(null)
        }
    }

    override fun setSpeed(speed: Float) { this.speed = speed }

    /**
     * Returns 0 when no video view is attached.
     */
    override fun getCurrentPosition(): Int = videoView?.currentPosition ?: 0

    /**
     * Reads the duration from the current URI's file metadata rather than from the player. Missing
     * metadata or any exception gives 0, and the retriever is released in every case.
     */
    override fun getDurationMs(): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoView?.getUri()?.path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        } finally {
            retriever.release()
        }
    }

    override fun attachView(actionPlayView: ActionPlayView) {
        playView = actionPlayView
        // Inflating with a null parent means the added container takes the default layout params
        // of the play view. Each call inflates a new layout and points all view fields at its
        // children.
        val container = LayoutInflater.from(context).inflate(getLayoutId(), null)
        videoView = container.findViewById(ResourceIds.video_view)
        coverImage = container.findViewById(ResourceIds.cover_image)
        frameView = container.findViewById(ResourceIds.frame_view)
        videoContainer = container.findViewById(ResourceIds.video_container)
        placeholderView = container.findViewById(ResourceIds.placeholder_view)
        overlayView = container.findViewById(ResourceIds.overlay_view)
        playView?.addView(container)
    }

    override fun isVideoPlaying(): Boolean = videoView?.isPlaying ?: false

    override fun pauseVideo() {
        // Pause is skipped when nothing is playing, and resume below only starts a video that is
        // stopped, so repeated calls have no further effect.
        if (videoView?.isPlaying == true) videoView?.pause()
    }

    override fun play(frames: ActionFrames?) {
        // Plain play always keeps the video running after it starts.
        playActionFrames(frames, false)
    }

    override fun resumeVideo() {
        videoView?.takeIf { !it.isPlaying }?.start()
    }
}
