// Stands in for androidx.activity.EdgeToEdge / enableEdgeToEdge (androidx.activity 1.8+). The build
// holds androidx.activity at 1.3.1 (newer versions need androidx.core >= 1.7, which aapt 1 refuses).
@file:JvmName("EdgeToEdge")

package androidx.activity

import android.content.res.Configuration
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Lays the activity out behind the status and navigation bars, coloured and with icons as the styles say. */
@JvmName("enable")
@JvmOverloads
fun ComponentActivity.enableEdgeToEdge(
    statusBarStyle: SystemBarStyle = SystemBarStyle.defaultStyle,
    navigationBarStyle: SystemBarStyle = SystemBarStyle.defaultStyle
) {
    val night = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES
    val window = window
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = if (night) statusBarStyle.darkScrim else statusBarStyle.lightScrim
    window.navigationBarColor = if (night) navigationBarStyle.darkScrim else navigationBarStyle.lightScrim
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    controller.isAppearanceLightStatusBars = statusBarStyle.darkIcons ?: !night
    controller.isAppearanceLightNavigationBars = navigationBarStyle.darkIcons ?: !night
}
