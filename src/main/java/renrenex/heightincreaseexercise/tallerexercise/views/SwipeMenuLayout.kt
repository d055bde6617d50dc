/*
 * Lays out the first child at the view's full width and the other children in a row past its right
 * edge, then reveals them by scrolling the view sideways. onInterceptTouchEvent takes over a
 * gesture once it moves sideways past the touch slop. onTouchEvent turns finger movement into a
 * scrollX clamped to menuWidth and snaps to open or closed on release.
 */
package renrenex.heightincreaseexercise.tallerexercise.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * A list row that swipes open: the first child is the row, the other children are the menu laid out to
 * its right. Dragging left opens the menu, dragging right closes it; on release it settles open or closed.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false

    /** Width of the menu children together. */
    val menuWidth: Int
        get() = (1 until childCount).sumOf { getChildAt(it).measuredWidth }

    fun open() = scrollTo(menuWidth, 0)

    fun close() = scrollTo(0, 0)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        var width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            height = maxOf(height, child.measuredHeight)
            if (i == 0) width = child.measuredWidth
        }
        // Width comes from the first child only. Height is the tallest child's, so a tall menu
        // item makes the whole row taller.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val w = if (i == 0) r - l else child.measuredWidth
            child.layout(left, 0, left + w, b - t)
            left += w
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = ev.x; lastX = ev.x; dragging = false }
            // lastX is not updated here, so the first move handed to onTouchEvent scrolls by the
            // whole distance from the down point, slop included.
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = ev.x; lastX = ev.x }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger left raises scrollX. With menuWidth 200, scrollX 50, lastX 300
                // and x 260, the result is 90.
                val x = (scrollX + (lastX - ev.x)).toInt().coerceIn(0, menuWidth)
                scrollTo(x, 0)
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Integer halving: with menuWidth 201, scrollX must be over 100 to open. scrollTo
                // jumps, so nothing animates.
                if (scrollX > menuWidth / 2) open() else close()
                dragging = false
            }
        }
        return true
    }
}
