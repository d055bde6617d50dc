package download.model

import java.io.File

/** One file to download: its address, where it goes, its task name and tag. */
class DownloadMission(
    private val url: String,
    private val file: File,
    private val name: String,
    val tag: String = "",
    private val referer: String = "",
    private val userAgent: String = ""
) {
    fun url(): String = url
    fun file(): File = file
    fun name(): String = name
    fun referer(): String = referer
    fun userAgent(): String = userAgent
}
