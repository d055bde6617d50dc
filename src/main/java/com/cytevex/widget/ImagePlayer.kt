/*
 * Plays a sequence of frames in an ImageView. Each frame's image is decoded on a single background
 * thread, and the bitmap is handed to a Handler on the looper of the thread that built the player.
 * setPaused(false) cancels pending work and submits a FrameRunnable. That runnable decodes the
 * frame at currentIndex, posts message 0 with a delay and advances the index. The handler then
 * shows the bitmap and submits the next runnable, so the loop continues until it is paused or
 * stopped. currentIndex is shared by both threads. After stopPlayback the executor is shut down
 * and the handler is null, so this instance cannot resume playing.
 */
package com.cytevex.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.data.vo.ActionFrames
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

class ImagePlayer(context: Context) : BaseActionPlayer(context) {
    @Volatile
    private var currentIndex = 0

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Each submitted runnable maps to its Future, so cancelAll can both flag and interrupt it. A
     * runnable removes itself once it finishes normally.
     */
    private val tasks = ConcurrentHashMap<FrameRunnable, Future<*>>()
    /**
     * FrameHandler applies !! to the looper, so building the player on a thread without a looper
     * throws.
     */
    private var handler: Handler? = FrameHandler(Looper.myLooper())
    private var playing = false
    private var imageView: ImageView? = null
    private var playView: ActionPlayView? = null
    private var actionFrames: ActionFrames = ActionFrames(emptyList())

    override fun attachView(playView: ActionPlayView) {
        this.playView = playView
        imageView = ImageView(context).also {
            playView.addView(it)
        }
        // addView has already assigned default layout params, so these are non-null here. -1
        // equals MATCH_PARENT, so the image fills the play view.
        imageView?.layoutParams?.width = -1
        imageView?.layoutParams?.height = -1
    }

    override fun play() {
        // Restarts from the first stored frame. setFrames already calls setPaused(false), so the
        // next line cancels and reschedules once more.
        setFrames(actionFrames)
        setPaused(false)
    }

    fun stopPlayback(releaseResources: Boolean) {
        Log.v("ImagePlayer", "stop")
        playing = false
        setPaused(true)
        // Dropping queued messages and the handler stops delivery of frames that are already
        // decoded. The runnable checks the handler for null before posting.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        if (!executor.isShutdown) {
            executor.shutdownNow()
        }
        replaceBitmap(null)
        if (releaseResources) {
            imageView?.parent?.let { parent ->
                try {
                    (parent as ViewGroup).removeAllViews()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        cancelAll()
    }

    override fun isPlaying(): Boolean = playing

    override fun pause() {
        setPaused(true)
    }

    override fun setFrames(frames: ActionFrames?) {
        if (frames == null) {
            return
        }
        actionFrames = frames
        // The first frame is shown on the caller's thread. The index then moves to 1, so the first
        // runnable loads frame 1, delayed by frame 0's a() value.
        currentIndex = 0
        try {
            val currentFrame = frames.a(currentIndex)
            val asset = currentFrame.b()
            val bitmap = loadBitmap(asset)
            if (bitmap != null) {
                replaceBitmap(bitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        currentIndex += 1
        setPaused(false)
    }

    private fun scheduleTask() {
        // Once the executor is shut down, no further frames are ever scheduled.
        if (executor.isShutdown) return
        val runnable = FrameRunnable()
        val future = executor.submit(runnable)
        tasks[runnable] = future
    }

    private fun loadBitmap(asset: String): Bitmap? {
        var stream: InputStream? = null
        // This stays empty on success and on other exceptions, yet the finally block logs it in
        // every case.
        var errorMessage = ""
        val bitmap = try {
            stream = openImageStream(context, asset)
            // The image data is decrypted by the wrapping stream while it is decoded.
            BitmapFactory.decodeStream(com.zj.lib.zoe.ActionImageInputStream(stream))
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            errorMessage = "图片解密失败-OOM-" + e.javaClass.toString() + " " + e.message
            null
        } catch (e: IOException) {
            e.printStackTrace()
            errorMessage = "图片解密失败-IO-" + e.javaClass.toString() + " " + e.message
            null
        } catch (e: Exception) {
            // Any other failure is swallowed and yields null.
            null
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            Log.e("ImagePlayer", "loadBitmap: $errorMessage")
        }
        return bitmap
    }

    @Throws(IOException::class)
    fun openImageStream(context: Context, imagePath: String): InputStream {
        return if (BaseActionPlayer.isAssetPath(imagePath)) {
            context.assets.open(BaseActionPlayer.stripAssetPrefix(imagePath))
        } else {
            FileInputStream(imagePath)
        }
    }

    /**
     * The old bitmap is detached from the view before it is recycled, so the view never holds a
     * recycled bitmap.
     */
    private fun replaceBitmap(bitmap: Bitmap?) {
        var recycledOld: Bitmap? = null
        if (imageView?.drawable != null) {
            val oldBitmap = (imageView?.drawable as BitmapDrawable).bitmap
            if (oldBitmap != null && !oldBitmap.isRecycled) {
                recycledOld = oldBitmap
                imageView?.setImageBitmap(null)
            }
        }
        if (isValidBitmap(bitmap)) {
            imageView?.setImageBitmap(bitmap)
        }
        if (recycledOld != null && !recycledOld.isRecycled) {
            recycledOld.recycle()
        }
    }

    private fun isValidBitmap(bitmap: Bitmap?): Boolean = bitmap != null && !bitmap.isRecycled

    private fun cancelAll() {
        tasks.forEach { (task, future) ->
            task.cancel()
            // cancel(true) interrupts a running decode. The active flag also stops an
            // already-running task from posting its frame.
            future.cancel(true)
        }
        tasks.clear()
    }

    override fun destroy() {
        stopPlayback(true)
    }

    private inner class FrameHandler(looper: Looper?) : Handler(looper!!) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    val bitmap = msg.obj as Bitmap
                    replaceBitmap(bitmap)
                    scheduleTask()
                }
                else -> super.handleMessage(msg)
            }
        }
    }

    private inner class FrameRunnable : Runnable {
        private val active = AtomicBoolean(true)

        fun cancel() {
            active.set(false)
        }

        override fun run() {
            if (active.get()) {
                if (currentIndex >= actionFrames.h()) {
                    currentIndex = 0
                }
                // When h() is 1 or less, the runnable only removes itself. No message is posted,
                // so the chain ends after the frame already shown.
                if (actionFrames.h() > 1) {
                    val frame = actionFrames.a(currentIndex)
                    val asset = frame.b()
                    // If decoding fails, nothing is posted and the task stays in tasks, so the
                    // chain halts until setPaused(false) starts a new one.
                    val bitmap = loadBitmap(asset) ?: return
                    val message = Message.obtain()
                    message.what = 0
                    message.obj = bitmap
                    // Drops any earlier frame still waiting, so only the newest decoded bitmap is
                    // delivered.
                    handler?.removeMessages(0)
                    val target = handler
                    if (target != null && active.get()) {
                        // The next frame is shown after the duration of the frame before it.
                        val previousIndex = when (currentIndex) {
                            // Example: when currentIndex is 0, the index wraps and previousIndex
                            // becomes h()-1. When currentIndex is 3, previousIndex is 2.
                            0 -> actionFrames.h()
                            else -> currentIndex
                        } - 1
                        val prevFrame = actionFrames.a(previousIndex)
                        target.sendMessageDelayed(message, prevFrame.a().toLong())
                    }
                    currentIndex += 1
                }
                tasks.remove(this)
            }
        }
    }

    fun setPaused(paused: Boolean) {
        Log.v("ImagePlayer", "setPaused=$paused")
        // Pending frames and tasks are always cleared first. Unpausing then starts one fresh
        // chain, so two chains never run together.
        handler?.removeMessages(0)
        cancelAll()
        if (!paused) {
            playing = true
            scheduleTask()
        } else {
            playing = false
        }
    }
}
