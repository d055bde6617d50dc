/*
 * View helpers for uniform scaling, hit-testing by screen coordinates and hiding the soft
 * keyboard.
 */
package app.ui2

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.resource2.StringDecoder

fun scaleView(view: View, scale: Float) {
    view.scaleX = scale
    view.scaleY = scale
}

/**
 * Recursively returns the deepest descendant whose on-screen bounds contain (x, y), else the view
 * itself, or null when the point is outside. Children are checked in index order. Bounds include
 * the right and bottom edges, so a point on a shared edge goes to the lower-index child.
 */
fun View?.findViewAt(x: Int, y: Int): View? {
    if (this == null) {
        return null
    }
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    val viewX = location[0]
    val viewY = location[1]
    val viewRight = viewX + this.width
    val viewBottom = viewY + this.height

    return if (x in viewX..viewRight && y in viewY..viewBottom) {
        if (this is ViewGroup) {
            for (i in 0 until childCount) {
                val child = getChildAt(i).findViewAt(x, y)
                if (child != null) {
                    return child
                }
            }
        }
        this
    } else {
        null
    }
}

fun View.hideKeyboard() {
    // Any failure, such as the service not being an InputMethodManager, is logged instead of
    // thrown.
    runCatching {
        (context.getSystemService(StringDecoder.decode("", "")) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
    }.onFailure {
        Log.e(AppLog.logTag(), StringDecoder.decode("", ""), it)
    }
}
