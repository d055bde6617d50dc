/*
 * Binds the single header row above a plan's action list. The String item itself is ignored. Each
 * bind shows the held workout's action count and an edit control that is visible only when a click
 * listener was supplied. setWorkout swaps the workout, and the new count appears on the next bind
 * of the header.
 */
package com.obrobex.userdefineplan.itembinders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zaldadex.workout.commonutils.ui.ClickUtils
import androidx.lifecycle.data.vo.WorkoutVo
import com.obrobex.userdefineplan.R
import com.drakeet.multitype.ItemViewBinder

class CPActionHeaderItemBinder(
    private var workout: WorkoutVo,
    private var listener: View.OnClickListener?,
    ) : ItemViewBinder<String, CPActionHeaderItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.new_plan_cp_action_header_item, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.bind(workout, listener)
    }

    fun setWorkout(workout: WorkoutVo) {
        this.workout = workout
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            workout: WorkoutVo,
            listener: View.OnClickListener?,
        ) {
            // With a null listener the edit group is hidden; the interval listener below is still
            // attached but forwards nothing.
            if (listener != null) {
                itemView.findViewById<ConstraintLayout>(R.id.iv_edit_view_group).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.iv_edit_view_group).visibility = View.GONE
            }

            ClickUtils.setIntervalClickListener(itemView.findViewById<ConstraintLayout>(R.id.iv_edit_view_group)) {
                listener?.onClick(it)
            }

            // For example, a workout with 5 entries in actionList shows "(5)".
            itemView.findViewById<TextView>(R.id.exercise_count_tv).text = "(${workout.actionList.size})"
        }

    }

}
