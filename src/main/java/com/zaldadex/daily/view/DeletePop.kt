/*
 * A popup whose whole content view is a confirm-delete target, shown next to an anchor view. A
 * click on the content closes the popup through the base dismiss and reports onConfirm. Any other
 * close goes through the overridden dismiss, which reports onDismiss unless the confirmed flag was
 * set. show must run first, because it stores the listener and clears the flag.
 */
package com.zaldadex.daily.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.zaldadex.daily.R
import com.zaldadex.workout.commonutils.ui.DisplayUtils

class DeletePop(private val context: Context) : PopupWindow(context) {
  /**
   * Tells a close caused by the confirm click apart from a cancel, so the listener gets only one
   * of the two callbacks.
   */
  private var confirmed = false

  private var listener: Listener? = null

  fun getListener() = listener

  init {
    height = WindowManager.LayoutParams.WRAP_CONTENT
    width = WindowManager.LayoutParams.WRAP_CONTENT
    isOutsideTouchable = true
    isTouchable = true
    isFocusable = false

    setBackgroundDrawable(ColorDrawable(0x00000000))
    contentView = LayoutInflater.from(context).inflate(R.layout.layout_delete_pop, null, false)
    contentView.setOnClickListener {
      // Calling the base dismiss skips the override below, so onDismiss does not fire before
      // onConfirm.
      super.dismiss()
      confirmed = true
      listener?.onConfirm()
    }
  }

  fun show(anchor: View?, listener: Listener) {
    anchor ?: return
    // For an anchor of width 100 and height 60, the offsets are 50 minus 80dp and -30 minus 20dp
    // in pixels. This shifts the popup left and up over the anchor's middle.
    showAsDropDown(anchor,
        anchor.width / 2 - DisplayUtils.dpToPx(context, 80f),
        -anchor.height / 2 - DisplayUtils.dpToPx(context, 20f))
    // The listener is set only after a non-null anchor, so an early return keeps the previous
    // listener.
    this.listener = listener
    confirmed = false
  }

  override fun dismiss() {
    super.dismiss()
    if (!confirmed) {
      listener?.onDismiss()
    }
  }

  interface Listener {
    fun onDismiss()
    fun onConfirm()
  }
}
