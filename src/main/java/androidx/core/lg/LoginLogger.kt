package androidx.core.lg

/** The login library's log: app.login.Logger. */
object LoginLogger {
    @JvmStatic
    fun log(msg: String) = app.login.Logger.logInfo(msg)

    @JvmStatic
    fun logError(msg: String) = app.login.Logger.logError(msg)
}
