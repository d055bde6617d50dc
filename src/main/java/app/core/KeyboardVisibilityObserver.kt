/*
 * Detects the soft keyboard opening and closing in an activity. On each global layout pass it
 * compares the bottom edge of the window's visible display frame with the previous one.
 * setKeyboardListener stores the callback and registers the layout listener. After that,
 * checkKeyboard reports a shrink larger than a quarter of the screen as opened, and any other
 * change of height as closed.
 */
package app.core

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import app.display.screenHeight
import app.display.statusBarHeight
import app.resource2.StringDecoder

class KeyboardVisibilityObserver(private val activity: Activity) {
    /**
     * -100 marks that no height is recorded yet, so the first layout pass only records a baseline
     * and reports nothing.
     */
    private var previousHeight: Int = -100
    private val tag: String = StringDecoder.decode("", "")
    private var listener: KeyboardListener? = null

    interface KeyboardListener {
        fun onKeyboardOpened(visibleHeight: Int, keyboardHeight: Int)

        fun onKeyboardClosed()
    }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { checkKeyboard() }

    private fun checkKeyboard() {
        val visibleHeight = visibleHeight
        if (visibleHeight != previousHeight) {
            if (previousHeight != -100) {
                // Positive when the frame shrank. Example: previous 2000, now 1200 on a 2000-pixel
                // screen gives 800, which is more than 500, so opened is reported with keyboard
                // height 800.
                val i = previousHeight - visibleHeight
                // A shrink of more than a quarter of the screen counts as the keyboard opening.
                if (i > activity.screenHeight() / 4) {
                    listener?.onKeyboardOpened(
                        visibleHeight - activity.statusBarHeight(),
                        i
                    )
                } else listener?.onKeyboardClosed()
            }
            // Updated on every change, so each comparison is against the last layout rather than
            // the first.
            previousHeight = visibleHeight
        }
    }

    private val visibleHeight: Int
        get() {
            val rect = Rect()
            activity.window?.decorView?.getWindowVisibleDisplayFrame(rect)
            // Only the bottom edge is used, since it moves up when the keyboard covers part of the
            // window.
            return rect.bottom
        }

    fun setKeyboardListener(onKeyboardChangeListener: KeyboardListener) {
        try {
            listener = onKeyboardChangeListener
            val v = activity.window?.decorView?.viewTreeObserver
            v?.addOnGlobalLayoutListener(layoutListener)
        } catch (e: Exception) {
            // Registration failures are ignored.
        }
    }
}
