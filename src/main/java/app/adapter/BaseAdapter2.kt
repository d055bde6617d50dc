package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * The binder of one item type in a MultiTypeAdapter (the multitype library's ItemViewBinder),
 * for binders that build their holder in [createViewHolder] and fill it in [bindItem].
 */
abstract class BaseAdapter2<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH =
        createViewHolder(inflater, parent)

    override fun onBindViewHolder(holder: VH, item: T) = bindItem(holder, item)

    open fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH =
        throw UnsupportedOperationException("createViewHolder")

    open fun bindItem(holder: VH, item: T) = Unit
}
