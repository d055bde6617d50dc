package config

/**
 * Process-wide state the live-action player reads. Status 2 makes the player take its cover from
 * the video's first frame; the app starts in status 0.
 */
object AppConstants {
    @JvmStatic
    fun getStatus(): Int = 0
}
