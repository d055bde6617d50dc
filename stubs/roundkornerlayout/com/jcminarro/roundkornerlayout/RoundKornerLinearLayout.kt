// Stands in for RoundKornerLinearLayout of the RoundKornerLayout library (com.jcminarro), which Maven Central
// doesn't serve: a LinearLayout clipped to rounded corners of [cornerRadius] pixels.
package com.jcminarro.roundkornerlayout

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout

class RoundKornerLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var cornerRadius = 8 * resources.displayMetrics.density
        set(value) { field = value; invalidateOutline() }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }
}
