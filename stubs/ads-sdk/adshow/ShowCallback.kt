// Stand-in for the ad SDK's show callback (no ad SDK is linked).
package adshow

interface ShowCallback {
    fun interface ResultListener {
        fun onResult(shown: Boolean)
    }
}
