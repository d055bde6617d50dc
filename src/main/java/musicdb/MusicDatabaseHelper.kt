/*
 * Keeps one lazily built Room database behind a singleton and converts between MusicItem and
 * stored records. Reads and the flow pass each stored row through MusicDataManager.toMusicItem,
 * while insert and updates go the other way with toMusicData. Deletes send records with only the
 * id filled in. The database is built on the first call to any method.
 */
package musicdb

import androidx.room.Room
import app.media.music.database.MusicDatabase
import app.media.music.utils.MusicDataManager
import common.AppContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.MusicItem

object MusicDatabaseHelper {

    /**
     * Built on first access and then reused for every later call.
     */
    private val database by lazy {
        Room.databaseBuilder(
            AppContext.getContext(),
            MusicDatabase::class.java, "SelectMusicDatabase.db"
        ).build()
    }

    suspend fun deleteList(musicItemList: List<MusicItem>): Int {
        // Each MusicData carries only the id, and the DAO's returned count is passed straight
        // back.
        return database.musicDao().deleteList(musicItemList.map {
            MusicData().apply {
                id = it.id
            }
        })
    }

    suspend fun deleteSingle(musicItem: MusicItem?): Int {
        // A null item never reaches the DAO and yields 0.
        var result = 0
        if (musicItem != null) {
            result = database.musicDao().deleteSingle(MusicData().apply {
                id = musicItem.id
            })
        }
        return result
    }

    suspend fun getAll(): List<MusicItem> {
        return database.musicDao().getAll().map {
            MusicDataManager.toMusicItem(it)
        }
    }

    fun getAllByFlow(): Flow<List<MusicItem>> {
        return database.musicDao().getAllByFlow().map {
            // Every emission is converted in full, so any change to the stored list re-maps all
            // items.
            it.map { data ->
                MusicDataManager.toMusicItem(data)
            }
        }
    }

    suspend fun getAllErrorData(): List<MusicItem> {
        return database.musicDao().getAllErrorData().map {
            MusicDataManager.toMusicItem(it)
        }
    }

    suspend fun insert(musicItemList: List<MusicItem>) {
        // Any failure during mapping or insert is printed and then rethrown to the caller.
        try {
            val arrayList = arrayListOf<MusicItem>().apply {
                addAll(musicItemList)
            }
            database.musicDao().insert(arrayList.map { musicItem ->
                MusicDataManager.toMusicData(musicItem)
            })
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    suspend fun updateMultiData(musicItemList: ArrayList<MusicItem>): Int {
        return database.musicDao().updateMultiData(musicItemList.map { musicItem ->
            MusicDataManager.toMusicData(musicItem)
        })
    }

    suspend fun updateSingle(musicItem: MusicItem): Int {
        return database.musicDao().updateSingle(MusicDataManager.toMusicData(musicItem))
    }

    // Stores the current time as the item's add time
    suspend fun updateSingleAddTime(musicItem: MusicItem): Int {
        // The record sent to the DAO has only id and addTime set.
        return database.musicDao().updateSingleAddTime(MusicTimeRecord().apply {
            id = musicItem.id
            addTime = System.currentTimeMillis()
        })
    }

}
