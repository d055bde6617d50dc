/*
 * Styles TabLayout tabs through an inflated custom view. Selected tabs get the selected color and
 * a bold font, and the others get the unselected color and a normal font. setupTabs styles every
 * tab once for the given current index, then registers a listener that restyles tabs as the
 * selection changes. The text size is one object-wide value. setTabTextSize sets it, and it is
 * applied only when non-zero, so it has to be set before tabs are styled to take effect.
 */
package com.obrobex.userdefineplan.utils

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import plan.R

object TabStyler {
    private var tabTextSize: Float = 0f

    fun setupTabs(
        context: Context?,
        tabLayout: TabLayout,
        currentTab: Int
    ) {
        // A null context leaves the tabs unstyled and adds no listener.
        if (context == null) return
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = tabLayout.getTabAt(i)
            if (i == currentTab) {
                styleSelectedTab(context, tab)
            } else {
                styleUnselectedTab(context, tab)
            }
        }

        // Each call adds another listener and does not remove earlier ones.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                styleSelectedTab(context, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                styleUnselectedTab(context, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    fun setTabTextSize(textSize: Float) {
        tabTextSize = textSize
    }

    fun styleSelectedTab(context: Context, tab: TabLayout.Tab?) {
        if (tab == null) return
        // The tab_item layout is set once per tab and reused later. Its text must sit in a
        // TextView with the id android.R.id.text1.
        if (tab.customView == null) {
            tab.setCustomView(R.layout.tab_item)
        }
        val customView = tab.customView!!
        val textView = customView.findViewById<TextView>(android.R.id.text1)
        textView.setTextColor(context.resources.getColor(R.color.tab_text_selected))
        // Zero means no size was set, so the layout's own size is kept. A set value is applied in
        // pixels.
        if (tabTextSize != 0f) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize)
        }
        textView.typeface = Typeface.create(context.getString(R.string.tab_font_family), Typeface.BOLD)
    }

    fun styleUnselectedTab(context: Context, tab: TabLayout.Tab?) {
        if (tab == null) return
        if (tab.customView == null) {
            tab.setCustomView(R.layout.tab_item)
        }
        val customView = tab.customView!!
        val textView = customView.findViewById<TextView>(android.R.id.text1)
        if (tabTextSize != 0f) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize)
        }
        val unselectedColor = context.resources.getColor(R.color.tab_text_unselected)
        textView.setTextColor(unselectedColor)
        textView.typeface = Typeface.create(context.getString(R.string.tab_font_family), Typeface.NORMAL)
    }
}
