/*
 * Binds one exercise row. bind looks up the exercise for the item's action id in the WorkoutVo,
 * then fills in the name, the round title and the checked icon, and routes row and divider clicks
 * to the callback. For media, showMedia first makes sure the play view holds a player of the type
 * chosen by AnimationController. It then shows a still cover image for GymActionPlayer and frame
 * animation for any other player.
 */
package app.workout.ui

import android.content.Context
import android.view.View
import androidx.core.content.WorkoutResourceConfig
import androidx.core.text.HtmlCompat
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.recyclerview.widget.RecyclerView
import app.animation.LottieActionPlayer
import app.callback.DayClickCallback
import clickutils.setThrottledClickListener
import app.core.BackendFactory
import app.exercise.video.GymActionPlayer
import app.motto.AnimationController
import app.resource2.DrawableRes
import app.resource2.StringDecoder
import app.resources4.SimplePlayer
import app.ui.binding.WorkoutPlayBinding
import com.obrobex.userdefineplan.utils.ActionFrameUtils
import com.obrobex.userdefineplan.utils.WhiteLightAnimator

class ActionViewHolder(private val binding: WorkoutPlayBinding) : RecyclerView.ViewHolder(binding.root) {


    private val context : Context by lazy { binding.root.context }
    private val label = StringDecoder.decode("", "")
    fun bind(item: ExerciseActionItem, vo: WorkoutVo?, listener: DayClickCallback<ActionListVo>?, isChecked: (Int) -> Boolean) {
        // When vo is null or has no exercise for the id, bind returns before touching any view, so
        // a recycled row keeps whatever an earlier bind left in it.
        vo ?: return
        val actionId = item.actionListVo.actionId
        val exercise = vo.exerciseVoMap[actionId] ?: return
        binding.apply {
            // A non-null displayName takes precedence over the exercise name, and the chosen text
            // is parsed as HTML with flags 0.
            footerText.text = HtmlCompat.fromHtml(item.displayName ?: exercise.name, 0)
            // Both branches set the visibility, because a recycled view may still be showing a
            // title from an earlier item.
            if (item.title.isNotEmpty()) {
                titleRound.visibility = View.VISIBLE
                titleRound.text = item.title
            }else{
                titleRound.visibility = View.GONE
            }
            showMedia(vo, actionId)
            val icon = if(isChecked(item.actionListVo.actionId)) DrawableRes.checkedIcon else DrawableRes.uncheckedIcon
            playIcon.setImageResource(icon)

            // adapterPosition is read when the click happens rather than at bind time, so it
            // reflects any moves made since binding.
            itemView.setThrottledClickListener {
                listener?.onDayClick(item.actionListVo, adapterPosition)
            }

            progressDivider.setOnClickListener {
                listener?.onDayMenuClick(item.actionListVo, adapterPosition, it)
            }

        }
    }

    private fun showMedia(vo: WorkoutVo, actionId: Int) {

        ensurePlayer()
        val currentBackend = binding.actionPlayView.player

        if (currentBackend is GymActionPlayer) {
            showStaticImage(actionId)
        } else {
            showFrames(vo, actionId)
        }

    }

    private fun ensurePlayer() {
        val playerBackend = binding.actionPlayView.player

        // Reduced mode is checked first, so it wins if both checks return true. When neither check
        // is true, SimplePlayer is expected.
        val targetBackend = if (AnimationController.isReducedMode()) {
            GymActionPlayer::class.java
        } else if (AnimationController.isNormalMode()) {
            LottieActionPlayer::class.java
        } else {
            SimplePlayer::class.java
        }

        // Replace the player when it is not of the configured type
        if (!targetBackend.isInstance(playerBackend)) {
            // The current player is released before the player from BackendFactory is attached.
            // The new player's type is whatever the factory returns.
            binding.actionPlayView.destroy()
            binding.actionPlayView.setPlayer(BackendFactory.createBackend(context))
        }

    }

    private fun showFrames(vo: WorkoutVo, actionId: Int) {
        binding.apply {
            actionPlayView.visibility = View.VISIBLE
            footerLayout.visibility = View.VISIBLE
            roundImageTwo.visibility = View.GONE
            mediaContainer.visibility = View.GONE
            val actionFrames = vo.actionFramesMap[actionId]
            // When no frames exist for the id, setFrames is skipped and the view keeps any frames
            // it was given earlier.
            actionFrames?.let {
                actionPlayView.setFrames(it)
            }
        }
    }

    private fun showStaticImage(actionId: Int) {
        binding.apply {
            actionPlayView.visibility = View.GONE
            footerLayout.alpha = 0f
            roundImageTwo.visibility = View.VISIBLE
            mediaContainer.visibility = View.VISIBLE
            val animator = WhiteLightAnimator.startWhiteLightSweep(context, footerIcon)
            // The cover URL is built from the action id, the argument 3 and the release flag.
            // loadActionCover then gets the sweep animator and the views it updates.
            val frameUrl = ActionFrameUtils.buildActionUrl(actionId, 3,
                WorkoutResourceConfig.isRelease())
            ActionFrameUtils.loadActionCover(context, frameUrl, animator, footerLayout, mediaContainer, roundImageTwo)
        }
    }
}
