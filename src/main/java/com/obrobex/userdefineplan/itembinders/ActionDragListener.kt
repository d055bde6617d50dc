package com.obrobex.userdefineplan.itembinders

import androidx.recyclerview.widget.RecyclerView

/** The user touched a row's drag handle: the list starts moving that row. */
interface ActionDragListener {
    fun onStartDrag(holder: RecyclerView.ViewHolder)
}
