// Stands in for BaseRecyclerViewAdapterHelper's BaseViewHolder (com.github.CymChad, not served by
// Maven Central): a plain holder of one item view.
package com.chad.library.adapter.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
