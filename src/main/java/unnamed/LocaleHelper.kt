package unnamed

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Gives a context whose resources use the language the user picked in the app; with none picked
 * (setLocale never called) the context is returned as it is and the system's language stands.
 */
object LocaleHelper {
    @Volatile
    private var locale: Locale? = null

    @JvmStatic
    fun setLocale(value: Locale?) {
        locale = value
    }

    /** The language picked in the app, or null for the system's. */
    @JvmStatic
    fun getLocale(): Locale? = locale

    @JvmStatic
    fun wrap(context: Context): Context {
        val chosen = locale ?: return context
        val config = Configuration(context.resources.configuration)
        config.setLocale(chosen)
        return context.createConfigurationContext(config)
    }

    /** Whether the context's layout runs right to left. */
    @JvmStatic
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL

    /** Whether screens take their right-to-left layout variant. */
    @JvmStatic
    fun useAlternateLayout(context: Context): Boolean = isRtl(context)
}
