package app.core

import java.util.concurrent.atomic.AtomicReference

/** The app's current remote configuration, as text. */
object AppConfig {
    @JvmField
    val config = AtomicReference("")
}
