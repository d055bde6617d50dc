/*
 * A dialog with no title that reports a failed fitness sync and offers to continue or to decline
 * the sync. Touches outside do not close it. Its title text depends on
 * FitSyncFlags.isWeightOnly(). Each button logs an analytics event, dismisses the dialog and then
 * notifies the listener. A back press cancels through super and then calls onCancelled. onStart
 * makes the window background transparent and stretches the window to full width.
 */
package com.google.android.fitness

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.obrobex.firebase_analytics.EventLogger

class FitPermissionDialog1(context: Context) : AppCompatDialog(context) {
    interface FitPermissionDialog1Listener {
        fun onNext()
        fun onCancelled()
        fun onDontNeed()
    }

    /**
     * Window features must be requested before content is set, so both the platform and AppCompat
     * requests run here, ahead of setContentView in onCreate.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * If this is null, buttons and back press still close the dialog but nothing is notified.
     */
    var listener: FitPermissionDialog1Listener? = null

    override fun onBackPressed() {
        super.onBackPressed()
        listener?.onCancelled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_fit_permission_1)
        setCanceledOnTouchOutside(false)

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        if (FitSyncFlags.isWeightOnly()) {
            tvTitle?.setText(R.string.weight_sync_failed)
        } else {
            tvTitle?.setText(R.string.height_weight_sync_failed)
        }

        findViewById<TextView>(R.id.btnNext)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                EventLogger.logEvent(context, "FitPermission next", "");
                // The dialog is dismissed before the callback runs, so the listener is called
                // while the dialog is already closing.
                dismiss()
                listener?.onNext()
            }
        })

        findViewById<TextView>(R.id.btnDontNeed)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                EventLogger.logEvent(context, "FitPermission don't need", "");
                dismiss()
                listener?.onDontNeed()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Styling the window is wrapped so that a failure is only printed and the dialog still
        // shows.
        try {
            //使window背景为透明色
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
        } catch (e : Exception) { e.printStackTrace() }
    }
}
