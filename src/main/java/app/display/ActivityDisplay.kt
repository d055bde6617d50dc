package app.display

import android.app.Activity
import android.graphics.Rect

/** The screen's height in pixels. */
fun Activity.screenHeight(): Int = resources.displayMetrics.heightPixels

/** The status bar's height: the top of the window's visible frame. */
fun Activity.statusBarHeight(): Int {
    val rect = Rect()
    window?.decorView?.getWindowVisibleDisplayFrame(rect)
    return rect.top
}
