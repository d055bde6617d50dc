package auth

/** The main screen hands activity results to the login library: androidx.core.lg.LoginManager. */
typealias LoginHelper = androidx.core.lg.LoginManager
