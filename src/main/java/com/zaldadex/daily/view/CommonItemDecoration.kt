/*
 * Paints a divider drawable under every child the RecyclerView currently holds, spanning the
 * parent's width minus its padding. Drawing in onDrawOver puts the line on top of item content.
 * The left and right insets narrow the line from each side.
 */
package com.zaldadex.daily.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zaldadex.daily.R
import unnamed.RangeUtils

class CommonItemDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {
  private val divider: Drawable? = ContextCompat.getDrawable(
      context,
      R.drawable.recycler_line_divider
  )

  private var rightInset: Int = 0
  private var leftInset: Int = 0

  override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    // If the divider drawable could not be loaded, nothing is drawn.
    val div = divider ?: return

    val left = parent.paddingLeft
    val right = parent.width - parent.paddingRight

    // draws the divider right below each child view
    RangeUtils.rangeOf(0, parent.childCount - 1).map { parent.getChildAt(it) }.forEach {
      // This cast requires each child to carry RecyclerView layout params.
      val params = it.layoutParams as RecyclerView.LayoutParams
      // The line starts below the child's bottom margin and is as tall as the drawable; for bottom
      // 200, margin 8 and height 1 it covers 208 to 209.
      val top = it.bottom + params.bottomMargin
      val bottom = top + div.intrinsicHeight

      div.setBounds(left + leftInset, top, right - rightInset, bottom)
      div.draw(c)
    }
  }
}
