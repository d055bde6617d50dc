// Stands in for androidx.activity's enableEdgeToEdge() (activity 1.8+), which the build cannot take:
// activity 1.8 needs androidx.core >= 1.7, and core is held at 1.6.0 for aapt. Same job: the
// window draws behind transparent system bars.
package androidx.activity

import android.graphics.Color
import androidx.core.view.WindowCompat

fun ComponentActivity.enableEdgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}
