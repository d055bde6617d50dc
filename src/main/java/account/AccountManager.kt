package account

/** The signed-in account. No sign-in service is linked, so the status stays signed out. */
class AccountManager private constructor() {

    /** 0 = signed out, 1 = signed in. */
    var status: Int = STATUS_SIGNED_OUT
        private set

    companion object {
        const val STATUS_SIGNED_OUT = 0
        const val STATUS_SIGNED_IN = 1

        private val sharedInstance by lazy { AccountManager() }

        @JvmStatic
        fun getInstance(): AccountManager = sharedInstance
    }
}
