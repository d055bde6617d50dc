package androidx.core.lg

import app.login.AuthUtils

/** The signed-in account as the account sheet shows it: name, photo, e-mail and sign-in type. */
object SignedInAccount {
    @JvmStatic
    fun getUserName(): String? = AuthUtils.getUserName()

    @JvmStatic
    fun getAvatarUrl(): String? = AuthUtils.getAvatarUrl()

    @JvmStatic
    fun getUserEmail(): String? = AuthUtils.getUserEmail()

    @JvmStatic
    fun getLoginType(): LoginType = AuthUtils.getLoginType()

    /** Whether an account is signed in. */
    @JvmStatic
    fun isLoggedIn(): Boolean = AuthUtils.isLoggedIn
}
