package app.media.music.database

import androidx.room.Database
import androidx.room.RoomDatabase
import musicdb.MusicDao
import musicdb.MusicData

/** The user's music list ("SelectMusicDatabase.db"); Room's MusicDatabase_Impl builds it. */
@Database(entities = [MusicData::class], version = 1, exportSchema = false)
abstract class MusicDatabase : RoomDatabase() {
    abstract fun musicDao(): MusicDao

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `MusicData`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }
}
