package player

import app.config.AppConfigHolder

/** The play mode the host app set (AppConfigHolder's playMode), 1 when none is set. */
object PlayerUtils {
    @JvmStatic
    fun getPlayMode(): Int = AppConfigHolder.get().playMode?.playMode() ?: 1
}
