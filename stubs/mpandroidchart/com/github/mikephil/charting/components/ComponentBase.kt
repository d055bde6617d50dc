// Plain stand-in for MPAndroidChart (not served by any registry): what every chart component
// (axis, legend, description) holds: whether it is drawn, its text colour, size (dp) and typeface,
// and its labels' x offset (dp). Written from the project's chart callers.
package com.github.mikephil.charting.components

import android.graphics.Color
import android.graphics.Typeface

open class ComponentBase {
    var isEnabled = true
        private set
    var textColor = Color.BLACK
        private set
    var textSize = 10f
        private set
    var typeface: Typeface? = null
        private set
    var xOffset = 5f
        private set

    fun setEnabled(enabled: Boolean) { isEnabled = enabled }
    fun setTextColor(color: Int) { textColor = color }
    fun setTextSize(size: Float) { textSize = size }
    fun setTypeface(tf: Typeface?) { typeface = tf }
    fun setXOffset(offset: Float) { xOffset = offset }
}

/** The chart's legend. */
class Legend : ComponentBase()

/** The chart's description text. */
class Description : ComponentBase()
