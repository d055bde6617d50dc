package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import renrenex.heightincreaseexercise.tallerexercise.R

/**
 * The row of FAQ tabs: one title per tab, the selected one marked; a tap selects the tab and
 * reports its position.
 */
class FaqTabAdapter(
    private val context: Context,
    private val tabs: List<String>,
    private val altStyle: Boolean,
    private val onTabClick: (Int) -> Unit
) : RecyclerView.Adapter<FaqTabAdapter.TabHolder>() {

    private var selectedPosition = -1

    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedPosition(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        if (old >= 0) notifyItemChanged(old)
        if (position >= 0) notifyItemChanged(position)
    }

    class TabHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.faq_tab_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
        return TabHolder(LayoutInflater.from(context).inflate(R.layout.item_faq_tab, parent, false))
    }

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        holder.title.text = tabs[position]
        val selected = position == selectedPosition
        holder.itemView.isSelected = selected
        holder.title.setTextColor(
            context.resources.getColor(
                when {
                    selected -> R.color.faq_tab_selected_text
                    altStyle -> R.color.faq_alt_tab_text
                    else -> R.color.faq_tab_text
                }
            )
        )
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            setSelectedPosition(pos)
            onTabClick(pos)
        }
    }

    override fun getItemCount(): Int = tabs.size
}
