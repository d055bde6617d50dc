package musicdata

import model.MusicItem
import musicdb.MusicDatabaseHelper

/** The tracks of the music database, for the music card. */
object MusicRepository {
    /** Takes [item] out of the database (its file is gone). */
    suspend fun removeMusic(item: MusicItem) {
        MusicDatabaseHelper.deleteSingle(item)
    }
}
