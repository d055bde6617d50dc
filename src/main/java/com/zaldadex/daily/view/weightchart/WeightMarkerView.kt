/*
 * Fills the marker's text for each highlighted entry and places the marker over its point.
 */
package com.zaldadex.daily.view.weightchart

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zaldadex.daily.R

/** Shows the highlighted weight (as the axis labels write it) centred above its point. */
class WeightMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    private val tvContent: TextView = findViewById(R.id.tvContent)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        tvContent.text = WeightChartLayout.LabelFormatter().getFormattedValue(e.getY())
        // Called after the text is set, so the marker is measured with the new text.
        super.refreshContent(e, highlight)
    }

    /**
     * A 120 x 40 marker gets (-60, -40), which centres it with its bottom on the point.
     */
    override fun getOffset(): MPPointF = MPPointF(-(width / 2f), -height.toFloat())
}
