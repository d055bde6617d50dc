// Plain stand-in for MPAndroidChart (not served by any registry): turns an axis value into its
// label. The project's formatters override f (the label of a value).
package com.github.mikephil.charting.formatter

abstract class ValueFormatter {
    open fun f(v: Float): String = v.toString()
}
