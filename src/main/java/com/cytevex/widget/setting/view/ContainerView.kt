/*
 * Builds a vertical settings list from groups of row items and keeps each row view tied to its
 * item by id. b (or setData) stores the groups and an extra click listener. d (or build) discards
 * all views and builds one box per group, with a header, dividers and rows. The size, padding and
 * colour setters are read during that build, so they must be called before d. Items are looked up
 * by id through the groups each time, so set can swap an item and rebind its view, and refresh
 * rebinds every view.
 */
package com.cytevex.widget.setting.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zj.lib.setting.base.RowClickListener
import settingitem.ToggleItem
import settingitem.ToggleItemView
import settings.SettingItem
import settings.SettingView

/**
 * A settings list: groups ([GroupDescriptor]) of rows ([SettingItem]), each group under an optional header.
 * [b] takes the groups, [d] builds the views; a click on an enabled row calls the row's listener.
 */
class ContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var groups: List<GroupDescriptor> = emptyList()
    private var rowListener: ((SettingItem) -> Unit)? = null
    /**
     * Row id to its view and group, filled by d. With two rows sharing an id, only the last built
     * view is kept.
     */
    private val rows = LinkedHashMap<Int, Pair<SettingView, GroupDescriptor>>()

    private var headerSize = 0
    private var titleSize = 0
    private var itemPadding = 0
    private var headerColorRes = 0
    private var dividerMarginLeft = 0
    private var dividerMarginRight = 0
    private var dividerColorRes = 0
    private var rightTextColorRes = 0

    init {
        orientation = VERTICAL
    }

    fun setHeaderSize(px: Int) {
        headerSize = px
    }

    fun setTitleSize(px: Int) {
        titleSize = px
    }

    fun setItemPadding(px: Int) {
        itemPadding = px
    }

    /** [colorRes] is a colour resource. */
    fun setHeaderColor(colorRes: Int) {
        headerColorRes = colorRes
    }

    /** [colorRes] is a colour resource. */
    fun setDividerColor(colorRes: Int) {
        dividerColorRes = colorRes
    }

    /** Colour (a colour resource) of the values shown at the end of the rows. */
    fun setRightTextColor(colorRes: Int) {
        rightTextColorRes = colorRes
    }

    fun setDividerMarginLeft(px: Int) {
        dividerMarginLeft = px
    }

    fun setDividerMarginRight(px: Int) {
        dividerMarginRight = px
    }

    /** Sets the groups; [listener], if any, hears every row click after the row's own listener. */
    fun b(groups: List<GroupDescriptor>, listener: ((SettingItem) -> Unit)?) {
        this.groups = groups
        this.rowListener = listener
    }

    /** Same as [b], with a [RowClickListener] (the com.zj.lib.setting name). */
    fun setData(groups: List<GroupDescriptor>, listener: RowClickListener?) {
        // The RowClickListener is adapted to a function; null leaves no extra listener.
        b(groups, listener?.let { l -> { item: SettingItem -> l.onRowClick(item) } })
    }

    /** Same as [d]. */
    fun build() {
        d()
    }

    /** Same as [get]. */
    fun getRowDescriptor(id: Int): SettingItem? = get(id)

    /** Builds the views of all groups and rows. */
    fun d() {
        // Old views and the id map are cleared first, so calling d again rebuilds from the current
        // groups without duplicates.
        removeAllViews()
        rows.clear()
        for (group in groups) {
            addView(buildGroup(group))
        }
    }

    /** The row with this id, or null. */
    fun get(id: Int): SettingItem? {
        for (group in groups) {
            // Returns the first row with this id, searching the groups in order.
            group.items.firstOrNull { it.id == id }?.let { return it }
        }
        return null
    }

    /** Puts [item] in place of the row with this id and shows it. */
    fun set(id: Int, item: SettingItem) {
        for (group in groups) {
            // In each group only the first row with this id is replaced.
            val index = group.items.indexOfFirst { it.id == id }
            if (index >= 0) {
                group.items[index] = item
            }
        }
        // Only a row already built by d has a view. It is re-keyed under the new item's id, which
        // may differ, and bound again. Before d only the data changes.
        rows[id]?.let { (view, group) ->
            rows.remove(id)
            view.id = item.id
            rows[item.id] = Pair(view, group)
            bindRow(view, item, group)
        }
    }

    fun updateRow(id: Int, item: SettingItem) {
        set(id, item)
    }

    /** Shows every row again from its item. */
    fun refresh() {
        for ((id, entry) in rows) {
            // Rows whose id no longer matches any item are skipped.
            val item = get(id) ?: continue
            bindRow(entry.first, item, entry.second)
        }
    }

    private fun buildGroup(group: GroupDescriptor): View {
        val box = LinearLayout(context)
        box.orientation = VERTICAL
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.setMargins(group.sideMargin, group.topMargin, group.sideMargin, 0)
        box.layoutParams = params
        // A resource of 0 means no colour here, as in the other colour settings, so the box keeps
        // no background.
        if (group.backgroundColorRes != 0) {
            box.setBackgroundColor(ContextCompat.getColor(context, group.backgroundColorRes))
        }
        val title = group.title
        if (group.showTitle && !title.isNullOrEmpty()) {
            box.addView(buildHeader(group, title))
        }
        if (group.topDivider) {
            box.addView(buildDivider())
        }
        group.items.forEachIndexed { index, item ->
            if (index > 0 && group.showDividers) {
                box.addView(buildDivider())
            }
            // A factory may return null, and then the plain views are used: a ToggleItemView for a
            // ToggleItem, a SettingView otherwise.
            val view = group.viewFactory?.invoke(item)
                ?: if (item is ToggleItem) ToggleItemView(context) else SettingView(context)
            view.id = item.id
            view.setOnClickListener {
                // The item is looked up again by the view's id rather than captured, so a click
                // acts on whatever set last put in place.
                val current = get(view.id) ?: return@setOnClickListener
                // Clicks on a disabled row do nothing.
                if (current.isEnabled) {
                    if (current is ToggleItem) {
                        // The toggle flips and is redrawn before the listeners run, so they see
                        // the new state. The row's own listener runs before the container's.
                        current.checked = !current.checked
                        bindRow(view, current, rows[current.id]?.second ?: group)
                    }
                    current.clickListener?.invoke(current)
                    rowListener?.invoke(current)
                }
            }
            rows[item.id] = Pair(view, group)
            bindRow(view, item, group)
            box.addView(view)
        }
        if (group.bottomDivider) {
            box.addView(buildDivider())
        }
        return box
    }

    private fun buildHeader(group: GroupDescriptor, title: String): TextView {
        val header = TextView(context)
        header.text = title
        if (headerSize > 0) {
            header.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerSize.toFloat())
        }
        // A group's header colour takes precedence over the container's.
        val colorRes = if (group.titleColorRes != 0) group.titleColorRes else headerColorRes
        if (colorRes != 0) {
            header.setTextColor(ContextCompat.getColor(context, colorRes))
        }
        group.typeface?.let { header.typeface = it }
        header.setPadding(itemPadding, itemPadding, itemPadding, itemPadding / 2)
        return header
    }

    private fun buildDivider(): View {
        val divider = View(context)
        // One pixel tall. Without a colour resource it uses a fixed translucent black ARGB value.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, 1)
        params.setMargins(dividerMarginLeft, 0, dividerMarginRight, 0)
        divider.layoutParams = params
        divider.setBackgroundColor(
            if (dividerColorRes != 0) ContextCompat.getColor(context, dividerColorRes) else 0x1F000000
        )
        return divider
    }

    private fun bindRow(view: SettingView, item: SettingItem, group: GroupDescriptor) {
        view.bind(item, SettingView.Style(titleSize, itemPadding, group.iconSize, group.typeface))
        if (rightTextColorRes != 0) {
            // Without a colour resource the value text keeps the colour the view gives it.
            view.valueView.setTextColor(ContextCompat.getColor(context, rightTextColorRes))
        }
        // bindRow runs before the view is added to its box, so these are the parameters addView
        // keeps. Existing LinearLayout parameters are reused, so only the top margin changes.
        val params = (view.layoutParams as? LayoutParams)
            ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.topMargin = item.marginTop
        view.layoutParams = params
    }
}
