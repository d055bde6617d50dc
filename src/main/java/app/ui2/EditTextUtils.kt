/*
 * Replaces an EditText's text and, when the field has focus, moves the cursor to the end; any
 * exception is printed rather than thrown.
 */
package app.ui2

import android.widget.EditText

object EditTextUtils {
    @JvmStatic
    fun EditText.setTextKeepSelection(text: String) {
        try {
            setText(text)
            if (isFocused && text.isNotEmpty()) {
                val cursor = text.length
                setSelection(cursor)
            }
        } catch(e : Exception) {
            e.printStackTrace()
        }
    }
}
