/*
 * Binds a caller-owned list of card values to rows and writes moves and switch changes straight
 * into that list and map. The drag library asks onCheckCanStartDrag whether a touch starts a drag,
 * calls onMoveItem to reorder, and surrounds each drag with onItemDragStarted and
 * onItemDragFinished.
 */
package com.zaldadex.daily.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder
import com.zaldadex.daily.R
import com.zaldadex.daily.model.DailyCardConfig

/**
 * The "Today" cards in their order, each with a switch; a card is dragged by its handle to a new
 * place. Moves and switches change the given list and map in place and tell the listener.
 */
class DailyNewOrderAdapter(
    private val configList: MutableList<Int>,
    private val statusMap: HashMap<Int, Boolean>,
    private val dragEnabled: Boolean,
    private val listener: DailyOrderListener
) : androidx.recyclerview.widget.RecyclerView.Adapter<DailyNewOrderAdapter.CardHolder>(),
    DraggableItemAdapter<DailyNewOrderAdapter.CardHolder> {

    interface DailyOrderListener {
        fun updateButtonVisibility()
    }

    init {
        // Each row's id is its card value (getItemId), so an id stays with its card as it moves;
        // this holds only while no card appears twice.
        setHasStableIds(true)
    }

    class CardHolder(view: View) : AbstractDraggableItemViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.daily_card_icon)
        val title: TextView = view.findViewById(R.id.daily_card_title)
        val switch: SwitchCompat = view.findViewById(R.id.daily_card_switch)
        val handle: View = view.findViewById(R.id.daily_card_drag_handle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        return CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_daily_card_order, parent, false))
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val card = configList[position]
        val icon = DailyCardConfig.getIconRes(card)
        // -1 means no resource, and the row then keeps the icon a recycled holder showed before;
        // the title works the same way.
        if (icon != -1) holder.icon.setImageResource(icon)
        val title = DailyCardConfig.getTitleRes(card)
        if (title != -1) holder.title.setText(title)
        holder.handle.visibility = if (dragEnabled) View.VISIBLE else View.GONE
        // Cleared before isChecked is set, so restoring a recycled row's state does not run the
        // previous card's listener and write into statusMap.
        holder.switch.setOnCheckedChangeListener(null)
        // A card missing from the map shows as on.
        holder.switch.isChecked = statusMap[card] ?: true
        holder.switch.setOnCheckedChangeListener { _, checked ->
            statusMap[card] = checked
            listener.updateButtonVisibility()
        }
    }

    override fun getItemCount(): Int = configList.size

    override fun getItemId(position: Int): Long = configList[position].toLong()

    override fun onCheckCanStartDrag(holder: CardHolder, position: Int, x: Int, y: Int): Boolean {
        if (!dragEnabled) return false
        val handle = holder.handle
        val left = handle.left + holder.itemView.left
        val top = handle.top + holder.itemView.top
        // The y test reduces to handle.top <= y < handle.top + handle.height, while x is checked
        // against the handle shifted by itemView.left. Example: a 48 px handle at left 600 and top
        // 20, in a row at left 0, takes 600 <= x < 648 and 20 <= y < 68.
        return x >= left && x < left + handle.width && y >= top - holder.itemView.top && y < top - holder.itemView.top + handle.height
    }

    override fun onGetItemDraggableRange(holder: CardHolder, position: Int): ItemDraggableRange? = null

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition) return
        // Remove, then insert: [A, B, C] moved from 0 to 2 becomes [B, C], then [B, C, A].
        val card = configList.removeAt(fromPosition)
        configList.add(toPosition, card)
        listener.updateButtonVisibility()
    }

    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean = true

    override fun onItemDragStarted(position: Int) {
        notifyDataSetChanged()
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
        notifyDataSetChanged()
    }
}
