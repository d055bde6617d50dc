/*
 * Appends a double-quote mark to inch text after a unit switch.
 */
package com.cytevex.widget.picker

internal object ListenerInchFormatter : NumberPickerView.Formatter {
    override fun format(s: String): String {
        return "$s\""
    }

}
