/*
 * A dialog with no title that asks the user to confirm they do not need synchronization. Confirm
 * and Still need each log a "FitPermission" event with their own label, dismiss the dialog, then
 * call the matching listener method. A back press cancels and then calls onCancelled. The
 * description string is rewritten so its bold markup shows as red text, and onStart gives the
 * window a transparent background at full width.
 */
package com.google.android.fitness

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.obrobex.firebase_analytics.EventLogger

class FitPermissionDialog2(context: Context) : AppCompatDialog(context) {
    interface FitPermissionDialog2Listener {
        fun onStillNeed()
        fun onConfirmed()
        fun onCancelled()
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    var listener: FitPermissionDialog2Listener? = null

    override fun onBackPressed() {
        super.onBackPressed()
        listener?.onCancelled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_fit_permission_2)
        setCanceledOnTouchOutside(false)

        // If the layout lacks either id, the lookup returns null and the ?. call below skips
        // wiring that button.
        val btnConfirm = findViewById<TextView>(R.id.btnConfirm)
        val btnStillNeed = findViewById<TextView>(R.id.btnStillNeed)
        btnConfirm?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                EventLogger.logEvent(context, "FitPermission" , "confirm");
                dismiss()
                listener?.onConfirmed()
            }
        })
        btnStillNeed?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                EventLogger.logEvent(context, "FitPermission" , "still need");
                dismiss()
                listener?.onStillNeed()
            }
        })

        val text = context.getString(R.string.dont_need_synchronization_confirm);
        // Each <b>…</b> pair becomes <font color="#FF0000">…</font> before HTML parsing, so marked
        // text shows red instead of bold; e.g. "Stop <b>sync</b>?" becomes "Stop <font
        // color=\"#FF0000\">sync</font>?". Only exact lowercase tags are replaced.
        var textRed = text.replace("<b>", "<font color=\"#FF0000\">")
        textRed = textRed.replace("</b>", "</font>")
        findViewById<TextView>(R.id.tvDes)?.text = Html.fromHtml(textRed)
    }

    override fun onStart() {
        super.onStart()
        // Any exception while styling the window is printed and ignored, so the dialog still
        // appears.
        try {
            //使window背景为透明色
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
        } catch (e : Exception) { e.printStackTrace() }
    }
}
