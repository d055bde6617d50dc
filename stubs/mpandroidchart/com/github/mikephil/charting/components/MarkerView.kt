// Plain stand-in for MPAndroidChart (not served by any registry): the view shown over the
// highlighted value, inflated from a layout. refreshContent fills it for an entry (and lays it
// out), draw(canvas, x, y) draws it at a point moved by getOffsetForDrawingAtPoint (by default the
// subclass's getOffset). Written from the project's chart callers.
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {
    var chartView: Chart? = null

    init {
        LayoutInflater.from(context).inflate(layoutResource, this, true)
    }

    open fun getOffset(): MPPointF = MPPointF(0f, 0f)

    open fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF = getOffset()

    open fun refreshContent(e: Entry, highlight: Highlight) {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    open fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        val saveId = canvas.save()
        canvas.translate(posX + offset.x, posY + offset.y)
        draw(canvas)
        canvas.restoreToCount(saveId)
    }
}
