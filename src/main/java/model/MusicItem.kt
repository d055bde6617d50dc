package model

/** One music track: its file ([data], also read as [path]), tags, and list state. */
data class MusicItem(
    var data: String? = null,
    var duration: Long = 0L,
    var id: Long = 0L,
    var albumId: Long = 0L,
    var artist: String? = null,
    var album: String? = null,
    var fileName: String? = null,
    var title: String? = null,
    var format: String? = null,
    var displayName: String? = null,
    var addTime: Long = 0L,
    var path: String? = null,
    var playCount: Int = 0,
    var isInvalid: Boolean = false,
    var isSelected: Boolean = false
) {
    /** Shown as playing in the lists; not part of the stored row. */
    var isPlaying: Boolean = false

    /** The item's file is not on the device (no path, or nothing at it). */
    val isFileMissing: Boolean
        get() = path.isNullOrEmpty() || !java.io.File(path!!).exists()

    /** The item is marked unplayable. */
    val isInvalidEntry: Boolean
        get() = isInvalid

    init {
        if (data == null) data = path
        if (path == null) path = data
    }
}
