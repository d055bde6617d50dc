package renrenex.heightincreaseexercise.tallerexercise.activity.debug

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One motto of the debug list: its id and its filled-in text. */
data class MottoRow(val value: Int, val label: String)

/** The debug list of mottos, one "id  text" line each. */
class MottoAdapter(private val rows: List<MottoRow>) : RecyclerView.Adapter<MottoAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(TextView(parent.context).apply { setPadding(16, 12, 16, 12) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        holder.text.text = "${row.value}  ${row.label}"
    }

    override fun getItemCount(): Int = rows.size
}
