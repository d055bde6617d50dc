// Stands in for androidx.activity.SystemBarStyle (androidx.activity 1.8+). The build holds
// androidx.activity at 1.3.1 (newer versions need androidx.core >= 1.7, which aapt 1 refuses).
package androidx.activity

import android.graphics.Color

/** The colour behind a system bar and whether its icons are drawn dark (light bar) or light. */
class SystemBarStyle private constructor(
    internal val lightScrim: Int,
    internal val darkScrim: Int,
    internal val darkIcons: Boolean?
) {
    companion object {
        /** Light or dark icons following the app's night mode. */
        @JvmStatic
        fun auto(lightScrim: Int, darkScrim: Int): SystemBarStyle =
            SystemBarStyle(lightScrim, darkScrim, null)

        /** A dark bar: light icons over the given scrim. */
        @JvmStatic
        fun dark(scrim: Int): SystemBarStyle = SystemBarStyle(scrim, scrim, false)

        /** A light bar: dark icons over the given scrim. */
        @JvmStatic
        fun light(scrim: Int, darkScrim: Int): SystemBarStyle = SystemBarStyle(scrim, darkScrim, true)

        internal val defaultStyle = SystemBarStyle(Color.TRANSPARENT, Color.TRANSPARENT, null)
    }
}
