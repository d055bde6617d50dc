/*
 * A ListView adapter that shows each AdConfigItem as a two-line platform row, with its title on
 * top and its content below; item ids are simply list positions.
 */
package renrenex.heightincreaseexercise.tallerexercise.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import renrenex.heightincreaseexercise.tallerexercise.vo.AdConfigItem

/** The debug ad screen's list: each row shows a placement's title over its chosen sources. */
class AdConfigAdapter(private val context: Context, private val items: List<AdConfigItem>) : BaseAdapter() {
    override fun getCount(): Int = items.size

    override fun getItem(position: Int): AdConfigItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused as it is and only a missing row is inflated; it is not attached
        // here because the ListView attaches the returned view itself.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_2, parent, false)
        val item = items[position]
        view.findViewById<TextView>(android.R.id.text1).text = item.title
        view.findViewById<TextView>(android.R.id.text2).text = item.content
        return view
    }
}
