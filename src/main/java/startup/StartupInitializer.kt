package startup

import android.content.Context
import appprefs.AppPrefs
import settings.PrefUtil

/** Opens the preference files a screen reads, when the screen is started before the main screen. */
object StartupInitializer {
    @JvmStatic
    fun init(context: Context) {
        AppPrefs.init(context)
        PrefUtil.init(context)
    }
}
