package app.music

/**
 * One step of a music download: state 0 progress, 1 downloaded, 2 download failed, 3 unpacked and
 * listed, 4 unpack failed; -1 is "nothing going on".
 */
data class DownloadStatus(val url: String = "", val state: Int = -1, val progress: Int = 0)
