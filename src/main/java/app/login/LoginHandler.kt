package app.login

/** The handler base of the login library: androidx.core.lg.LoginHandler. */
typealias LoginHandler = androidx.core.lg.LoginHandler
