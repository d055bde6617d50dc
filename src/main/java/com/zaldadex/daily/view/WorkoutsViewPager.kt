/*
 * A ViewPager that takes over horizontal drags starting on the calendar view while page 1 is
 * showing, so those drags move the pager and do not reach the calendar. Touch-down positions are
 * saved, and later move events are compared with them before intercepting; every other event goes
 * to the default ViewPager handling.
 */
package com.zaldadex.daily.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.viewpager.widget.ViewPager
import com.zaldadex.daily.R
import com.zaldadex.daily.detail.workouts.calendar.WorkoutCalendarView

class WorkoutsViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Looked up once among the pager's child views; a null result is kept for later events as
     * well.
     */
    private val calendarView: WorkoutCalendarView? by lazy { findViewById<WorkoutCalendarView>(R.id.calendarView) }

    /**
     * Reused on every touch event so that hit testing creates no new objects.
     */
    private val touchRect = Rect()
    private val locationOnScreen = IntArray(2)

    /**
     * Whether the raw screen point (rx, ry) lies inside [view].
     */
    private fun isPointInView(view: View, rx: Int, ry: Int): Boolean {
        view.getDrawingRect(touchRect)
        view.getLocationOnScreen(locationOnScreen)
        // A view reported at screen x 0 counts as not hit.
        if (locationOnScreen[0] == 0) return false
        touchRect.offset(locationOnScreen[0], locationOnScreen[1])
        if (touchRect.contains(rx, ry)) return true
        return false
    }

    private val mTouchSlop: Int by lazy { ViewConfiguration.get(context).scaledTouchSlop }
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val rx = ev.rawX.toInt()
        val ry = ev.rawY.toInt()

        // take over horizontal drags that start on the calendar of the second page
        if (calendarView != null && currentItem == 1 && isPointInView(
                calendarView!!,
                rx,
                ry
            )
        ) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = ev.rawY
                    downX = ev.rawX
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = ev.rawX - downX
                    val dy = ev.rawY - downY
                    // If the slop were 16, a move of dx 30 and dy 10 is intercepted, while dx 10
                    // and dy 30 is left to the default handling.
                    if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > mTouchSlop) {
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Kept between events and updated only by a touch-down that lands on the calendar.
     */
    private var downY = 0f
    private var downX = 0f
}
