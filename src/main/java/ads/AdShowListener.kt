package ads

/** Told whether a full-screen ad was shown. */
fun interface AdShowListener {
    fun onResult(shown: Boolean)
}
