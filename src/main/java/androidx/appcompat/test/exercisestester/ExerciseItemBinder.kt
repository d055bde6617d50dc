/*
 * Binds each ExerciseVo to an item_exercise row that shows its id-and-name title and, when the
 * workout holds frames for that exercise, an ActionPlayView animation. Every ActionPlayView
 * created in onCreateViewHolder is kept in actionPlayViews. As a LifecycleObserver, the binder
 * plays them all on resume, pauses them on pause and destroys them on destroy. These callbacks run
 * only after the binder is added as an observer to a Lifecycle. Row taps go to the optional
 * itemClickListener.
 */
package androidx.appcompat.test.exercisestester

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.test.R
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.cytevex.widget.ActionPlayView
import androidx.core.data.ExerciseVo
import androidx.lifecycle.data.vo.WorkoutVo
import me.drakeet.multitype.ItemViewBinder

class ExerciseItemBinder(
    private val workoutVo: WorkoutVo,
    private val itemClickListener: OnItemClickListener<ExerciseVo>?
) : ItemViewBinder<ExerciseVo, ExerciseItemBinder.ExerciseViewHolder>(), LifecycleObserver {

    /**
     * Grows by one for each view holder created and is emptied only in destroy, so it also holds
     * recycled and off-screen views.
     */
    private val actionPlayViews: MutableList<ActionPlayView> = ArrayList()


    override fun onBindViewHolder(
        holder: ExerciseViewHolder,
        item: ExerciseVo
    ) {
        holder.bind(item, workoutVo, itemClickListener)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ExerciseViewHolder {
        val rootView = inflater.inflate(R.layout.item_exercise, parent, false)
        val viewHolder = ExerciseViewHolder(rootView)
        viewHolder.actionPlayView?.let {
            actionPlayViews.add(it)
        }
        return viewHolder
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        for (actionPlayView in actionPlayViews) {
            actionPlayView.play()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        for (actionPlayView in actionPlayViews) {
            actionPlayView.pause()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        for (actionPlayView in actionPlayViews) {
            actionPlayView.destroy()
        }
        // Clearing after destroying drops the references, so a later resume does not replay views
        // that were already destroyed.
        actionPlayViews.clear()
    }


    class ExerciseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val actionPlayView = itemView.findViewById<ActionPlayView>(R.id.actionPlayView)
        private val titleTextView = itemView.findViewById<TextView>(R.id.titleTextView)

        init {
            // Each holder gets its own player; when no playerProvider is configured, null is
            // passed.
            actionPlayView?.setPlayer(ExerciseTesterConfig.playerProvider?.createPlayer())
        }

        fun bind(
            exerciseVo: ExerciseVo,
            workoutVo: WorkoutVo,
            itemClickListener: OnItemClickListener<ExerciseVo>?
        ) {
            titleTextView.text = "${exerciseVo.id}-${exerciseVo.name}"

            itemView.setOnClickListener {
                itemClickListener?.onItemClick(exerciseVo)
            }
            // The animation shows only when the map exists and has frames for this id with a
            // frameCount above zero. Every other case uses INVISIBLE, which keeps the row's layout
            // space, unlike GONE.
            workoutVo.actionFramesMap?.let {
                val frames = it.get(exerciseVo.id)
                if (frames != null && frames.frameCount > 0){
                    actionPlayView?.setFrames(frames)
                    actionPlayView?.visibility = View.VISIBLE
                }else{
                    actionPlayView?.visibility = View.INVISIBLE
                }
            } ?: let { actionPlayView?.visibility = View.INVISIBLE }
        }
    }

}
