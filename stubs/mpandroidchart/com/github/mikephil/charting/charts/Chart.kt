// Plain stand-in for MPAndroidChart (not served by any registry): a chart is a plain View that
// holds its data, axes and marker and draws lines, labels and the marker with the renderers in
// this folder: clear drops the data, fitScreen shows the whole x range again, highlightValue(x, i)
// highlights the entry of set i closest to x (the marker shows it), zoom zooms x, moveViewTo and
// moveViewToX move the view's left edge to an x value. Written from the project's chart callers.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.max
import kotlin.math.min

abstract class Chart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    protected var chartData: ChartData? = null
    private var noDataText = ""
    private val legend = Legend()
    private val animator = ChartAnimator()
    private val viewPortHandler = ViewPortHandler()
    private var marker: MarkerView? = null
    @get:JvmName("xAxisComponent")
    val xAxis = XAxis()

    /** The highlighted entry, or null. */
    private var highlightedEntry: Entry? = null

    private val noDataPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    open fun getData(): ChartData? = chartData

    open fun setData(data: ChartData?) {
        chartData = data
        highlightedEntry = null
        invalidate()
    }

    fun getXAxis(): XAxis = xAxis
    fun getLegend(): Legend = legend
    fun getAnimator(): ChartAnimator = animator
    fun getViewPortHandler(): ViewPortHandler = viewPortHandler
    /** The stand-in draws no description. */
    fun setDescription(desc: Description?) {}
    fun setNoDataText(text: String) { noDataText = text }

    fun getMarker(): MarkerView? = marker
    fun setMarker(marker: MarkerView?) {
        this.marker = marker
        marker?.chartView = this
    }

    fun clear() = setData(null)

    fun highlightValue(x: Float, dataSetIndex: Int) {
        val set = chartData?.dataSets?.getOrNull(dataSetIndex)
        val e = set?.getEntryForXValue(x, 0f)
        highlightedEntry = e
        if (e != null) marker?.refreshContent(e, Highlight(e.getX(), e.getY(), dataSetIndex))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (chartData == null) {
            if (noDataText.isNotEmpty()) canvas.drawText(noDataText, width / 2f, height / 2f, noDataPaint)
            return
        }
        drawChart(canvas)
        val e = highlightedEntry ?: return
        val m = marker ?: return
        val p = transformer().getPixelForValues(e.getX(), e.getY())
        m.draw(canvas, p.x.toFloat(), p.y.toFloat())
    }

    protected abstract fun transformer(): Transformer
    protected abstract fun drawChart(canvas: Canvas)
}

abstract class BarLineChartBase @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Chart(context, attrs) {
    private val axisLeft = YAxis()
    private val axisRight = YAxis()
    private val trans = Transformer(getViewPortHandler())
    private var xAxisRenderer = XAxisRenderer(getViewPortHandler(), xAxis, trans)
    private var leftAxisRenderer = YAxisRenderer(getViewPortHandler(), axisLeft, trans)
    private var drawGridBackground = false
    private var gridBackgroundColor = Color.rgb(240, 240, 240)
    private val gridBackgroundPaint = Paint()

    /** How far x is zoomed in (1 = the whole range shows) and the x value at the left edge. */
    private var zoomX = 1f
    private var lowestVisibleX = 0f

    fun getAxisLeft(): YAxis = axisLeft
    fun getAxisRight(): YAxis = axisRight
    fun getTransformer(axis: YAxis.AxisDependency): Transformer = trans
    override fun transformer(): Transformer = trans

    fun setDrawGridBackground(enabled: Boolean) { drawGridBackground = enabled }
    fun setGridBackgroundColor(color: Int) { gridBackgroundColor = color }
    /** The stand-in takes no touch gestures: it zooms only when told to. */
    fun setDoubleTapToZoomEnabled(enabled: Boolean) {}
    fun setScaleXEnabled(enabled: Boolean) {}
    fun setScaleYEnabled(enabled: Boolean) {}
    fun setXAxisRenderer(renderer: XAxisRenderer) { xAxisRenderer = renderer }
    fun setRendererLeftYAxis(renderer: YAxisRenderer) { leftAxisRenderer = renderer }

    private fun xMin() = chartData?.xMin ?: 0f
    private fun xMax() = chartData?.xMax ?: 0f
    private fun visibleRange() = (xMax() - xMin()) / zoomX

    /** Shows the whole x range again. */
    fun fitScreen() {
        zoomX = 1f
        lowestVisibleX = xMin()
        invalidate()
    }

    /** Zooms x in by [scaleX], keeping the left edge (y does not zoom: the callers turn y scaling off). */
    fun zoom(scaleX: Float, scaleY: Float, x: Float, y: Float) {
        zoomX = max(1f, zoomX * scaleX)
        moveLeftEdge(lowestVisibleX)
    }

    fun moveViewTo(xValue: Float, yValue: Float, axis: YAxis.AxisDependency) = moveLeftEdge(xValue)

    fun moveViewToX(xValue: Float) = moveLeftEdge(xValue)

    private fun moveLeftEdge(x: Float) {
        lowestVisibleX = min(max(x, xMin()), max(xMin(), xMax() - visibleRange()))
        invalidate()
    }

    private fun yBounds(): Pair<Float, Float> {
        val data = chartData
        val lo = if (axisLeft.hasMinimum) axisLeft.axisMinimum else data?.yMin ?: 0f
        val hi = if (axisLeft.hasMaximum) axisLeft.axisMaximum else data?.yMax ?: 1f
        return Pair(lo, hi)
    }

    override fun drawChart(canvas: Canvas) {
        val d = resources.displayMetrics.density
        val vph = getViewPortHandler()
        vph.setChartDimens(width.toFloat(), height.toFloat(), 40 * d, 24 * d, 8 * d, 24 * d)
        val (lo, hi) = yBounds()
        trans.prepareMatrixValuePx(lowestVisibleX, visibleRange(), hi - lo, lo)
        val r = vph.contentRect
        if (drawGridBackground) {
            gridBackgroundPaint.color = gridBackgroundColor
            canvas.drawRect(r, gridBackgroundPaint)
        }
        leftAxisRenderer.renderGridLines(canvas, lo, hi)
        if (axisLeft.drawLimitLinesBehindData) leftAxisRenderer.renderLimitLines(canvas)
        val save = canvas.save()
        canvas.clipRect(r)
        drawData(canvas)
        canvas.restoreToCount(save)
        if (!axisLeft.drawLimitLinesBehindData) leftAxisRenderer.renderLimitLines(canvas)
        leftAxisRenderer.renderAxisLabels(canvas, lo, hi)
        xAxisRenderer.renderAxisLabels(canvas, lowestVisibleX, lowestVisibleX + visibleRange())
    }

    protected abstract fun drawData(canvas: Canvas)
}
