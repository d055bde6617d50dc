package account

import androidx.core.lg.UserSession

/** The signed-in account, as the login library's user session tells it. */
class AccountManager private constructor() {

    /** 1 while an account is signed in, else 0. */
    val status: Int
        get() = if (UserSession.isLoggedIn()) STATUS_SIGNED_IN else 0

    companion object {
        const val STATUS_SIGNED_IN = 1

        private val sharedInstance by lazy { AccountManager() }

        @JvmStatic
        fun getInstance(): AccountManager = sharedInstance
    }
}
