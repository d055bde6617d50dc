package app.login2

import android.content.Context

/** What the app gives the login module: debug switch, config key, and its message/event sinks. */
interface ModuleDependency {
    fun isDebugMode(): Boolean
    fun getConfigKey(): String
    fun onMessage(message: String)
    fun onSetup(context: Context?)
    fun onEvent(context: Context?, name: String, value: String)
}
