package text

import android.util.TypedValue
import android.widget.TextView

/** Scales a TextView's text size by [factor]. */
object TextSizeUtils {
    @JvmStatic
    fun scale(textView: TextView, factor: Float) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize * factor)
    }
}
