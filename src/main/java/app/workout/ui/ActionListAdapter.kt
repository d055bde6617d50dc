/*
 * Binds workout action items into swipeable rows that show an exercise name, a count or rest
 * duration, a flash for replaced items and a preview player. Each row's ActionPlayView is added to
 * playViews when its holder is created. As a lifecycle observer, the adapter passes start, stop
 * and destroy to every view in that list, and clears the list on destroy. Binding goes through
 * ActionViewHolder.bind. It stops early when the workout or the exercise entry is missing.
 * Otherwise it sets the text, chooses the player, then attaches click and touch handlers that
 * report the holder's position to the supplied listeners.
 */
package app.workout.ui

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.actionplayview.ActionPlayView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.WorkoutResourceConfig
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.recyclerview.widget.RecyclerView
import app.animation.LottieActionPlayer
import app.core.BackendFactory
import app.exercise.video.GymActionPlayer
import app.motto.AnimationController
import app.resource2.ColorIds
import app.resource2.StringDecoder
import app.resources4.SimplePlayer
import app.ads.ids.AdForceShowPolicy
import app.ui.binding.SwipeExerciseItemBinding
import app.ui2.ActionListUtils
import app.workout.list.DragStartListener
import com.obrobex.userdefineplan.utils.ActionFrameUtils
import com.obrobex.userdefineplan.utils.WhiteLightAnimator
import adapter.BaseAdapter2
import listener.DayClickCallback
import listener.PlayClickListener
import locale.isRtl
import clicks.throttleClick
import util.DateUtils

/**
 * workout is mutable and is read again on each bind, so rows bound after a reassignment use the
 * new value. The two highlight checks are non-null here, although the holder's parameters accept
 * null.
 */
class ActionListAdapter(
    val context: Context,
    var workout: WorkoutVo?,
    private val actionListener: DayClickCallback<ActionListVo>?,
    private val playClickListener: PlayClickListener<ActionListVo>?,
    private val touchListener: DragStartListener?,
    private val selectListener: ((ActionListVo) -> Unit)?,
    private val timeHighlightCheck: (ActionListItem, Int) -> Boolean,
    private val nameHighlightCheck: (Int, ActionListItem) -> Boolean,
) : BaseAdapter2<ActionListItem, ActionListAdapter.ActionViewHolder>(),
        DefaultLifecycleObserver {
    // 动作替换后需要人眼识别的位置
    val replacedPositions: MutableList<Int> = mutableListOf()
    /**
     * Views are only added in createViewHolder and only removed by onDestroy, so the list holds
     * one entry per holder ever created, including recycled ones.
     */
    private val playViews = ArrayList<ActionPlayView>()

    /**
     * Forwards the owner's start to every player view created so far.
     */
    override fun onStart(owner: LifecycleOwner) {
        playViews.forEach { view -> view.e() }
    }

    /**
     * Forwards the owner's stop to the same views.
     */
    override fun onStop(owner: LifecycleOwner) {
        playViews.forEach { view -> view.c() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Release every player view and drop the references
        playViews.forEach { view -> view.a() }
        playViews.clear()
    }

    /**
     * Passes replacedPositions as the same list object, so positions added to it later are seen
     * the next time a row is bound.
     */
    protected override fun bindViewHolder(
        viewHolder: ActionViewHolder,
        action: ActionListItem,
    ) {
        viewHolder.bind(
            action,
            workout,
            actionListener,
            touchListener,
            playClickListener,
            selectListener,
            timeHighlightCheck,
            nameHighlightCheck,
            replacedPositions,
        )
    }

    protected override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ActionViewHolder {
        val binding = SwipeExerciseItemBinding.inflate(inflater, parent, false)
        val holder = ActionViewHolder(adapter, binding)
        // Registering the view here is what lets the lifecycle callbacks above reach this row's
        // player.
        playViews.add(binding.actionPlayView)
        return holder
    }

    @Suppress("DEPRECATION")
    inner class ActionViewHolder(
        private val adapter: RecyclerView.Adapter<*>,
        private val binding: SwipeExerciseItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The position is read when the click happens, not when the row is bound, so it reflects
         * moves made after binding.
         */
        private fun notifyItemSelected(
            actionListener: DayClickCallback<ActionListVo>?,
            vo: ActionListVo,
            holder: ActionViewHolder,
            layout: ConstraintLayout,
        ) {
            actionListener?.onItemClick(vo, holder.adapterPosition)
        }

        private fun notifyItemMenuClick(
            actionListener: DayClickCallback<ActionListVo>?,
            vo: ActionListVo,
            holder: ActionViewHolder,
            layout: LinearLayout,
        ) {
            actionListener?.onMenuClick(vo, holder.adapterPosition, layout)
        }

        /**
         * Only ACTION_DOWN starts a drag, which lets a press on the bottom layout begin reordering
         * at once. Returning false leaves the event unconsumed, so other touch handling still
         * runs.
         */
        private fun notifyTouch(
            dragListener: DragStartListener?,
            holder: ActionViewHolder,
            view: View,
            event: MotionEvent,
        ): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                dragListener?.onDragStart(holder)
            }
            return false
        }

        private fun notifyPlayClick(
            playClickListener: PlayClickListener<ActionListVo>?,
            vo: ActionListVo,
            holder: ActionViewHolder,
            layout: FrameLayout,
        ) {
            playClickListener?.onPlayClick(vo, holder.adapterPosition)
        }

        /**
         * Hides the player and makes the card transparent through alpha rather than visibility.
         * The image and container are shown, and the sweep animator is passed to loadActionCover
         * together with the cover URL built for this action id.
         */
        private fun showImageFrame(actionId: Int) {
            binding.actionPlayView.visibility = View.GONE
            binding.constraintLayout.alpha = 0f
            binding.imageRound.visibility = View.VISIBLE
            binding.container.visibility = View.VISIBLE

            val anim = WhiteLightAnimator.startWhiteLightSweep(context, binding.arrowImage)
            val actionUrl = ActionFrameUtils.buildActionUrl(actionId, 3, WorkoutResourceConfig.isRelease())
            ActionFrameUtils.loadActionCover(context, actionUrl, anim, binding.constraintLayout, binding.container, binding.imageRound)
        }

        /**
         * Frames come from the workout's actionFramesMap by action id. When no entry exists, the
         * play view receives nothing and keeps whatever it showed before.
         */
        private fun showFrameAnimation(
            vo: WorkoutVo,
            actionId: Int,
        ) {
            binding.actionPlayView.visibility = View.VISIBLE
            binding.constraintLayout.visibility = View.VISIBLE
            binding.imageRound.visibility = View.GONE
            binding.container.visibility = View.GONE
            val actionFrames = vo.actionFramesMap[actionId]
            actionFrames?.let {
                binding.actionPlayView.d(it)
            }
        }

        /**
         * A true result from the check with the current position and item gives the highlight
         * color. A false result or a null check gives black.
         */
        private fun setNameText(
            s: String,
            action: ActionListItem,
            p: ((Int, ActionListItem) -> Boolean)?,
        ) {
            val position = bindingAdapterPosition
            val color =
                if (p?.invoke(position, action) == true) {
                    ContextCompat.getColor(context, ColorIds.highlight)
                } else {
                    Color.BLACK
                }
            binding.nameText.text = s
            binding.nameText.setTextColor(color)
        }

        private fun bindPlayer(
            vo: WorkoutVo,
            actionId: Int,
        ) {
            // The player type must be settled first, because the branch below depends on the class
            // of the resulting player.
            ensurePlayerType()
            if (binding.actionPlayView.player is GymActionPlayer) {
                showImageFrame(actionId)
            } else {
                showFrameAnimation(vo, actionId)
            }
        }

        /**
         * Rest items show their time formatted by DateUtils as a duration. All other items show
         * the raw number as text.
         */
        private fun bindTime(
            action: ActionListItem,
            p: ((ActionListItem, Int) -> Boolean)?,
        ) {
            val actionListVo = action.actionListVo
            val timeText =
                if (ActionListUtils.isRest(actionListVo)) {
                    DateUtils.formatDuration(actionListVo.time)
                } else {
                    actionListVo.time.toString()
                }

            binding.valueText.text = timeText
        }

        /**
         * Plays a 700 ms linear 0 to 1 to 0 animation on the divider when this position is listed.
         * The list is only read here, so each rebind of a listed position plays the flash again.
         */
        private fun bindReplacedMark(list: MutableList<Int>) {
            if (list.contains(bindingAdapterPosition)) {
                binding.divider.visibility = View.VISIBLE
                val objectAnimator =
                    ObjectAnimator.ofFloat(binding.divider, StringDecoder.decode("", ""), 0.0f, 1.0f, 0.0f).apply {
                        duration = 700
                        interpolator = LinearInterpolator()
                    }
                objectAnimator.start()
            } else {
                binding.divider.visibility = View.GONE
            }
        }

        /**
         * The expected player class depends on the animation mode. A null or mismatched player
         * fails isInstance, so the view has a() called on it and gets a new backend from
         * BackendFactory.
         */
        private fun ensurePlayerType() {
            val current = binding.actionPlayView.player
            // Pick the player class expected for the current animation mode
            val expectedClass = when {
                AnimationController.isReducedMode() -> GymActionPlayer::class.java
                AnimationController.isNormalMode() -> LottieActionPlayer::class.java
                else -> SimplePlayer::class.java
            }
            if (!expectedClass.isInstance(current)) {
                binding.actionPlayView.a()
                val backend = BackendFactory.createBackend(context)
                binding.actionPlayView.player = backend
            }
        }

        /**
         * Handlers are attached again on every bind and capture this holder, so a recycled row
         * never reports its previous item.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun bind(
            sixAction: ActionListItem,
            vo: WorkoutVo?,
            actionListener: DayClickCallback<ActionListVo>?,
            touchListener: DragStartListener?,
            playClickListener: PlayClickListener<ActionListVo>?,
            selectListener: ((ActionListVo) -> Unit)?,
            timeHighlightCheck: ((ActionListItem, Int) -> Boolean)?,
            nameHighlightCheck: ((Int, ActionListItem) -> Boolean)?,
            replacedList: MutableList<Int>,
        ) {
            // With no workout, the method returns before any view is touched, and the row keeps
            // the content of its previous binding.
            vo ?: return
            // Swiping is to the left except in right-to-left layouts.
            binding.swipeMenuLayout.setLeftSwipe(!itemView.context.isRtl())
            val actionVo = sixAction.actionListVo
            val actionId = actionVo.actionId
            // A missing exercise entry also leaves the row unchanged.
            val exerciseVo = vo.exerciseVoMap[actionId] ?: return
            // Unless forced, the action id is put before the name: id 12 with name Squat gives "12
            // Squat".
            val name =
                if (AdForceShowPolicy.isForceShowAlways()) {
                    exerciseVo.name
                } else {
                    "$actionId ${exerciseVo.name}"
                }
            setNameText(name, sixAction, nameHighlightCheck)
            bindTime(sixAction, timeHighlightCheck)
            bindReplacedMark(replacedList)
            bindPlayer(vo, actionId)
            binding.constraintLayout.throttleClick {
                notifyItemSelected(actionListener, actionVo, this, it)
            }
            binding.infoLayout.throttleClick {
                notifyItemMenuClick(actionListener, actionVo, this, it)
            }
            // Touch on the bottom layout is used instead of a click, so the drag can start on the
            // down event.
            binding.bottomLayout.setOnTouchListener { view, motionEvent ->
                notifyTouch(touchListener, this, view, motionEvent)
            }
            binding.frame.throttleClick {
                notifyPlayClick(playClickListener, actionVo, this, it)
            }
        }
    }
}
