// Plain stand-in for MPAndroidChart (not served by any registry): turns an axis value into its
// label. The project's formatters override getFormattedValue.
package com.github.mikephil.charting.formatter

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
