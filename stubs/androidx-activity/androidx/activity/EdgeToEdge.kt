// Stands in for androidx.activity's EdgeToEdge.kt (activity 1.8+), which needs androidx.core 1.9+;
// the build keeps androidx.core at 1.6.0 and activity at 1.3.1. Only the no-argument form a caller uses.
package androidx.activity

import android.graphics.Color
import androidx.core.view.WindowCompat

/** Lays the content out behind transparent system bars; views take the bars' insets as padding. */
fun ComponentActivity.enableEdgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}
