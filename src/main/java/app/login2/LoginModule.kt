package app.login2

/** The login module's entry: the app sets its dependency at start. */
class LoginModule private constructor() {
    private var dependency: ModuleDependency? = null

    fun getDependency(): ModuleDependency? = dependency

    companion object {
        private val instance = LoginModule()

        @JvmStatic
        fun getInstance(): LoginModule = instance

        @JvmStatic
        fun setDependency(dependency: ModuleDependency) {
            instance.dependency = dependency
        }
    }
}
