package app.login

import android.content.Context
import android.graphics.Color
import com.google.firebase.auth.FacebookAuthProvider
import java.io.File

/**
 * The signed-in account (Firebase Auth) as the settings rows and the account sheet show it, and the
 * files and storage path its backup uses.
 */
object AuthUtils {

    @JvmStatic
    val isLoggedIn: Boolean
        get() = AppConstants.getAuth()?.currentUser != null

    @JvmStatic
    fun userName(): String? = AppConstants.getAuth()?.currentUser?.displayName

    @JvmStatic
    fun avatar(): String? = AppConstants.getAuth()?.currentUser?.photoUrl?.toString()

    @JvmStatic
    fun getUserName(): String? = userName()

    @JvmStatic
    fun getAvatarUrl(): String? = avatar()

    @JvmStatic
    fun getUserEmail(): String? = AppConstants.getAuth()?.currentUser?.email

    /** FACEBOOK when the account was signed in through Facebook, else GOOGLE. */
    @JvmStatic
    fun getLoginType(): LoginType {
        val providers = AppConstants.getAuth()?.currentUser?.providerData ?: emptyList()
        return if (providers.any { it.providerId == FacebookAuthProvider.PROVIDER_ID }) LoginType.FACEBOOK else LoginType.GOOGLE
    }

    /** The account row's title: the user's name when signed in, else [signInLabel]. */
    @JvmStatic
    fun formatLabel(signInLabel: String): String = userName() ?: signInLabel

    /** Colour of the account row's title. */
    @JvmStatic
    fun accentColor(): Int = if (isLoggedIn) Color.rgb(0x43, 0xA0, 0x47) else Color.DKGRAY

    /** Where the user's backup zip is kept in storage. */
    @JvmStatic
    fun zipStoragePath(): String = "user_data/${AppConstants.getUserKey()}/user_data.zip"

    /** The folder whose files are backed up. */
    @JvmStatic
    fun localUserDataDir(context: Context): File = dir(context, "local")

    /** The local copy of the zip last downloaded from (or uploaded to) storage. */
    @JvmStatic
    fun userDataZipFile(context: Context): File = File(dir(context, ""), "remote_user_data.zip")

    /** Where the downloaded zip is unzipped. */
    @JvmStatic
    fun getUserDataDownloadDir(context: Context): File = dir(context, "remote")

    /** The zip of the local data made for an upload. */
    @JvmStatic
    fun backupZipFile(context: Context): File = File(dir(context, ""), "backup_user_data.zip")

    private fun dir(context: Context, name: String): File =
        File(File(context.filesDir, "sync_${AppConstants.getUserKey()}"), name).apply { mkdirs() }
}
