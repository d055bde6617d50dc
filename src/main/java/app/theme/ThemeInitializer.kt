package app.theme

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

/** The app has one (light) look: a screen that starts before the app set it sets it. */
object ThemeInitializer {
    @JvmStatic
    fun initialize(context: Context) {
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
