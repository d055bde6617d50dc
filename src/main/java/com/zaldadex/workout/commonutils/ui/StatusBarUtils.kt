package com.zaldadex.workout.commonutils.ui

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Status bar look of the screens with their own toolbar. */
object StatusBarUtils {
    /** Dark icons on a light status bar, or light icons on a dark one. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = activity.window.decorView
        var flags = decor.systemUiVisibility
        flags = if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        decor.systemUiVisibility = flags
    }

    /** The light screens' status bar: dark icons. */
    @JvmStatic
    fun setupStatusBar(activity: Activity) {
        setLightStatusBar(activity, true)
    }

    /** The dark screens' status bar: light icons. */
    @JvmStatic
    fun applyStatusBar(activity: Activity) {
        setLightStatusBar(activity, false)
    }

    /** Pads the toolbar by the status bar's height when the content draws behind it. */
    @JvmStatic
    fun setToolbarPadding(toolbar: Toolbar) {
        val top = toolbar.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { v, insets ->
            v.setPadding(v.paddingLeft, top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, v.paddingRight, v.paddingBottom)
            insets
        }
    }
}
