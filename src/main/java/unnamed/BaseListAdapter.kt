/*
 * Supplies the ListView adapter plumbing for a fixed list. getView reuses a recycled row when one
 * is offered, otherwise it inflates layoutId. It then hands the row to the subclass's bindView.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/** A ListView adapter over [items], each row inflated from [layoutId] and filled by [bindView]. */
abstract class BaseListAdapter<T>(
    protected val context: Context,
    protected val items: List<T>,
    private val layoutId: Int
) : BaseAdapter() {

    abstract fun bindView(view: View, item: T, position: Int)

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Rows are reused, so bindView must set every view it touches, or values from another position
     * show through.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutId, parent, false)
        bindView(view, items[position], position)
        return view
    }
}
