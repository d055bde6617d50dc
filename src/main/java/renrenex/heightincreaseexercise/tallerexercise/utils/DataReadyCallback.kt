package renrenex.heightincreaseexercise.tallerexercise.utils

/** Told when the user's data has been loaded (e.g. after a sync). */
interface DataReadyCallback {
    fun onDataReady()
}
