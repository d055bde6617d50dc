/*
 * Plays looping Lottie animations inside an ActionPlayView. attach adds the view and an optional
 * watermark, then installs the load listener, so it must run before showFrames for anything to
 * play. showFrames keeps only type-1 frames. On the view's thread, loadFrames resolves a path,
 * then either reuses JSON from a cache shared by every instance or decodes it on a new thread from
 * assets or a file. The listener hands the result to the handler, which plays it only if the path
 * still matches the latest frames.
 */
package app.animation

import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import android.os.Handler
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import com.cytevex.widget.ActionPlayView
import androidx.lifecycle.data.vo.ActionFrames
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import com.google.android.decode.AoeUtils
import decoder.AssetDecoder
import app.resources4.ActionPlayerBase
import java.io.File
import renrenex.heightincreaseexercise.tallerexercise.R
import java.lang.reflect.Field
import java.util.Collections

open class LottieActionPlayer(context: Context) : ActionPlayerBase(context) {
    private var actionPlayView: ActionPlayView? = null
    /**
     * Created on first access of lottieView, so pause, resume and isPlaying also create it if
     * attach has not run yet.
     */
    private val lottieViewLazy = lazy { LottieAnimationView(context) }
    val lottieView: LottieAnimationView
        get() = lottieViewLazy.value

    private var listener: AnimationLoadListener? = null
    private var frames: ActionFrames = ActionFrames(emptyList())
    private var currentJson: String? = null
    /**
     * Bound to the looper of the thread that constructs the player; load results are posted here
     * before they touch the view.
     */
    private val handler = Handler()

    override fun attach(actionPlayView: ActionPlayView) {
        this.actionPlayView = actionPlayView

        if (actionPlayView.show2DWatermark) {
            val watermark = ImageView(context)
            watermark.setImageResource(R.drawable.ic_watermark_2d)
            this.actionPlayView?.addView(watermark)
            // Sizes are set only after addView, because a view created in code gets its layout
            // params from addView and has none before that.
            watermark.layoutParams.width = MATCH_PARENT
            watermark.layoutParams.height = MATCH_PARENT
        }

        this.actionPlayView?.addView(lottieView)
        // Runs after addView for the same reason: configureLottieView writes into layoutParams.
        configureLottieView()
        listener = object : AnimationLoadListener {
            override fun onAnimationLoaded(path: String, json: String?) {
                // The callback can arrive on the loader thread, or synchronously on a cache hit,
                // so playback always moves to the handler's thread.
                handler.post {
                    // Only play when the loaded animation still belongs to the current frames
                    if (json != null && path == resolvePath(frames)) {
                        lottieView.setAnimationFromJson(json, path)
                        enableSystemAnimations()
                        lottieView.playAnimation()
                    }
                }
            }
        }
    }

    override fun showFrames(frames: ActionFrames?) {
        val selectedFrames = frames ?: return
        // Null input, or frames with no type-1 variant, leaves the current frames and animation
        // unchanged.
        val nextFrames = selectFrames(selectedFrames) ?: return
        this.frames = nextFrames
        // The posted block reads this.frames when it runs, so rapid calls load the latest frames;
        // before attach nothing is posted.
        actionPlayView?.post { loadFrames(context.assets, this.frames) }
    }

    override fun pause() {
        if (lottieView.isAnimating) {
            lottieView.pauseAnimation()
        }
    }

    override fun resume() {
        if (!lottieView.isAnimating) {
            lottieView.resumeAnimation()
        }
    }

    /**
     * Nulling listener stops pending loads from calling back, and removeAllViews also removes the
     * watermark; failures are only printed.
     */
    override fun release() {
        try {
            lottieView.removeAllLottieOnCompositionLoadedListener()
            lottieView.removeAllAnimatorListeners()
            lottieView.removeAllUpdateListeners()
            listener = null
            actionPlayView?.removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isPlaying(): Boolean = lottieView.isAnimating

    fun selectFrames(actionFrames: ActionFrames): ActionFrames? {
        // Type 1 is returned as is; any other type is replaced by its downloaded entry under key
        // 1, or null when the map has none.
        return if (actionFrames.type != 1) {
            actionFrames.downloadedActionFramesMap[1]
        } else {
            actionFrames
        }
    }

    open fun configureLottieView() {
        // Software rendering is forced only on API level 23.
        if (Build.VERSION.SDK_INT == 23) {
            lottieView.setRenderMode(RenderMode.SOFTWARE)
        }
        // -1 is ValueAnimator.INFINITE, so the animation loops until paused.
        lottieView.repeatCount = -1
        lottieView.layoutParams.width = MATCH_PARENT
        lottieView.layoutParams.height = MATCH_PARENT
    }

    @Synchronized
    fun loadJsonFromAssets(assets: AssetManager?, path: String?): String {
        return try {
            when {
                path == null || assets == null -> ""
                ActionPlayerBase.platform.useAoeAssets() -> AoeUtils.readAssetString(assets, path)
                ActionPlayerBase.platform.useNewDecoder() -> AssetDecoder.decodeAsset(assets, path)
                else -> AssetDecoder.decodeAssetLegacy(assets, path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Same locking and failure rule as loadJsonFromAssets; useAoeForFile picks AoeUtils, otherwise
     * AssetDecoder.decodeFile is used.
     */
    @Synchronized
    fun loadJsonFromFile(path: String?): String {
        return try {
            when {
                path == null -> ""
                ActionPlayerBase.platform.useAoeForFile() -> AoeUtils.readFileString(path)
                else -> AssetDecoder.decodeFile(path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun loadFrames(assets: AssetManager?, frames: ActionFrames) {
        val path = resolvePath(frames)
        // A null AssetManager ends the load here, and no callback is made.
        assets ?: return
        try {
            currentJson = jsonCache[path]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A cache hit calls the listener right away on the current thread; a miss or an empty
        // cached string starts a decode on a new thread.
        if (currentJson.isNullOrEmpty()) {
            Thread {
                var json: String? = null
                when {
                    // Asset paths carry a platform prefix that stripPrefix removes before the
                    // AssetManager read; any other path is read as a file.
                    ActionPlayerBase.platform.isAssetPath(path) -> {
                        json = loadJsonFromAssets(
                            assets,
                            ActionPlayerBase.platform.stripPrefix(path)
                        )
                    }

                    else -> {
                        json = loadJsonFromFile(path)
                    }
                }

                currentJson = json
                if (json != null) {
                    try {
                        jsonCache[path] = json
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // listener is read only at the end, so a release during decoding suppresses the
                // callback while the JSON still lands in the cache.
                listener?.onAnimationLoaded(path, json)
            }.start()
        } else {
            listener?.onAnimationLoaded(path, currentJson)
        }
    }

    // A path ending in a separator is a directory; the action id names the file inside it
    private fun resolvePath(frames: ActionFrames): String {
        val base = frames.currentPath
        // Example: currentPath "a/b/" with actionId 7 gives "a/b/7", while "a/b/x.json" is
        // returned unchanged.
        return if (base.takeLast(1) == File.separator) {
            frames.currentPath + frames.actionId
        } else {
            frames.currentPath
        }
    }

    // Lets the animation play even when system animations are turned off
    private fun enableSystemAnimations() {
        try {
            // Reflection on private Lottie fields; if either field is missing or inaccessible, the
            // error is printed and playback continues with the default setting.
            val drawableField: Field = lottieView.javaClass.getDeclaredField("lottieDrawable")
            drawableField.isAccessible = true
            val drawable = drawableField[lottieView]
            try {
                val animationsField: Field = drawable.javaClass.getDeclaredField("systemAnimationsEnabled")
                animationsField.isAccessible = true
                animationsField[drawable] = true
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Shared by every player and keyed by resolved path; synchronizedMap makes each get and
         * put atomic across the main and loader threads.
         */
        private val jsonCache: MutableMap<String, String> = Collections.synchronizedMap(LinkedHashMap())
    }

    interface AnimationLoadListener {
        fun onAnimationLoaded(path: String, json: String?)
    }
}
