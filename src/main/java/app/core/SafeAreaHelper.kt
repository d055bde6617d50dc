package app.core

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The parts of the window covered by the system bars and cutouts, and padding a view clear of them. */
object SafeAreaHelper {
    fun getSafeArea(activity: Activity): Insets {
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return Insets.NONE
        return insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
    }

    fun applySafeArea(view: View, insets: Insets) {
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    fun getNavigationBarHeight(context: Context): Int {
        val activity = context as? Activity ?: return 0
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return 0
        return insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    }
}
