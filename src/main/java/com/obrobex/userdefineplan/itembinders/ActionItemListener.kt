package com.obrobex.userdefineplan.itembinders

/** Taps on a plan editor row: the row itself or its delete button. */
interface ActionItemListener<T> {
    fun onItemClick(item: T, position: Int)

    fun onDeleteClick(item: T, position: Int)
}
