package renrenex.heightincreaseexercise.tallerexercise.views

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwipeMenuLayoutTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** A 400px row with a 100px menu, measured and laid out as a list would. */
    private fun row(): SwipeMenuLayout {
        unnamed.AppContext.init(app)
        val layout = SwipeMenuLayout(app)
        layout.addView(View(app), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80))
        layout.addView(View(app), ViewGroup.LayoutParams(100, 80))
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY)
        )
        layout.layout(0, 0, 400, 80)
        return layout
    }

    private fun drag(layout: SwipeMenuLayout, fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 40f, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 40f, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 40f, 0))
    }

    @Test
    fun dragPastHalfTheMenuOpensIt_shortDragBackSettlesClosed() {
        val layout = row()
        drag(layout, 300f, 240f)  // 60 of 100px: past half
        assertTrue(layout.isOpen)
        assertEquals(100, layout.scrollX)

        drag(layout, 240f, 300f)  // back by 60: 40 left, under half
        assertFalse(layout.isOpen)
        assertEquals(0, layout.scrollX)
    }
}
