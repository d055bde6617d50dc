package androidx.core.lg

import app.login.AuthUtils

/** The signed-in account as the account sheet shows it: name, photo, e-mail and sign-in type. */
object b {
    @JvmStatic
    fun r(): String? = AuthUtils.getUserName()

    @JvmStatic
    fun j(): String? = AuthUtils.getAvatarUrl()

    @JvmStatic
    fun p(): String? = AuthUtils.getUserEmail()

    @JvmStatic
    fun c(): LoginType = AuthUtils.getLoginType()

    /** Whether an account is signed in. */
    @JvmStatic
    fun t(): Boolean = AuthUtils.isLoggedIn
}
