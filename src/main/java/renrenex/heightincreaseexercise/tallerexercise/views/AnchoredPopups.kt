/*
 * Builds a single text-label popup, shows it as a drop-down under the anchor and returns it, so
 * callers can dismiss it.
 */
package renrenex.heightincreaseexercise.tallerexercise.views

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import renrenex.heightincreaseexercise.tallerexercise.R

/** A one-action popup ("Delete") shown under a row's view; tapping it runs the action. */
object AnchoredPopups {
    @JvmStatic
    fun show(activity: Activity, anchor: View, onAction: () -> Unit): PopupWindow {
        val label = TextView(activity).apply {
            setText(R.string.history_delete)
            // These paddings are raw pixels, not dp.
            setPadding(32, 24, 32, 24)
            setBackgroundResource(R.drawable.bg_history_card)
        }
        // -2 is WRAP_CONTENT for both width and height.
        val popup = PopupWindow(label, -2, -2, true)
        label.setOnClickListener {
            // The popup is dismissed before the action runs.
            popup.dismiss()
            onAction()
        }
        popup.showAsDropDown(anchor)
        return popup
    }
}
