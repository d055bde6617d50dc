package androidx.core.lg

/** The login library's callback, type, error and Google handler are the app.login ones. */
typealias LoginCallback = app.login.LoginListener

typealias LoginType = app.login.LoginType

typealias LoginException = app.login.LoginException

typealias EmailLoginHandler = app.login.GoogleLoginHandler
