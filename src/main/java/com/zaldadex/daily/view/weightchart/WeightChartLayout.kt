/*
 * Draws a scrollable line chart of body-weight records from HealthDataStore, with one x slot per
 * calendar day. Every redraw goes through setChartData. First updateDateRange sets startTime and
 * endTime to run from about three months before the records to about three months after them. Then
 * createChartData builds a day-of-month label for each day plus month markers for the x-axis
 * renderer, and buildChartData turns the records into entries, sets the Y range and draws the
 * average line. Finally applyChartData zooms and scrolls to a chosen day. getDayIndex counts whole
 * days from startTime, so the first day is index 1, while index 0 and the last index are blank
 * label slots. The fields carry state between these steps, so their order matters: startTime must
 * exist before any day index is computed, and mXVals must be filled before the x-axis formatter
 * reads it.
 */
package com.zaldadex.daily.view.weightchart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zaldadex.daily.R
import com.zaldadex.workout.commonutils.ui.UiUtils
import com.zaldadex.workout.dateutils.DateUtils
import com.zaldadex.workout.health.HealthDataStore
import com.zaldadex.workout.health.HealthSettings
import com.zaldadex.workout.health.HeightUnitUtils
import com.zaldadex.workout.health.HeightWeightRecord
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import com.github.mikephil.charting.formatter.ValueFormatter as AxisValueFormatter
import unnamed.CalorieFormatter
import unnamed.FontUtils
import unnamed.LanguageManager

/**
 * Inflates layout_weight_chart, and every method looks up its LineChart by id mWeightChart.
 * Construction configures the chart and draws it once with setChartData(0).
 */
class WeightChartLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * First day of the drawn range, set by updateDateRange. getDayIndex maps this day to index 1.
     */
    private var startTime: Long = 0
    /**
     * Midnight on the first of a month; the day-label loop in createChartData stops once it passes
     * this instant.
     */
    private var endTime: Long = 0
    /**
     * Day index of the timestamp passed to setChartData, used as the zoom centre and highlight
     * target. It changes only when that timestamp is positive, so otherwise the previous value
     * remains.
     */
    private var highlightIndex = 0
    /**
     * maxWeight and minWeight hold the raw record.weight extremes of the plotted records, before
     * unit conversion; minWeight falls back to 0.0 when nothing is plotted.
     */
    private var maxWeight = 0.0
    /**
     * firstDayIndex and lastDayIndex are the day indexes of the first and last plotted records, or
     * -1 when none; applyChartData checks lastDayIndex == -1 to fall back to today.
     */
    private var firstDayIndex = -1
    private var lastDayIndex = -1
    private var minWeight = Double.MAX_VALUE
    /**
     * Kept so createChartData can replace its month labels on each rebuild.
     */
    private lateinit var mDoubleXLabelAxisRenderer: DoubleXLabelAxisRenderer
    /**
     * One label per x slot: a blank at 0, a two-digit day of month for each day, then a trailing
     * blank. The x-axis formatter indexes it by x value.
     */
    private lateinit var mXVals: MutableList<String>
    /**
     * x of the final record when that record has a positive weight; buildChartData does not reset
     * it, so an earlier value can remain.
     */
    private var lastEntryX = 0f

    init {
        // Inflation must come first, because initChart looks up the chart view inside the inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.layout_weight_chart, this)
        initChart()
    }

    /**
     * duration is used as the timestamp of a day to highlight. Records are read here without a
     * refresh; buildChartData refreshes the store later in the same setChartData pass.
     */
    private fun updateDateRange(duration: Long) {
        val heightRecords = HealthDataStore.getRecords()
        if (heightRecords.size == 0) {
            val zeroTime = DateUtils.startOfDay(System.currentTimeMillis())
            startTime = getRangeStart(zeroTime)
            endTime = getRangeEnd(zeroTime)
        } else {
            // Element 0 sets the start and the last element sets the end, so the range follows the
            // store's list order.
            val firstRecord = heightRecords[0].date
            val lastRecord = heightRecords[heightRecords.size - 1].date
            startTime = getRangeStart(firstRecord)
            endTime = getRangeEnd(lastRecord)
        }
        // Must run after startTime is set, because getDayIndex counts from it.
        if (duration > 0) {
            highlightIndex = getDayIndex(duration)
        }
    }

    private fun getDayIndex(duration: Long): Int {
        val birthDate = startTime
        // Formatting and then parsing with yyyy-MM-dd truncates both instants to local midnight,
        // so the time of day kept on startTime does not shift the count.
        val startDate = parseDate(formatDate(birthDate))
        val endDate = parseDate(formatDate(DateUtils.startOfDay(duration)))

        // Adds the change in daylight-saving offset between the two days. Example: start in winter
        // (0) and end in summer (3600000). Midnight to midnight is then 9 days minus an hour, and
        // adding the hour back gives exactly 9 days instead of truncating to 8.
        var endDateOffset = getZoneOffset(endDate)
        val birthDateOffset = getZoneOffset(startDate)

        endDateOffset -= birthDateOffset
        var diff = endDate + endDateOffset - startDate
        // Whole days truncate, then +1 so startTime's own day is index 1 and index 0 stays free
        // for the blank leading label. Example: startTime Jan 1 and a record on Jan 3 give 2 days,
        // so index 3.
        return BigInteger(diff.toString()).divide(BigInteger("86400000") /*     24*60*60*1000*/).toInt() + 1
    }

    /**
     * yVals are the per-slot placeholders from createChartData, while the weights come from the
     * store. The shared weight fields are reset first because every setChartData rebuilds them.
     */
    private fun buildChartData(yVals: List<Entry>): LineData {
        val lineChartData = LineData()

        val weightYVals = ArrayList<Entry>()

        var yAxisMax: Double
        var yAxisMin: Double
        firstDayIndex = -1
        lastDayIndex = -1
        maxWeight = 0.0
        minWeight = Double.MAX_VALUE

        HealthDataStore.refresh()
        val weightRecord: List<HeightWeightRecord> = HealthDataStore.getRecords()
        if (weightRecord.isNotEmpty()) {
            val weightSize = weightRecord.size
            var totalWeight = 0.0
            var min = Double.MAX_VALUE
            var max = Double.MIN_VALUE
            for (i in 0 until weightSize) {
                val record = weightRecord[i]
                val weightIndex = getDayIndex(record.date)
                val iWeight = record.weight
                // Converted to the chosen unit for plotting and for the axis range, while
                // maxWeight and minWeight below keep the unconverted value.
                val weight = HeightUnitUtils.convertWeight(iWeight, HealthSettings.getWeightUnit())
                // Records whose converted weight is zero or negative get no point and affect
                // neither the average, the range nor the day-index fields.
                if (weight > 0) {
                    totalWeight += weight
                    if (firstDayIndex == -1) {
                        firstDayIndex = weightIndex
                    }
                    // Y is rounded to two decimals and x is the day slot, so two records on one
                    // day give two entries at the same x.
                    weightYVals.add(Entry(weightIndex.toFloat(), CalorieFormatter.round(weight, 2).toFloat()))
                    if (weight > max)
                        max = weight
                    if (weight < min)
                        min = weight
                    lastDayIndex = weightIndex
                    if (maxWeight < iWeight)
                        maxWeight = iWeight
                    if (iWeight < minWeight)
                        minWeight = iWeight
                    // Compares i with the record list's last index, not the last plotted entry, so
                    // lastEntryX updates only when the final record itself is plotted.
                    if (i == weightRecord.size - 1) {
                        lastEntryX = weightIndex.toFloat()
                    }
                }
            }
            // Average of the plotted points only, drawn as a dashed limit line.
            val average = if (weightYVals.size > 0) totalWeight / weightYVals.size else 0.0
            setAverageLine(average.toFloat())
            // Rounds outward to whole numbers so the axis ends on integers.
            var floor = Math.floor(CalorieFormatter.round(min, 2))
            var ceil = Math.ceil(CalorieFormatter.round(max, 2))
            // Happens when min and max are the same whole number. Example: 70.0 and 70.0 widen to
            // 69.5 and 70.5.
            if (floor == ceil) {
                floor -= 0.5
                ceil += 0.5
            } else if (ceil - floor <= 0.5) {
                if (min - floor > ceil - max) {
                    ceil += 0.5
                } else {
                    floor -= 0.5
                }
            }
            // Pads each side by a tenth of the data span. Example: min 70.0 and max 70.9 give
            // floor 70, ceil 71 and padding 0.09, so yAxisMin is 69.91. That is within 0.1 of min,
            // so the check below lowers it to 69.41.
            val padding = (max - min) * 0.1
            //Y轴显示整数，得向上,向下取整
            yAxisMax = ceil + padding
            yAxisMin = floor - padding
            // Moves an edge that sits within 0.1 of the nearest point out by another 0.5.
            if (abs(yAxisMin - min) < 0.1) {
                yAxisMin -= 0.5
            }
            if (abs(yAxisMax - max) < 0.1) {
                yAxisMax += 0.5
            }

            // Clamps to fixed bounds chosen by the unit setting; if clamping inverts the range,
            // the whole fixed range is used.
            if (HealthSettings.getWeightUnit() == 0) {
                if (yAxisMin <= 44) {
                    yAxisMin = 44.0
                }
                if (yAxisMax >= 2200) {
                    yAxisMax = 2200.0
                }
                if (yAxisMax < yAxisMin) {
                    yAxisMax = 2200.0
                    yAxisMin = 44.0
                }
            } else {
                if (yAxisMin <= 19) {
                    yAxisMin = 19.0
                }
                if (yAxisMax >= 997.9) {
                    yAxisMax = 997.9
                }
                if (yAxisMax < yAxisMin) {
                    yAxisMax = 997.9
                    yAxisMin = 19.0
                }
            }
        } else {
            // With no records, a fixed default range for the unit is shown.
            if (HealthSettings.getWeightUnit() == 0) {
                yAxisMax = 507.0
                yAxisMin = 66.0
            } else {
                yAxisMax = 230.0
                yAxisMin = 30.0
            }
        }

        if (minWeight == Double.MAX_VALUE) {
            minWeight = 0.0
        }
        // Explicit limits replace the library's auto range, so the zero-valued placeholder set
        // cannot pull the minimum down to 0.
        findViewById<LineChart>(R.id.mWeightChart).getAxisLeft().setAxisMaximum(yAxisMax.toFloat())
        findViewById<LineChart>(R.id.mWeightChart).getAxisLeft().setAxisMinimum(yAxisMin.toFloat())
        val curveDataSet = LineDataSet(weightYVals, "")
        curveDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER)
        curveDataSet.setColor(ContextCompat.getColor(context, R.color.curve_line_color))
        curveDataSet.setLineWidth(2f)
        curveDataSet.setCircleRadius(2f)
        curveDataSet.setDrawCircleHole(false)
        curveDataSet.setCircleColor(ContextCompat.getColor(context, R.color.curve_line_color))
        curveDataSet.setCircleHoleRadius(1.5f)
        curveDataSet.setDrawValues(false)
        curveDataSet.setValueTextSize(10f)
        // A single point draws no line, so circles are shown only for zero or one entries.
        if (weightYVals.size > 1) {
            curveDataSet.setDrawCircles(false)
        } else {
            curveDataSet.setDrawCircles(true)
        }
        curveDataSet.setHighLightColor(ContextCompat.getColor(context, R.color.curve_line_color))
        curveDataSet.setValueTextColor(Color.rgb(240, 238, 70))
        curveDataSet.setDrawHorizontalHighlightIndicator(false)
        curveDataSet.setValueTextColor(Color.BLACK)
        curveDataSet.setDrawValues(false)
        curveDataSet.setDrawFilled(true)
        curveDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.weight_chart_fill_gradient))

        // Invisible set with one zero entry per slot, from 0 to the trailing blank, so the data's
        // x range covers every label slot even on days without weights.
        val lineDataSet = LineDataSet(yVals, "")
        lineDataSet.setColor(Color.RED)
        lineDataSet.setVisible(false)
        // The curve must be data set 0, because applyChartData and highlightValue read that index.
        lineChartData.addDataSet(curveDataSet) // add the data sets
        lineChartData.addDataSet(lineDataSet)
        return lineChartData
    }

    /**
     * Returns only the daylight-saving part of the default zone's offset, taken five minutes
     * before the timestamp; the standard offset is left out.
     */
    private fun getZoneOffset(timestamp: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp - 5 * 60 * 1000
        return calendar[Calendar.DST_OFFSET].toLong()
    }

    /**
     * One-time setup of renderers, formatters and axes, ending with a first draw.
     */
    private fun initChart() {
        val l = findViewById<LineChart>(R.id.mWeightChart).getLegend()
        l.setEnabled(false)
        findViewById<LineChart>(R.id.mWeightChart).setNoDataText("")
        findViewById<LineChart>(R.id.mWeightChart).setDrawGridBackground(true)
        findViewById<LineChart>(R.id.mWeightChart).setDoubleTapToZoomEnabled(false)
        findViewById<LineChart>(R.id.mWeightChart).setGridBackgroundColor(0x00000000)
        findViewById<LineChart>(R.id.mWeightChart).setScaleXEnabled(true)
        findViewById<LineChart>(R.id.mWeightChart).setScaleYEnabled(false)
        val animatorLine = findViewById<LineChart>(R.id.mWeightChart).getAnimator()
        val vh = findViewById<LineChart>(R.id.mWeightChart).getViewPortHandler()

        findViewById<LineChart>(R.id.mWeightChart).setRenderer(
            WeightLineChartRenderer(
                findViewById<LineChart>(
                    R.id.mWeightChart
                ), animatorLine, vh
            )
        )
        findViewById<LineChart>(R.id.mWeightChart).setDescription(null)
        findViewById<LineChart>(R.id.mWeightChart).setMarker(WeightMarkerView(context, R.layout.custom_marker_view))
        // The renderer is kept so createChartData can feed it month labels.
        findViewById<LineChart>(R.id.mWeightChart).setXAxisRenderer(
            DoubleXLabelAxisRenderer(
                findViewById<LineChart>(R.id.mWeightChart).getViewPortHandler(),
                findViewById<LineChart>(R.id.mWeightChart).xAxis,
                findViewById<LineChart>(R.id.mWeightChart).getTransformer(YAxis.AxisDependency.LEFT)
            ).also { mDoubleXLabelAxisRenderer = it })
        findViewById<LineChart>(R.id.mWeightChart).setRendererLeftYAxis(
            WeightYAxisRenderer(
                findViewById<LineChart>(R.id.mWeightChart)
                    .getViewPortHandler(), findViewById<LineChart>(R.id.mWeightChart).getAxisLeft(),
                findViewById<LineChart>(R.id.mWeightChart).getTransformer(YAxis.AxisDependency.LEFT)
            )
        )

        findViewById<LineChart>(R.id.mWeightChart).getAxisLeft().setValueFormatter(LabelFormatter())
        // Reads mXVals at the truncated x; valid indexes rely on the data's x range, 0 to size-1,
        // matching the label list built in createChartData.
        findViewById<LineChart>(R.id.mWeightChart).getXAxis().setValueFormatter(object : AxisValueFormatter() {
            override fun getFormattedValue(v: Float): String {
                return mXVals[v.toInt()]
            }
        })

        //设置右边轴的
        findViewById<LineChart>(R.id.mWeightChart).getAxisRight().setEnabled(false)

        //设置左边竖向的轴（左下角的0前面一条竖的轴）
        val leftAxis: YAxis = findViewById<LineChart>(R.id.mWeightChart).getAxisLeft()
        leftAxis.setGridColor(ContextCompat.getColor(context, R.color.weight_chart_axis_line_color))
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawAxisLine(false) //是否绘制刻度
        leftAxis.setGranularity(1.0f) //该Y轴刻度之间的最小间距
        leftAxis
            .setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        // Starting limits only; buildChartData sets the real ones on every draw.
        leftAxis.setAxisMaximum(50f)
        leftAxis.setAxisMinimum(20f)
        leftAxis.setLabelCount(8)
        leftAxis.setXOffset(8f)
        leftAxis.p0(true) //避免最大最小值被截断
        leftAxis.setTypeface(FontUtils.getFont(context, R.font.lato_regular))
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.weight_chart_axis_text_color))
        leftAxis.setTextSize(12f)

        val xAxis = findViewById<LineChart>(R.id.mWeightChart).getXAxis()

        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED) // 设置x轴位置（可上下两边都显示）
        xAxis.setDrawAxisLine(true)
        xAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.weight_chart_axis_line_color))
        xAxis.setDrawGridLines(false) // 不显示 x轴label的竖线
        xAxis.setTextSize(12f)
        xAxis.setTypeface(FontUtils.getFont(context, R.font.lato_regular))
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.weight_chart_axis_text_color))
        xAxis.setAxisLineWidth(1.0f)

        // A timestamp of 0 leaves highlightIndex at its initial 0.
        setChartData(0)
    }

    /**
     * Removes existing limit lines first, so each rebuild leaves a single average line, drawn
     * behind the curve with 5 dp dashes and 5 dp gaps.
     */
    private fun setAverageLine(average: Float) {
        findViewById<LineChart>(R.id.mWeightChart).getAxisLeft().removeAllLimitLines()
        findViewById<LineChart>(R.id.mWeightChart).getAxisLeft().setDrawLimitLinesBehindData(true)

        val limitLine = LimitLine(average)
        limitLine.disableDashedLine()
        limitLine.setLineColor(ContextCompat.getColor(context, R.color.weight_chart_average_line_color))
        limitLine.setLineWidth(1f)
        limitLine.enableDashedLine(UiUtils.dpToPx(context, 5f), UiUtils.dpToPx(context, 5f), 0f)
        findViewById<LineChart>(R.id.mWeightChart).getAxisLeft().addLimitLine(limitLine)
    }

    // 设置x轴和y轴数据 (交又点数)
    private fun createChartData(): LineData {

        // Walks the range one day at a time, adding a day label for each day and a month marker on
        // each 1st, then passes per-slot placeholders to buildChartData.
        val startDateCalendar = Calendar.getInstance()
        startDateCalendar.timeInMillis = startTime
        val endDateCalendar = Calendar.getInstance()
        endDateCalendar.timeInMillis = endTime
        val date_format = SimpleDateFormat("dd", LanguageManager.getLocale())
        mXVals = ArrayList<String>()
        val xVals2 = ArrayList<String>()
        val dayXIndex = ArrayList<Entry>()
        dayXIndex.add(Entry(0f, 0f))

        var xIndex = 0
        //clear all old label when create data content
        mDoubleXLabelAxisRenderer.labels.clear()

        // Each step keeps startTime's time of day while endTime is midnight, so endTime's own day
        // is included only when that time of day is midnight.
        while (!startDateCalendar.after(endDateCalendar)) {
            val isNeedDrawMonth = startDateCalendar[Calendar.DATE] == 1
            if (isNeedDrawMonth) {
                // Uses xIndex + 1 because the blank inserted at index 0 later shifts every day
                // label one slot right.
                val monthLabel = DoubleXLabel(xIndex + 1)
                monthLabel.text = DateUtils.formatMonth(startDateCalendar.timeInMillis)

                monthLabel.lineColor = ContextCompat.getColor(context, R.color.weight_chart_axis_line_color)
                monthLabel.textColor = ContextCompat.getColor(context, R.color.weight_chart_axis_text_color)
                mDoubleXLabelAxisRenderer.labels.add(monthLabel)
            }

            val date = date_format.format(startDateCalendar.time)
            mXVals.add(date)//按顺序放入date到xVals中

            startDateCalendar.add(Calendar.DATE, 1) // 每循环一次，date加一天

            xIndex += 1
            dayXIndex.add(Entry(xIndex.toFloat(), 0f))
        }
        //首位空格
        mXVals.add(0, "") //值向右移一位
        // A 3-day range ends as ["", d1, d2, d3, ""], so the day at loop step k sits at k+1,
        // matching getDayIndex.
        mXVals.add("")
        xVals2.add(0, "") //值向右移一位
        xVals2.add("")
        // This last placeholder matches the trailing blank label.
        dayXIndex.add(Entry((xIndex + 1).toFloat(), 0f))
        // y轴的数据在buildChartData(yVals)方法内部生成
        return buildChartData(dayXIndex)
    }

    private fun applyChartData(chartData: LineData?, duration: Long) {
        if (chartData == null) {
            return
        }
        try {
            // Resets any earlier zoom before the data is set, because the zoom calls below scale
            // relative to the current view.
            findViewById<LineChart>(R.id.mWeightChart).fitScreen()
            findViewById<LineChart>(R.id.mWeightChart).setData(chartData)

            val mDataSet = findViewById<LineChart>(
                R.id.mWeightChart
            ).getLineData().getDataSetByIndex(0)
            val mDentryc = mDataSet.getEntryCount()
            // Sets the visible width. One entry or none shows about 8 slots, 15 or more show about
            // 30, and anything in between fits the series plus one slot on each side.
            if (mDentryc <= 1) {
                findViewById<LineChart>(R.id.mWeightChart)
                    .zoom(mXVals.size / 8f, 1f, highlightIndex.toFloat(), 0f)
            } else if (mDentryc < 15) {

                val entryFirst: Entry = mDataSet.getEntryForIndex(0)
                val entryLast: Entry = mDataSet.getEntryForIndex(mDentryc - 1)
                // Example: 200 labels with entries from x 10 to x 40 give 200 / 32 = 6.25, so
                // about 32 slots are visible.
                val mLine = mXVals.size.toFloat() / (entryLast.getX()
                        - entryFirst.getX() + 2)
                findViewById<LineChart>(R.id.mWeightChart)
                    .zoom(mLine, 1f, highlightIndex.toFloat(), 0f)
            } else {
                val mLine = mXVals.size / 30f
                findViewById<LineChart>(R.id.mWeightChart)
                    .zoom(mLine, 1f, highlightIndex.toFloat(), 0f)
            }


            // When a day was requested, scrolls so it is at the left edge. A series of 2 to 14
            // entries instead starts one slot before its first entry, so the whole series fits the
            // zoom set above.
            if (duration > 0 && highlightIndex > 0) {
                if (!(mDentryc >= 2 && mDentryc <= 14)) {
                    findViewById<LineChart>(R.id.mWeightChart)
                        .moveViewTo(highlightIndex.toFloat(), 0f, YAxis.AxisDependency.LEFT)
                } else {
                    val entryFirst: Entry = mDataSet.getEntryForIndex(0)
                    findViewById<LineChart>(R.id.mWeightChart).moveViewToX(entryFirst.getX() - 1)//设置X轴起始坐标
                }
                findViewById<LineChart>(R.id.mWeightChart).highlightValue(highlightIndex.toFloat(), 0)
            } else {
                // With no requested day, highlights the latest plotted record; with no records
                // plotted, scrolls to today's index instead.
                if (lastDayIndex != -1) {
                    if (!(mDentryc >= 2 && mDentryc <= 14)) {
                        findViewById<LineChart>(R.id.mWeightChart)
                            .moveViewTo(lastDayIndex.toFloat(), 0f, YAxis.AxisDependency.LEFT)
                    } else {
                        val entryFirst: Entry = mDataSet.getEntryForIndex(0)
                        findViewById<LineChart>(R.id.mWeightChart).moveViewToX(entryFirst.getX() - 1)//设置X轴起始坐标
                    }
                    findViewById<LineChart>(R.id.mWeightChart).highlightValue(lastEntryX, 0)
                } else {
                    val endDay = getDayIndex(System.currentTimeMillis())
                    findViewById<LineChart>(R.id.mWeightChart)
                        .moveViewTo(endDay.toFloat(), 0f, YAxis.AxisDependency.LEFT)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves three months ahead, then to midnight on the 1st. Example: May 20 gives Aug 1 00:00.
     */
    fun getRangeEnd(datetime: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = datetime
        calendar.add(Calendar.MONTH, 3)
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * Moves three months back to the 1st and keeps the time of day. Example: May 20 14:00 gives
     * Feb 1 14:00.
     */
    fun getRangeStart(datetime: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = datetime
        calendar.add(Calendar.MONTH, -3)
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        return calendar.timeInMillis
    }

    /**
     * Formats in the default time zone; Locale.ENGLISH keeps the digits in a form parseDate reads
     * back.
     */
    fun formatDate(date: Long): String {
        val format: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val d = Date()
        d.time = date
        return format.format(d)
    }

    /**
     * On a parse failure it returns the current time instead of throwing.
     */
    fun parseDate(str: String): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        var date = Date()
        try {
            date = sdf.parse(str)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return date.time
    }

    /**
     * Public entry point; duration is the timestamp of the day to highlight, or 0 or less for
     * none. The chart is cleared first, then the range, data and view steps run in this order
     * because each reads fields the one before sets.
     */
    fun setChartData(duration: Long) {
        findViewById<LineChart>(R.id.mWeightChart).clear()

        updateDateRange(duration)

        applyChartData(createChartData(), duration)
    }

    /**
     * Y-axis labels: whole values print without decimals ("70"), others with at most one decimal
     * and a dot separator ("69.5"), whatever the device locale.
     */
    class LabelFormatter : AxisValueFormatter() {
        override fun getFormattedValue(v: Float): String {
            var label = ""

            if (v == Math.round(v).toFloat()) {
                label += Math.round(v).toString()
            } else {
                try {
                    // If formatting throws, the error is printed and the label stays empty.
                    val numberFormat: DecimalFormat =
                        DecimalFormat.getInstance(Locale.ENGLISH) as DecimalFormat
                    numberFormat.applyPattern("###.#")
                    label += numberFormat.format(v.toDouble())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return label
        }
    }
}
