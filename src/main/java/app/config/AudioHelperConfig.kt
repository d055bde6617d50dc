package app.config

import android.content.Context
import app.archive.AudioPaths

/**
 * Where the voice audio is downloaded from: the download domain is a setting, set when the app
 * starts (empty until then), and the data version names the folders.
 */
object AudioHelperConfig {
    private var downloadDomain = ""

    var version: String = "1"

    fun getDownloadDomain(): String = downloadDomain

    fun setAudioDownloadDomain(domain: String) {
        downloadDomain = domain
    }

    /** The remote address of a zip of the voice data. */
    fun buildDownloadUrl(context: Context, zipFileName: String, isWoman: Boolean): String =
        downloadDomain.trimEnd('/') + "/" + AudioPaths.paths.getZipPath(context, zipFileName, !isWoman)

    /** The remote address of one audio file. */
    fun buildAudioPath(fileName: String, isWoman: Boolean): String =
        downloadDomain.trimEnd('/') + "/" + (if (isWoman) "woman/" else "man/") + AudioPaths.paths.getRemoteKey(fileName)

    fun missionFileName(fileName: String): String = "audio_$fileName"
}
