// Stand-in for the maker's server-side update checker (asks a server for a newer version). No
// network host is linked: check() keeps the config and asks nothing.
package update

import android.content.Context

object UpdateChecker {
    class Config {
        var url: String = ""
        var language: String = ""
        var debug: Boolean = false
        var versionCode: Int = 0
    }

    private var config: Config? = null

    @JvmStatic
    fun check(context: Context, config: Config) {
        this.config = config
    }
}
