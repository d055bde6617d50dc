/*
 * Small view, window and resource helpers for layout and status bar handling. transparentStatusBar
 * lets content draw behind a transparent status bar and uses setWindowFlag to clear the
 * translucent flag, while statusBarHeight and addTopMargin let callers push content below that
 * bar.
 */
@file:JvmName("ExtensionsKt")

package com.zaldadex.workout.recipe.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

fun View.addTopMargin(value: Int) {
    // Below API 21 nothing changes, matching transparentStatusBar, which also does nothing there;
    // layout params of any other type are left untouched.
    if (Build.VERSION.SDK_INT < 21) {
        return
    }
    val lp = layoutParams
    if (lp is ConstraintLayout.LayoutParams) {
        lp.topMargin += value
        // Reassigning layoutParams makes the view request a new layout with the changed margin.
        layoutParams = lp
    } else if (lp is AppBarLayout.LayoutParams) {
        lp.topMargin += value
        layoutParams = lp
    } else if (lp is CollapsingToolbarLayout.LayoutParams) {
        lp.topMargin += value
        layoutParams = lp
    }
}

fun Context.dp2px(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.625 gives 26.25 plus 0.5, which
    // truncates to 26.
    return (dpValue * scale + 0.5f).toInt()
}

fun RecyclerView.isSlideToBottom(): Boolean {
    // True once the visible extent plus the scroll offset reaches the total range, so it also
    // holds when the content fits without scrolling.
    return computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange()
}

/**
 * iw, ur, fa, ar is rtl language
 */
fun Context.rtlLanguage(): Boolean {
    return when (resources.configuration.locale.language.lowercase()) {
        "iw", "ur", "fa", "ar" -> true
        else -> false
    }
}

fun Activity.setWindowFlag(bits: Int, on: Boolean) {
    val winParams = window.attributes
    if (on) {
        winParams.flags = winParams.flags or bits
    } else {
        // Only the given bits are cleared; all other flags are kept.
        winParams.flags = winParams.flags and bits.inv()
    }
    window.attributes = winParams
}

fun Context.statusBarHeight(): Int {
    var result = 0
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the resource is not found, so the height falls back to 0.
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

/**
 * 沉浸式的发光模式（深色状态栏文字背景）
 */
fun Activity.transparentStatusBar(isShowDarkStatusBar: Boolean) {
    if (Build.VERSION.SDK_INT >= 21) {
        if (isShowDarkStatusBar) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        // The translucent flag is cleared so that the window's own statusBarColor takes effect.
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        if (Build.VERSION.SDK_INT < 23) {
            // The light-status-bar flag needs API 23, so below 23 a dark grey bar keeps white icons
            // readable.
            if (isShowDarkStatusBar) {
                window.statusBarColor = Color.parseColor("#DE484848")
            } else {
                window.statusBarColor = Color.TRANSPARENT
            }
        } else {
            window.statusBarColor = Color.TRANSPARENT
        }
    }
}
