/*
 * Appends a prime mark to feet text after a unit switch.
 */
package com.cytevex.widget.picker

internal object ListenerFeetFormatter : NumberPickerView.Formatter {
    override fun format(s: String): String {
        return "$s'"
    }

}
