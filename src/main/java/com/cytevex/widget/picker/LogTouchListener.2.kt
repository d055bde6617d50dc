package com.cytevex.widget.picker

import android.util.Log
import android.view.MotionEvent
import android.view.View

/**
 * Logs the touched view and returns false, leaving the event unconsumed.
 */
object LogTouchListener : View.OnTouchListener{
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        Log.d("holen",v.toString())
        return false
    }
}
