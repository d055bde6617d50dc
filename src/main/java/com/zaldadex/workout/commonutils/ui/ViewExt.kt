package com.zaldadex.workout.commonutils.ui

import android.content.Context
import android.os.SystemClock
import android.view.View

/** Taps closer together than this on one view count once. */
private const val DEBOUNCE_MS = 500L

/** Runs block on a tap, ignoring taps that follow the last one within DEBOUNCE_MS. */
fun View.debounceClick(block: (View) -> Unit) {
    var last = 0L
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        if (now - last >= DEBOUNCE_MS) {
            last = now
            block(v)
        }
    }
}

fun View.setOnDebouncedClickListener(block: (View) -> Unit) = debounceClick(block)

fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

fun View.setOnNoMultiClickListener(block: (View) -> Unit) = debounceClick(block)
fun View.clickWithDebounce(block: (View) -> Unit) = debounceClick(block)

fun View.setOnClickWithInterval(block: (View) -> Unit) = debounceClick(block)
