package app.action2

import android.text.TextUtils

object ActionUtils {
    /** Whether the text a speech callback reports is the text that was queued. */
    @JvmStatic
    fun matches(spoken: String?, expected: String?): Boolean = TextUtils.equals(spoken, expected)
}
