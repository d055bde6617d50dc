/*
 * Lists a workout's exercises in a RecyclerView and acts as a LifecycleObserver so that the row
 * previews follow the host's lifecycle. createViewHolder keeps each row's ActionPlayView in a list
 * that resume, pause and destroy walk over. Rows whose player is a SimplePlayer or
 * LottieActionPlayer show frames from ActionRegistry.framesProvider. Other rows hide the play view
 * and load a still image through Glide, with a limited number of retries. Row clicks go to the
 * optional listener.
 */
package app.workout.ui2

import actionimage.ActionImageUrls
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.actionplayview.ActionPlayView
import androidx.core.content.WorkoutResourceConfig
import androidx.core.data.ExerciseVo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.recyclerview.widget.RecyclerView
import app.animation.LottieActionPlayer
import app.resources4.SimplePlayer
import binder.BaseAdapter2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import imageloader.ImageRequests
import kotlin.jvm.internal.Ref

class WorkoutAdapter(
    private val workout: WorkoutVo,
    private val listener: ItemClickListener<ExerciseVo>?
) : BaseAdapter2<ExerciseVo, WorkoutAdapter.WorkoutViewHolder>(), LifecycleObserver {

    /**
     * Grows once per created holder that has a play view, not once per bind, and is emptied only
     * in destroy.
     */
    private val players = ArrayList<ActionPlayView>()

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorkoutViewHolder {
        val view = inflater.inflate(LayoutIds.itemWorkoutAction, parent, false)
        val holder = WorkoutViewHolder(view)
        holder.playView?.let { players.add(it) }
        return holder
    }

    override fun bindItem(holder: WorkoutViewHolder, item: ExerciseVo) {
        holder.bind(item, workout, listener)
    }

    /**
     * These handlers run only once this adapter has been added as an observer to a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        players.forEach { it.e() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        players.forEach { it.c() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        players.forEach { it.a() }
        // Clearing the list after a() drops the references, so later lifecycle events reach none
        // of these views.
        players.clear()
    }

    class WorkoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val playView: ActionPlayView? = itemView.findViewById(ViewIds.actionPlayView)
        private val tvTitle = itemView.findViewById<TextView>(ViewIds.actionName)
        private val imageView: ImageView? = itemView.findViewById(ViewIds.actionImage)

        init {
            if (playView != null) {
                // The player is read once, when the holder is created, so a later change to
                // ActionRegistry.player only reaches holders created after it; with no player set,
                // null is passed.
                playView.setPlayer(ActionRegistry.player?.providePlayer())
            }
        }

        fun bind(item: ExerciseVo, workout: WorkoutVo, listener: ItemClickListener<ExerciseVo>?): Unit = with(itemView) {
            tvTitle.text = "${item.id}-${item.name}"
            setOnClickListener { listener?.onItemClick(item) }
            // The other view is hidden on each bind to undo whatever the recycled row showed
            // before.
            if (playView?.getPlayer() is SimplePlayer || playView?.getPlayer() is LottieActionPlayer) {
                imageView?.visibility = View.GONE

                val frames = ActionRegistry.framesProvider.invoke(item.id)
                frames?.let {
                    playView?.d(it)
                    playView?.visibility = View.VISIBLE
                } ?: kotlin.run {
                    // INVISIBLE keeps the play view's space in the row when this id has no frames.
                    playView?.visibility = View.INVISIBLE
                }
            } else {
                playView?.visibility = View.GONE

                val imageUrl = getImageUrl(item.id, 3, WorkoutResourceConfig.isRelease())

                val ctx = itemView.context
                // With maxRetries 1, a first failure raises the counter from 0 to 1 and retries,
                // and a second failure stops because 1 < 1 is false.
                loadPreview(ctx, imageUrl, imageView!!, 1)
            }
        }

        private fun getImageUrl(actionId: Int, imageType: Int, flag: Boolean): String {
            // These action ids always pass false for the last flag
            return ActionImageUrls.getUrl(actionId, imageType, true, if (listOf(842, 532, 531, 530).contains(actionId)) false else flag)
        }

        private fun loadPreview(ctx: Context, imageUrl: String, imageView: ImageView, maxRetries: Int) {
            // Each bind creates a new counter and stores it as the tag, so the tag's identity
            // marks which load sequence owns the view.
            val counter = Ref.IntRef()
            imageView.setTag(ViewIds.actionImage, counter)
            loadGlideImage(ctx, imageView, counter, maxRetries, imageUrl, imageUrl)
        }

        companion object {
            // Loads the image and retries on the main thread until maxRetries failures have been counted
            private fun loadGlideImage(ctx: Context, iv: ImageView, counter: Ref.IntRef, maxRetries: Int, retryUrl: String, imageUrl: String) {
                // Retries also pass through this check, so once the Activity is finishing or
                // destroyed, no further request starts.
                if (ctx is Activity) {
                    if (ctx.isDestroyed || ctx.isFinishing) {
                        return
                    }
                }
                ImageRequests.load(ctx, imageUrl)
                    .f0(10000)
                    .z0(
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                e?.printStackTrace()
                                if (counter.element < maxRetries) {
                                    counter.element++
                                    Handler(Looper.getMainLooper()).post {
                                        // Skip the retry if the view has been bound to another load since.
                                        if (iv.getTag(ViewIds.actionImage) === counter)
                                        // Every retry passes retryUrl for both URL arguments.
                                        loadGlideImage(ctx, iv, counter, maxRetries, retryUrl, retryUrl)
                                    }
                                }
                                // Returning false lets Glide go on with its default handling of
                                // the target.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }
                        }
                    )
                    .into(iv)
            }
        }
    }
}
