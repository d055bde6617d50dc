package com.cytevex.widget.setting.view

import android.graphics.Typeface
import settings.SettingItem
import settings.SettingView

/**
 * Builder of one group of a [ContainerView]: its rows, its header and how it is drawn.
 */
class GroupDescriptor {
    val items: MutableList<SettingItem> = mutableListOf()
    var backgroundColorRes: Int = 0
    var sideMargin: Int = 0
    var titleColorRes: Int = 0
    var viewFactory: ((SettingItem) -> SettingView?)? = null
    var showTitle: Boolean = false
    var showDividers: Boolean = true
    var title: String? = null
    var topMargin: Int = 0
    var typeface: Typeface? = null
    var iconSize: Int = 0

    /** Adds a row. */
    fun a(item: SettingItem): GroupDescriptor {
        items.add(item)
        return this
    }

    /** Background colour (a colour resource) of the group. */
    fun b(colorRes: Int): GroupDescriptor {
        backgroundColorRes = colorRes
        return this
    }

    /** Margin at both sides of the group, in px. */
    fun c(margin: Int): GroupDescriptor {
        sideMargin = margin
        return this
    }

    /** Colour (a colour resource) of the header. */
    fun d(colorRes: Int): GroupDescriptor {
        titleColorRes = colorRes
        return this
    }

    /** Makes the view of a row; null leaves the row to the plain [SettingView]. */
    fun e(factory: (SettingItem) -> SettingView?): GroupDescriptor {
        viewFactory = factory
        return this
    }

    /** Shows the header. */
    fun f(show: Boolean): GroupDescriptor {
        showTitle = show
        return this
    }

    /** Shows dividers between the rows. */
    fun g(show: Boolean): GroupDescriptor {
        showDividers = show
        return this
    }

    /** Header text. */
    fun h(text: String): GroupDescriptor {
        title = text
        return this
    }

    /** Space above the group, in px. */
    fun i(margin: Int): GroupDescriptor {
        topMargin = margin
        return this
    }

    /** Typeface of the header. */
    fun j(face: Typeface?): GroupDescriptor {
        typeface = face
        return this
    }

    /** Icon size of the rows, in px. */
    fun k(size: Int): GroupDescriptor {
        iconSize = size
        return this
    }

    // The com.zj.lib.setting names.

    fun addRow(item: SettingItem): GroupDescriptor = a(item)

    fun hasTitle(show: Boolean): GroupDescriptor = f(show)

    fun hasDivider(show: Boolean): GroupDescriptor = g(show)

    /** A divider above the first row / below the last row. */
    var topDivider: Boolean = false
    var bottomDivider: Boolean = false

    fun setSidePadding(px: Int): GroupDescriptor = c(px)

    fun setTopPadding(px: Int): GroupDescriptor = i(px)

    fun setTopDivider(show: Boolean): GroupDescriptor {
        topDivider = show
        return this
    }

    fun setBottomDivider(show: Boolean): GroupDescriptor {
        bottomDivider = show
        return this
    }
}
