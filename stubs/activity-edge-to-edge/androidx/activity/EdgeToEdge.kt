// Stand-in for androidx.activity's enableEdgeToEdge (activity 1.8+). The project keeps
// androidx.core at 1.6.0, which activity 1.8 cannot run on, so activity stays at 1.3.1 and this
// does the same job with core 1.6 calls: the window draws behind transparent system bars.
package androidx.activity

import android.graphics.Color
import androidx.core.view.WindowCompat

fun ComponentActivity.enableEdgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}
