package ui

import android.app.Activity
import android.view.View

/** The edge-to-edge screens' system bars: the content draws behind them and is padded by their insets. */
object SystemBarUtils {
    fun setupStatusBar(activity: Activity) = insets.setupSystemBars(activity)

    fun fitSystemBarPadding(view: View) = insets.applySystemBarPadding(view)
}
