package renrenex.heightincreaseexercise.tallerexercise.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/** A frame whose children get touches only while [touchEnabled] is on; otherwise the frame takes them. */
class TouchableControlLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var touchEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = !touchEnabled || super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean = !touchEnabled || super.onTouchEvent(event)
}
