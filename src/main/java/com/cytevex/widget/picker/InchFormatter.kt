/*
 * Appends a double-quote mark after each inch value on the wheel.
 */
package com.cytevex.widget.picker

internal object InchFormatter : NumberPickerView.Formatter {
    override fun format(s: String): String {
        return "$s\""
    }

}
