package app.login2

/** The login module's entry: the app sets its dependency at start. */
class LoginModule private constructor() {
    private var dependency: ModuleDependency? = null

    fun getDependency(): ModuleDependency? = dependency

    /** The app's name; the music pack is stored on the server and unpacked under it. */
    fun getAppName(): String = unnamed.AppContext.getContext().let {
        it.applicationInfo.loadLabel(it.packageManager).toString()
    }

    /** The module's dialogs close on a touch outside them. */
    var isEnabled: Boolean = true

    /** Closes [dialog] as the user backing out of it (its cancel listener runs). */
    fun dismissDialog(dialog: android.app.Dialog) {
        dialog.cancel()
    }

    @get:JvmName("appName")
    val appName: String
        get() = getAppName()

    companion object {
        @JvmField
        val instance = LoginModule()

        @JvmStatic
        fun getInstance(): LoginModule = instance

        @JvmStatic
        fun setDependency(dependency: ModuleDependency) {
            instance.dependency = dependency
        }
    }
}
