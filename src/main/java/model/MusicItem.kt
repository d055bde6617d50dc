package model

/**
 * One music track: its file ([data], also read as [path]), tags, and list state. The same file
 * path is kept under both names.
 */
class MusicItem(
    data: String? = null,
    var duration: Long = 0L,
    var id: Long = 0L,
    var albumId: Long = 0L,
    var artist: String? = null,
    var album: String? = null,
    var fileName: String? = null,
    var title: String? = null,
    var format: String? = null,
    displayName: String? = null,
    var addTime: Long = 0L,
    path: String? = null,
    var playCount: Int = 0,
    var isInvalid: Boolean = false,
) {
    var data: String? = data ?: path

    /** The name shown for the track; kept as [fileName]. */
    var displayName: String?
        get() = fileName
        set(value) {
            fileName = value
        }

    init {
        if (displayName != null) fileName = displayName
    }

    var path: String?
        get() = data
        set(value) {
            data = value
        }

    /** The track's id as the music settings keep it (the chosen track): its file path. */
    val musicId: String
        get() = data ?: ""

    /** The name shown for the track (the list shows the same). */
    val name: String?
        get() = fileName

    /** Ticked in a selection list. */
    var selected: Boolean = false

    /** The track chosen to play (shown as current in the lists); not part of the stored row. */
    var isPlaying: Boolean = false

    /** The item's file is not on the device (no path, or nothing at it). */
    val isFileMissing: Boolean
        get() = data.isNullOrEmpty() || !java.io.File(data!!).exists()

    /** The item is marked unplayable. */
    val isInvalidEntry: Boolean
        get() = isInvalid

    fun isSelected(): Boolean = selected

    fun isCurrent(): Boolean = isPlaying

    fun duration(): Long = duration

    override fun toString(): String = "MusicItem(id=$id, data=$data, title=$title, addTime=$addTime)"
}
