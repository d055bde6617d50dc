/*
 * Logs each touched view at debug level and returns false, so the touch is never consumed.
 */
package com.cytevex.widget.picker

import android.util.Log
import android.view.MotionEvent
import android.view.View

internal object LogTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        Log.d("jdoe", v.toString())
        return false
    }
}
