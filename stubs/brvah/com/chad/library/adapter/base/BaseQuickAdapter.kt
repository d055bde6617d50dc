// Stands in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.github.CymChad, not served
// by Maven Central): an adapter over a list, one layout per item, bound in convert().
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseQuickAdapter<T, K : BaseViewHolder>(private val layoutResId: Int) :
    RecyclerView.Adapter<K>() {

    var data: MutableList<T> = ArrayList()

    /** This stand-in has no header views. */
    val headerLayoutCount: Int
        get() = 0

    protected abstract fun convert(helper: K, item: T)

    fun setNewData(list: List<T>?) {
        data = ArrayList(list ?: emptyList())
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? = data.getOrNull(position)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as K

    override fun onBindViewHolder(holder: K, position: Int) = convert(holder, data[position])

    override fun getItemCount(): Int = data.size
}
