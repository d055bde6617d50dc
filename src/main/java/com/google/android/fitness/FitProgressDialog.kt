/*
 * A progress dialog with no title that shows dialog_fit_progress and has no buttons or listener.
 * Outside touches do not cancel it, so it closes only through dismiss() or a back press. In
 * onStart the window gets a transparent background and full width, and any failure while styling
 * is only printed.
 */
package com.google.android.fitness

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog

class FitProgressDialog(context: Context) : AppCompatDialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_fit_progress)
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        try {
            //使window背景为透明色
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
        } catch (e : Exception) { e.printStackTrace() }
    }
}
