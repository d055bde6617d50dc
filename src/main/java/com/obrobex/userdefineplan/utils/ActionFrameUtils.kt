/*
 * Puts exercise action frames into an ActionPlayView and cover images into an ImageView.
 * playActionFrames first tries frames that can be built locally. If that fails, it downloads the
 * action in the lifecycle owner's coroutine scope and then builds the frames. The play mode comes
 * from AppConfigHolder's playMode and falls back to 1. loadActionCover loads a cover through
 * ImageLoader with a 10-second timeout and retries on the main thread, with one counter shared by
 * all attempts. On success it cancels the loading animator and swaps the placeholder view for the
 * content view.
 */
package com.obrobex.userdefineplan.utils

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.cytevex.widget.ActionPlayView
import androidx.lifecycle.LifecycleOwner
import app.action2.buildActionFrames
import app.scope.launchIn
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.config.AppConfigHolder
import download.action.buildAndDownloadAction
import download.action.getActionVersion
import app.image.ImageLoader
import kotlin.jvm.internal.Ref

object ActionFrameUtils {

    // Actions that are played without the cache when the play mode is 3
    private val specialActionIds = setOf(530, 531, 532)

    /**
     * Always asks for the small target variant, and IDs 842, 532, 531 and 530 never use the cache.
     * For example, actionId 531 with useCache true still passes false to getActionVersion.
     */
    fun buildActionUrl(actionId: Int, mode: Int, useCache: Boolean): String {
        val targetSmall = true
        val forceCloud = listOf(842, 532, 531, 530).contains(actionId)
        return getActionVersion(actionId, mode, targetSmall, useCache && !forceCloud)
    }

    /**
     * When the image is ready, view1 is hidden and view is shown at full alpha. retryCount is the
     * number of extra attempts after the first failure, so the default of 1 allows two loads in
     * total.
     */
    fun loadActionCover(
        context: Context,
        coverUrl: String,
        animator: ObjectAnimator?,
        view: View?,
        view1: View?,
        ivIcon: ImageView,
        retryCount: Int = 1
    ) {
        loadImageWithRetry(context, ivIcon, animator, view1, view, Ref.IntRef(), retryCount, coverUrl, coverUrl)
    }

    fun playActionFrames(lifecycleOwner: LifecycleOwner, view: ActionPlayView?, actionId: Int) {
        val config = AppConfigHolder.get().playMode
        val mode = config?.playMode() ?: DEFAULT_PLAY_MODE
        // The cache is skipped only when both hold: the action is 530, 531 or 532 and the mode is
        // 3. For example, action 531 in mode 1 still uses the cache.
        val useLocalCache = !(specialActionIds.contains(actionId) && mode == 3)

        // If the local cache may be used and the frames can be built locally, they play at once
        // and the download is skipped.
        if (useLocalCache && playLocalFrames(actionId, mode, view, useLocalCache && androidx.core.content.WorkoutResourceConfig.isRelease())) {
            return
        }

        // Frames are not available locally: download them, then play
        lifecycleOwner.launchIn {
            // The special IDs always download with useCache false. Other IDs use the cache only
            // when WorkoutResourceConfig.isRelease() returns true.
            if (!specialActionIds.contains(actionId)) {
                downloadAndPlay(actionId, mode, view, androidx.core.content.WorkoutResourceConfig.isRelease())
            } else {
                downloadAndPlay(actionId, mode, view, false)
            }
        }
    }

    /**
     * If the download fails, it returns false and logs the exception when logging is enabled.
     * Otherwise it returns whether the frames could then be built. playActionFrames discards this
     * result.
     */
    private suspend fun downloadAndPlay(actionId: Int, mode: Int, view: ActionPlayView?, useCache: Boolean): Boolean {
        val dataBuilt = buildAndDownloadAction(actionId, listOf(3), useCache)
        if (dataBuilt.isSuccess.not()) {
            if (AppConfigHolder.get().loggingEnabled) Log.e("ActionFrameUtils", "downloadAction failed actionId: $actionId, exception: ${dataBuilt.exception()}")
            return false
        }
        return playLocalFrames(actionId, mode, view, useCache)
    }

    private const val DEFAULT_PLAY_MODE = 1

    /**
     * When buildActionFrames yields null, it returns false and leaves the view untouched. Once
     * frames exist, a null view still counts as success.
     */
    private fun playLocalFrames(actionId: Int, mode: Int, view: ActionPlayView?, preferCache: Boolean): Boolean {
        val actionFrames = buildActionFrames(actionId, mode) ?: return false
        view?.setFrames(actionFrames)
        return true
    }

    /**
     * Returns before loading if the context is a destroyed or finishing Activity, which also ends
     * any pending retry chain. retry is a shared Ref.IntRef, so every attempt counts against the
     * same maxRetries.
     */
    private fun loadImageWithRetry(
        context: Context,
        view: ImageView,
        animator: ObjectAnimator?,
        view1: View?,
        view2: View?,
        retry: Ref.IntRef,
        maxRetries: Int,
        url: String,
        coverUrl: String
    ) {
        if (context is Activity) {
            val activity = context
            if (activity.isDestroyed || activity.isFinishing) return
        }

        ImageLoader.loadDrawable(context, coverUrl).timeout(10000).listener(
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    e?.printStackTrace()
                    if (AppConfigHolder.get().loggingEnabled) Log.e("ActionFrameUtils", "Failed to load URL: $coverUrl. RetryCount: ${retry.element}")
                    if (retry.element < maxRetries) {
                        // The counter is raised before the retry is posted to the main looper.
                        // With maxRetries 1, the first failure sees 0 < 1 and retries, and the
                        // second failure sees 1 and gives up.
                        retry.element++
                        Handler(Looper.getMainLooper()).post {
                            loadImageWithRetry(context, view, animator, view1, view2, retry, maxRetries, url, url)
                        }
                    } else {
                        if (AppConfigHolder.get().loggingEnabled) Log.e("ActionFrameUtils", "Load failed after $maxRetries retries for URL: $coverUrl")
                    }
                    // Returning false lets Glide go on with its own failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    animator?.cancel()
                    view1?.visibility = View.GONE
                    view2?.visibility = View.VISIBLE
                    view2?.alpha = 1f
                    // Returning false lets Glide set the drawable into the ImageView as usual.
                    return false
                }
            }
        ).into(view)
    }
}
