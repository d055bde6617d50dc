package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.faq.FaqItem

/**
 * The FAQ list: a header row starts each tab's section, then one row per question; a tap on a
 * question opens or closes its answer. With expandAll every answer is open from the start.
 */
class FaqContentAdapter(
    private val context: Context,
    private val items: List<FaqItem>,
    private val altStyle: Boolean,
    private val expandAll: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val expanded = HashSet<Int>()

    fun isExpanded(position: Int): Boolean = expandAll != expanded.contains(position)

    class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.faq_header_title)
    }

    class QuestionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val question: TextView = view.findViewById(R.id.faq_question)
        val answer: TextView = view.findViewById(R.id.faq_answer)
    }

    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == FaqItem.TYPE_HEADER) {
            HeaderHolder(inflater.inflate(R.layout.item_faq_header, parent, false))
        } else {
            QuestionHolder(inflater.inflate(R.layout.item_faq_question, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val textColor = context.resources.getColor(if (altStyle) R.color.faq_alt_text else R.color.faq_text)
        if (holder is HeaderHolder) {
            holder.title.text = item.getTitle()
            holder.title.setTextColor(textColor)
        } else if (holder is QuestionHolder) {
            holder.question.text = item.getTitle()
            holder.question.setTextColor(textColor)
            holder.answer.text = item.getContent()
            holder.answer.visibility = if (isExpanded(position)) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener {
                val pos = holder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                if (!expanded.remove(pos)) expanded.add(pos)
                notifyItemChanged(pos)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
