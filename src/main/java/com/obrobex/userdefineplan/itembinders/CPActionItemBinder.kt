/*
 * Binds each action row of a plan. A row looks up the exercise in the workout to show its name,
 * shows a time or repetition label and plays the action's frames in a preview. In edit mode it
 * also shows delete and drag handles. The binder observes a lifecycle: every preview it creates is
 * recorded, so pause, resume and destroy reach all of them at once. Row clicks and deletes go to
 * the optional ActionItemListener, and a press on the drag handle goes to the optional
 * ActionDragListener.
 */
package com.obrobex.userdefineplan.itembinders

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.zaldadex.workout.commonutils.ui.ClickUtils
import com.zaldadex.workout.commonutils.ui.DensityUtils
import com.cytevex.widget.ActionPlayView
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import com.obrobex.userdefineplan.R
import com.obrobex.userdefineplan.view.ActionTextUtils
import com.drakeet.multitype.ItemViewBinder
import unnamed.ActionFramesLoader
import unnamed.ConfigManager

class CPActionItemBinder(
    private var workout: WorkoutVo,
    private var editMode:Boolean,
    private val listener: ActionItemListener<ActionListVo>?,
    private var dragListener: ActionDragListener?,
): ItemViewBinder<ActionListVo, CPActionItemBinder.ViewHolder>(), LifecycleObserver {

    /**
     * Grows once per created holder, not per bind, so recycled rows are not added again; it is
     * emptied only on destroy.
     */
    private val playViews = arrayListOf<ActionPlayView>()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // Each preview is destroyed before the list is cleared, so no destroyed view stays
        // referenced.
        playViews.forEach {
            it.destroy()
        }
        playViews.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        playViews.forEach {
            it.pause()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        playViews.forEach {
            it.play()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder  {
        val view = inflater.inflate(R.layout.new_plan_cp_action_item, parent, false)
        val holder = ViewHolder(view)
        // Registers the preview so that later lifecycle events reach it even while its row is off
        // screen.
        playViews.add(holder.preview)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ActionListVo) {
        holder.bind(item, workout,editMode, listener, dragListener)
    }

    fun setWorkout(workout: WorkoutVo) {
        this.workout = workout
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val preview: ActionPlayView = itemView.findViewById(R.id.action_preview)

        init {
            // Each holder gets its own player from the configured factory before any frames are
            // set.
            preview.setPlayer(ConfigManager.getConfig().playerFactory
                .createPlayer(itemView.context))
        }

        fun bind(
            item: ActionListVo,
            workout: WorkoutVo,
            editMode: Boolean,
            listener: ActionItemListener<ActionListVo>?,
            dragListener: ActionDragListener?,
        ) {

            itemView.findViewById<TextView>(R.id.tv_action_num).visibility = View.VISIBLE
            itemView.findViewById<ActionPlayView>(R.id.action_preview).visibility = View.VISIBLE

            // The non-null assertion throws if the item's actionId is not a key of exerciseVoMap,
            // so every bound item must belong to the current workout.
            val action = workout.exerciseVoMap[item.actionId]!!

            ActionTextUtils.setText(itemView.findViewById(R.id.tv_action_name), action.name)

            // A unit of "s" in any case means a timed action formatted by formatTime; any other
            // unit is a count, e.g. time 12 gives "x12".
            val actionLevelStr: String = if ("s".equals(item.unit, ignoreCase = true)) {
                ActionTextUtils.formatTime(item.time)
            } else {
                "x" + item.time
            }

            ActionTextUtils.setText(itemView.findViewById(R.id.tv_action_num), actionLevelStr)

            // A name spanning several lines gets no top padding
            if (itemView.findViewById<TextView>(R.id.tv_action_name).lineCount > 1) {
                itemView.findViewById<TextView>(R.id.tv_action_name).setPadding(
                    0,
                    0,
                    0,
                    0
                )
            } else {
                itemView.findViewById<TextView>(R.id.tv_action_name).setPadding(
                    0,
                    DensityUtils.dp2px(itemView.context, 2f),
                    0,
                    0
                )
            }

            itemView.findViewById<ActionPlayView>(R.id.action_preview)?.let {
                it.setFrames(ActionFramesLoader.getFrames(itemView.context, item.actionId))
            }

            itemView.findViewById<FrameLayout>(R.id.delete_rl).visibility =
                if (editMode) View.VISIBLE else View.GONE

            // The drag handle copies the delete button's visibility, so both appear only in edit
            // mode.
            itemView.findViewById<FrameLayout>(R.id.select_rl).visibility =
                itemView.findViewById<FrameLayout>(R.id.delete_rl).visibility

            // adapterPosition is read when the click happens, giving the row's current position
            // even after earlier rows were removed.
            ClickUtils.setIntervalClickListener(itemView.findViewById<FrameLayout>(R.id.delete_rl)) {
                listener?.onDeleteClick(item, adapterPosition)
            }

            // Returning false leaves the touch unconsumed; only ACTION_DOWN starts a drag, and it
            // passes this holder to the listener.
            itemView.findViewById<FrameLayout>(R.id.select_rl).setOnTouchListener { view, motionEvent ->
                if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                    dragListener?.onStartDrag(this)
                }
                return@setOnTouchListener false
            }

            // A tap anywhere on the row reports the item with its current adapter position.
            ClickUtils.setClickListener(itemView) {
                listener?.onItemClick(item, adapterPosition)
            }
        }

    }

}
