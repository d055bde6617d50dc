package unnamed

import android.app.Activity
import android.content.Context
import app.animation.LottieActionPlayer
import app.config.AppConfigHolder
import com.cytevex.widget.BaseActionPlayer

/** The exercise-preview setup: the host app's player where it set one (AppConfigHolder), else the built-in one. */
object ConfigManager {
    class PlayerFactory {
        fun createPlayer(context: Context): BaseActionPlayer {
            val factory = AppConfigHolder.get().playerFactory
            return if (factory != null && context is Activity) factory.create(context) else LottieActionPlayer(context)
        }
    }

    class Config {
        val playerFactory = PlayerFactory()
    }

    private val config = Config()

    @JvmStatic
    fun getConfig(): Config = config
}
