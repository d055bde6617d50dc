/*
 * Lets the list owner start a drag for the given row holder.
 */
package app.workout.list

import androidx.recyclerview.widget.RecyclerView

/**
 * 拖拽开始监听器
 *
 * 当用户开始拖拽某个动作项时通知监听方
 */
interface DragStartListener {
    fun onDragStart(viewHolder: RecyclerView.ViewHolder?)
}
