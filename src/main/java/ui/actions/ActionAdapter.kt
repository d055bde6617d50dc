/*
 * Binds ActionId items in a MultiType list. Each row is inflated from the itemActionId layout and
 * shows the numeric id as text. A tap on that text passes the id to the optional listener.
 */
package ui.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource2.ResourceIds
import app.resource2.ResourceIds2
import app.workout.ui2.ItemClickListener
import com.drakeet.multitype.ItemViewBinder
import ext.onClick

class ActionAdapter(
    private val listener: ItemClickListener<Int>?
) : ItemViewBinder<ActionId, ActionAdapter.ActionViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActionViewHolder {
        val view = inflater.inflate(
            ResourceIds2.itemActionId,
            parent,
            false
        )
        return ActionViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ActionViewHolder,
        item: ActionId
    ) {
        // Only the id reaches the holder, not the whole ActionId.
        holder.bind(item.id, listener)
    }

    class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val labelTextView = itemView.findViewById<TextView>(ResourceIds.actionIdText)

        fun bind(
            id: Int,
            listener: ItemClickListener<Int>?
        ) {
            labelTextView.text = id.toString()
            // Each bind captures the current id in a new click lambda, so a recycled holder
            // reports its present item. With a null listener, taps do nothing.
            labelTextView.onClick { view ->
                listener?.onItemClick(id)
            }
        }
    }
}
