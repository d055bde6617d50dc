package ads

/** Told when an ad has loaded into its container. */
fun interface AdLoadListener {
    fun onLoaded()
}
