/*
 * Shows title and content pairs in a RecyclerView, inflating one row per item and filling it in
 * bindInfo. A blank title hides the title view so that only the content shows; otherwise both are
 * shown.
 */
package app.workout.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseAdapter2

class ExtInfoAdapter : BaseAdapter2<ExtInfoDetail, ExtInfoAdapter.ExtInfoViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ExtInfoViewHolder {
        val view = inflater.inflate(LayoutIds.itemExtInfo, parent, false)
        return ExtInfoViewHolder(view)
    }

    override fun bindItem(holder: ExtInfoViewHolder, item: ExtInfoDetail) {
        holder.bindInfo(item)
    }

    class ExtInfoViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bindInfo(item: ExtInfoDetail): Unit = with(itemView) {
            val tvTitle = findViewById<TextView>(ViewIds.infoTitle)
            val tvContent = findViewById<TextView>(ViewIds.infoContent)
            // isBlank also matches whitespace-only titles, so a title of " " is hidden as well.
            if (item.title.isBlank()) {
                tvTitle.visibility = View.GONE
                tvContent.visibility = View.VISIBLE
                tvContent.text = item.content
            } else {
                // Visibility is set on every bind because rows are recycled, and a row that hid
                // its title for an earlier item must show it again.
                tvTitle.visibility = View.VISIBLE
                tvContent.visibility = View.VISIBLE
                tvTitle.text = item.title
                tvContent.text = item.content
            }
        }
    }
}
