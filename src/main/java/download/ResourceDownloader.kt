package download

/**
 * Downloads the workout's exercise resources (videos, frames) before a workout starts. The app
 * holds no download source, so the downloader is off.
 */
object ResourceDownloader {
    private var running = false

    @JvmStatic
    fun isEnabled(): Boolean = false

    @JvmStatic
    fun start() {
        running = true
    }
}
