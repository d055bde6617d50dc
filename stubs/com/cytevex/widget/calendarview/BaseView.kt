// Stands in for the calendar library's day-grid views (haibin CalendarView's BaseView/MonthView/
// WeekView, not served by Maven Central): cells of one month (6 rows of 7) or one week row, each
// drawn by the subclass's onDrawScheme/onDrawText hooks with the paints and sizes below.
package com.cytevex.widget.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

abstract class BaseView(context: Context) : View(context) {
    @JvmField protected var mItemWidth = 0
    @JvmField protected var mItemHeight = 0
    @JvmField protected var mTextBaseLine = 0f

    @JvmField protected var mCurMonthTextPaint = textPaint(Color.BLACK)
    @JvmField protected var mOtherMonthTextPaint = textPaint(Color.GRAY)
    @JvmField protected var mCurDayTextPaint = textPaint(Color.RED)
    @JvmField protected var mSchemeTextPaint = textPaint(Color.WHITE)
    @JvmField protected var mSelectTextPaint = textPaint(Color.WHITE)
    @JvmField protected var mSchemePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    internal var items: List<Calendar> = emptyList()
    internal var schemes: Map<String, Calendar> = emptyMap()
    internal var minDay: Calendar? = null
    internal var maxDay: Calendar? = null
    private var prepared = false

    internal abstract val rows: Int

    private fun textPaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        textAlign = Paint.Align.CENTER
        textSize = 14 * context.resources.displayMetrics.scaledDensity
    }

    protected abstract fun onPreviewHook()

    protected fun isInRange(calendar: Calendar): Boolean {
        val key = calendar.toString()
        return (minDay == null || key >= minDay.toString()) && (maxDay == null || key <= maxDay.toString())
    }

    /** Nothing is intercepted in this stand-in. */
    protected fun onCalendarIntercept(calendar: Calendar): Boolean = false

    private fun isMarked(time: Long): Boolean {
        val c = java.util.Calendar.getInstance().apply { timeInMillis = time }
        return schemes.containsKey(Calendar.of(c, 0).toString())
    }

    /** The multi views treat the marked days as the selection: is the day before marked? */
    protected fun isSelectPreCalendar(calendar: Calendar): Boolean =
        isMarked(calendar.getTimeInMillis() - 12 * 3600_000L)

    protected fun isSelectNextCalendar(calendar: Calendar): Boolean =
        isMarked(calendar.getTimeInMillis() + 36 * 3600_000L)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val cell = (48 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(width, cell * rows)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mItemWidth = w / 7
        mItemHeight = if (rows > 0) h / rows else 0
        val fm = mCurMonthTextPaint.fontMetrics
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2f
        prepared = false
    }

    internal abstract fun drawCell(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean)

    override fun onDraw(canvas: Canvas) {
        // onPreviewHook runs once after each size change here, because onSizeChanged clears the
        // flag. The library's month and week views call it before every draw.
        if (!prepared) {
            onPreviewHook()
            prepared = true
        }
        items.forEachIndexed { i, calendar ->
            val x = (i % 7) * mItemWidth
            val y = (i / 7) * mItemHeight
            drawCell(canvas, calendar, x, y, schemes.containsKey(calendar.toString()))
        }
    }
}

abstract class MultiMonthView(context: Context) : BaseView(context) {
    override val rows = 6

    protected abstract fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int,
        hasScheme: Boolean, isSelectedPre: Boolean, isSelectedNext: Boolean): Boolean

    protected abstract fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int, isSelected: Boolean)

    protected abstract fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean)

    /**
     * onDrawSelected is never called and isSelected is always false in this stub, for the week
     * view below too. The library draws a selected day through onDrawSelected first.
     */
    override fun drawCell(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean) {
        if (hasScheme) onDrawScheme(canvas, calendar, x, y, false)
        onDrawText(canvas, calendar, x, y, hasScheme, false)
    }
}

abstract class MultiWeekView(context: Context) : BaseView(context) {
    override val rows = 1

    protected abstract fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int,
        hasScheme: Boolean, isSelectedPre: Boolean, isSelectedNext: Boolean): Boolean

    protected abstract fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, isSelected: Boolean)

    protected abstract fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean, isSelected: Boolean)

    override fun drawCell(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean) {
        if (hasScheme) onDrawScheme(canvas, calendar, x, false)
        onDrawText(canvas, calendar, x, hasScheme, false)
    }
}
