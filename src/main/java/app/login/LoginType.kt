package app.login

/**
 * Sign-in providers a caller can pass to LoginManager.login; only GOOGLE shows the progress dialog
 * at once.
 */
enum class LoginType {

    GOOGLE,
    FACEBOOK

}
