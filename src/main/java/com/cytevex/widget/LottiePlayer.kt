/*
 * Plays a Lottie animation inside an ActionPlayView, choosing the animation file from an
 * ActionFrames value. bindView adds a mask image and a looping animation view to the container.
 * setActionFrames then posts a FramesUpdater, which cancels playback, tags the view with the
 * frames key and resolves the animation path, either from a shared cache or on a new background
 * thread. Results come back through ActionPathListener, which plays only if the key still matches
 * the latest frames, and which goes through the player's handler before touching the view. The
 * helper objects hold the player weakly, so queued work does nothing once the player has been
 * collected.
 */
package com.cytevex.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import com.cytevex.widget.lottieplayer.R
import com.zj.lib.zoe.ZoeUtils
import androidx.lifecycle.data.vo.ActionFrames

import java.lang.ref.WeakReference

/**
 * Plays lottie animation
 */
class LottiePlayer(context: Context) : BaseActionPlayer(context) {
    /**
     * Created on first access by any member, not when the player is constructed.
     */
    private val lottieView by lazy {
        LottieAnimationView(context)
    }
    private var container: ActionPlayView? = null
    private var listener: PathLoadListener? = null
    /**
     * Holds the latest frames; ActionPathListener compares each loaded key with the key of this
     * value to discard results for older frames.
     */
    private var actionFrames = ActionFrames(emptyList())
    /**
     * Written by loader threads as well as the main thread, so it holds whichever load finished
     * last; it is cleared when a stale load is rejected.
     */
    private var currentPath: String? = null
    /**
     * A no-arg Handler binds to the looper of the thread that constructs the player, so the player
     * has to be built on a looper thread such as the UI thread.
     */
    private val handler = Handler()

    override fun bindView(actionPlayView: ActionPlayView) {
        container = actionPlayView
        //v21/22/23
        when (Build.VERSION.SDK_INT) {
            // API levels 21 to 23 render in software; later levels keep the view's default render
            // mode.
            21, 22, 23 -> {
                lottieView().setRenderMode(RenderMode.SOFTWARE)
            }
        }

        // add a mask view
        val maskView = ImageView(context).apply {
            setImageResource(R.drawable.lottie_player_img_mask)
        }
        // The mask is added first, so the animation view, added after it, draws on top of it.
        container?.addView(maskView)
        container?.addView(lottieView())
        lottieView().repeatCount = ValueAnimator.INFINITE
        // addView without params gives both views the container's default layout params, which are
        // then widened in place to fill the container.
        lottieView().layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        maskView.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // set action path
        listener = ActionPathListener(this)

    }

    override fun setActionFrames(frames: ActionFrames?) {
        // Null frames are ignored, and the previous frames are kept.
        frames ?: return
        actionFrames = frames
        // If bindView has not run, container is null and nothing is posted, but the frames are
        // still stored for the key check.
        container?.post(FramesUpdater(this, frames))
    }


    /**
     * Resolves the animation path for frames. A cache hit notifies the listener at once on the
     * calling thread; a miss starts a PathLoader thread. A null manager stops before any lookup or
     * load.
     */
    private fun loadPath(manager: AssetManager?, frames: ActionFrames) {
        val key = buildFramesKey(frames)
        manager ?: return
        try {
            currentPath = pathCache[key]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A null or empty cached value counts as a miss.
        if (!currentPath.isNullOrEmpty()) {
            listener?.onPathLoaded(key, currentPath!!)
            return
        }
        // A new thread is started for each miss, so loads for different frames can finish in any
        // order; ActionPathListener sorts this out by comparing keys.
        Thread(PathLoader(this, key, manager)).start()
    }

    /**
     * Check if animator is animating
     */
    override fun isPlaying() = lottieView().isAnimating

    /**
     * Pause action playback
     */
    override fun pause() {
        if (lottieView().isAnimating) lottieView().pauseAnimation()
    }

    /**
     * Resume action playback
     */
    override fun resume() {
        if (!lottieView().isAnimating) lottieView().resumeAnimation()
    }

    /**
     * Release resources
     */
    override fun release() {
        // Removing the listeners and nulling listener means an in-flight PathLoader finds no
        // listener and cannot start playback after release.
        try {
            lottieView().removeAllLottieOnCompositionLoadedListener()
            lottieView().removeAllAnimatorListeners()
            lottieView().removeAllUpdateListeners()
            listener = null
            container?.removeAllViews()
            // After its children are cleared, the container itself is detached from its parent.
            if (container?.parent is ViewGroup) {
                val parent = container?.parent as ViewGroup
                parent.removeView(container)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Load action path of frames by a async thread
     */
    private class PathLoader(player: LottiePlayer, var frames: String, var manager: AssetManager) :
        Runnable {
        /**
         * A weak reference, so the player can be collected while the thread runs; run then does
         * nothing.
         */
        private val playerRef = WeakReference<LottiePlayer>(player)

        override fun run() {
            playerRef.get()?.apply {
                var path = ""
                try {
                    // For asset keys only the last '/' segment is used as the asset name, e.g. a
                    // key 'x/y/z.json' loads 'z.json'; any other key is passed whole to getPath.
                    path = if (frames.isFromAssets()) {
                        getPathFromAssets(manager, frames.split("/").last())
                    } else getPath(frames)
                    // An empty result means failure, so nothing is notified and currentPath keeps
                    // its old value.
                    if (path.isNotEmpty()) {
                        currentPath = path
                        listener?.onPathLoaded(frames, path)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Listener when path load done
     */
    interface PathLoadListener {
        fun onPathLoaded(frames: String, path: String)
    }

    /**
     * Applies new frames to the lottie view
     */
    private class FramesUpdater(
        player: LottiePlayer,
        private val frames: ActionFrames
    ) : Runnable {
        private val playerRef: WeakReference<LottiePlayer>? = WeakReference(player)
        override fun run() {
            // Runs on the container's thread through post.
            playerRef?.get()?.apply {
                // reset current animation
                if (lottieView().isAnimating) {
                    // Stops the previous animation before the new path is looked up, so the old
                    // animation does not keep looping during the load.
                    lottieView().cancelAnimation()
                }
                // set lottie dir cache key
                lottieView().tag = buildFramesKey(frames)
                // set current path
                loadPath(context.assets, frames)
            }
        }
    }

    /**
     * Listener for path file load done. And set path to view when done
     */
    private class ActionPathListener(player: LottiePlayer) : PathLoadListener {
        private val playerRef = WeakReference<LottiePlayer>(player)
        override fun onPathLoaded(frames: String, path: String) {
            playerRef.get()?.apply {
                // Drops results whose key differs from the current frames, e.g. a slow load for
                // frames A that finishes after setActionFrames(B); currentPath is then cleared.
                if (frames == this.buildFramesKey(actionFrames)) {
                    // This callback can arrive on a loader thread, so view changes go through
                    // handler.
                    handler.post {
                        enableSystemAnimations()
                        lottieView().setAnimation(path)
                        lottieView().playAnimation()
                    }
                } else {
                    currentPath = null
                }
            }
        }
    }

    private fun lottieView() = lottieView

    /**
     * Uses reflection to set the private systemAnimationsEnabled flag of the view's lottieDrawable
     * field to true. It runs before every play. If either field is missing or inaccessible, the
     * error is only printed and playback continues.
     */
    private fun enableSystemAnimations() {
        try {
            val lottDrawableField =
                lottieView().javaClass.getDeclaredField("lottieDrawable")
            lottDrawableField.isAccessible = true
            val lottieDrawable = lottDrawableField.get(lottieView())
            try {
                val lotDrawableClass: Class<*> =
                    lottieDrawable.javaClass
                val f = lotDrawableClass.getDeclaredField("systemAnimationsEnabled")
                f.isAccessible = true
                f.set(lottieDrawable, true)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Synchronized on the player, so loader threads of one player read assets one at a time.
     * Returns an empty string on null input or on any exception.
     */
    @Synchronized
    fun getPathFromAssets(manager: AssetManager?, fileName: String?): String {
        if (manager == null || fileName == null)
            return ""
        try {
            return ZoeUtils.loadFromAssets(manager, fileName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    return ""
    }

    /**
     * Uses the same locking and the same empty-string failure result as getPathFromAssets, but
     * reads from a path instead of assets.
     */
    @Synchronized
    fun getPath(fromPath: String?): String {
        if (fromPath == null)
            return ""
        try {
            return ZoeUtils.loadFromPath(fromPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    return ""
    }

    companion object {
        /**
         * Shared by all players in the process and keyed by buildFramesKey; it is a plain mutable
         * map with no locking.
         */
        val pathCache = mutableMapOf<String, String>()

    }

    /**
     * The key is basePath and fileName joined without a separator, e.g. 'a/' and 'b.json' give
     * 'a/b.json'.
     */
    private fun buildFramesKey(frames: ActionFrames):String {
        return frames.basePath + frames.fileName
    }

}
