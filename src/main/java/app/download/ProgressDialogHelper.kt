/*
 * Shows at most one download progress dialog at a time and relays its start and stop events to a
 * listener that can be set before or after show.
 */
package app.download

import androidx.appcompat.app.AppCompatActivity
import P2.MusicDownLoadDialog

class ProgressDialogHelper {

    private var dialog: MusicDownLoadDialog? = null

    fun dismiss() {
        dismissDialog()
    }

    fun show(context: AppCompatActivity) {
        // Any dialog already showing is dismissed first, so repeated show calls never stack
        // dialogs.
        dismissDialog()
        dialog = MusicDownLoadDialog(context).apply {
            listener = object : DialogListener {
                override fun onStart() {
                    // The helper's listener is looked up each time an event fires, not when the
                    // dialog is built, so a later setListener still takes effect.
                    this@ProgressDialogHelper.getListener()?.onStart()
                }

                override fun onStop() {
                    this@ProgressDialogHelper.getListener()?.onStop()
                }
            }
        }
        dialog?.show()
    }

    private fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    fun setListener(listener: DialogListener?) {
        this.listener = listener
    }

    fun getListener(): DialogListener? {
        return listener
    }

    private var listener: DialogListener? = null

    interface DialogListener {
        fun onStart()
        fun onStop()
    }
}
