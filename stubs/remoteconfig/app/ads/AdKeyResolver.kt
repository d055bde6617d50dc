// Stand-in for the remote config's ad-key JSON (Firebase Remote Config). No remote config is
// linked, so the stored JSON is empty and every reader takes its default.
package app.ads

import android.content.Context

open class AdKeyResolver {
    companion object {
        @JvmStatic
        fun loadAdKeyJson(context: Context): String = ""
    }
}
