// Plain stand-in for MPAndroidChart (not served by any registry): what every chart component
// (axis, legend, description) holds. Member names are the ones the project's callers use:
// g = enabled, h = text colour, i = text size (dp), j = typeface, k = x offset (dp).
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

    fun g(enabled: Boolean) { isEnabled = enabled }
    fun h(color: Int) { textColor = color }
    fun i(size: Float) { textSize = size }
    fun j(tf: Typeface?) { typeface = tf }
    fun k(offset: Float) { xOffset = offset }
}

/** The chart's legend. */
class Legend : ComponentBase()

/** The chart's description text. */
class Description : ComponentBase()
