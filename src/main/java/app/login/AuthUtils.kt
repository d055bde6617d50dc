package app.login

import android.graphics.Color

/**
 * The signed-in account as the settings rows show it. Stand-in for the sign-in service, which this
 * build does not have: nobody is ever signed in.
 */
object AuthUtils {

    @JvmStatic
    val isLoggedIn: Boolean
        get() = false

    @JvmStatic
    fun userName(): String? = null

    @JvmStatic
    fun avatar(): String? = null

    /** The account row's title: the user's name when signed in, else [signInLabel]. */
    @JvmStatic
    fun formatLabel(signInLabel: String): String = userName() ?: signInLabel

    /** Colour of the account row's title. */
    @JvmStatic
    fun accentColor(): Int = if (isLoggedIn) Color.rgb(0x43, 0xA0, 0x47) else Color.DKGRAY
}
