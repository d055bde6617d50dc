/*
 * Appends a prime mark after each feet value shown on the wheel.
 */
package com.cytevex.widget.picker

internal object FeetFormatter : NumberPickerView.Formatter {
    override fun format(s: String): String {
        return "$s'"
    }

}
