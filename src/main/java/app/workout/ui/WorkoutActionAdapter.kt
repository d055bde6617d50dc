/*
 * Adapter for exercise rows that also observes a lifecycle. Each holder it creates has its
 * ActionPlayView recorded, and pause, resume and destroy events are forwarded to every recorded
 * view. Binding passes the shared WorkoutVo, click callback and checked predicate on to
 * ActionViewHolder.bind.
 */
package app.workout.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.actionplayview.ActionPlayView
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.adapter.BaseAdapter2
import app.callback.DayClickCallback
import app.ui.binding.WorkoutPlayBinding

class WorkoutActionAdapter(
    private var workout: WorkoutVo?,
    private val listener: DayClickCallback<ActionListVo>?,
    private val checkedListener: (Int) -> Boolean
) : BaseAdapter2<ExerciseActionItem, ActionViewHolder>(), DefaultLifecycleObserver {
    /**
     * Entries are removed only on destroy, so the set also holds views of holders that have since
     * scrolled away.
     */
    private val playViews = mutableSetOf<ActionPlayView>()

    override fun onPause(owner: LifecycleOwner) {
        playViews.forEach { it.pause() }
    }

    override fun onResume(owner: LifecycleOwner) {
        playViews.forEach { it.play() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        playViews.forEach {
            it.destroy()
        }
        // Clearing after destroy stops a later pause or resume event from reaching players that
        // have already been released.
        playViews.clear()
    }

    override fun onBindViewHolder(holder: ActionViewHolder, item: ExerciseActionItem) {
        holder.bind(item, workout, listener, checkedListener)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ActionViewHolder {
        val binding = WorkoutPlayBinding.inflate(inflater, parent, false)
        val itemHolder =  ActionViewHolder(binding)

        val playView = binding.actionPlayView

        // Kept so the lifecycle callbacks can pause, resume and release every player
        playViews.add(playView)

        return itemHolder
    }

}
