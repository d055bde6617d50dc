// Stand-in for the remote-config switch (Firebase Remote Config). No remote config is linked, so
// the ad switch reads its default: off.
package config

object RemoteSwitch {
    @JvmStatic
    fun isAdOn(): Boolean = false
}
