/*
 * Backs a ListView with the given SettingItem list and uses the platform's two-line row. The
 * adapter keeps the list it was given rather than a copy.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import renrenex.heightincreaseexercise.tallerexercise.vo.SettingItem

/** Lists setting rows: the title with the current value under it. */
class SettingAdapter(private val context: Context, private val items: List<SettingItem>) : BaseAdapter() {
    override fun getCount(): Int = items.size

    override fun getItem(position: Int): SettingItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused as it is. Both texts are set on every bind, so no value from an
        // earlier position stays on screen.
        val view = convertView
            ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)
        val item = items[position]
        view.findViewById<TextView>(android.R.id.text1).text = item.title
        view.findViewById<TextView>(android.R.id.text2).text = item.detail
        return view
    }
}
