/*
 * Exception type for login failures; LoginManager sends only this type's errors to analytics.
 */
package app.login

class LoginException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
