/*
 * Declares the Room operations on the MusicData table: deletes, a replacing insert, updates and
 * reads ordered newest addTime first. MusicDaoImpl carries them out, running each suspend write as
 * one transaction.
 */
package musicdb

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/** The user's music list in MusicDatabase; newest add time first. */
@Dao
interface MusicDao {
    @Delete
    suspend fun deleteList(list: List<MusicData>): Int

    @Delete
    suspend fun deleteSingle(data: MusicData): Int

    @Query("SELECT * FROM MusicData ORDER BY addTime DESC")
    suspend fun getAll(): List<MusicData>

    @Query("SELECT * FROM MusicData ORDER BY addTime DESC")
    fun getAllByFlow(): Flow<List<MusicData>>

    @Query("SELECT * FROM MusicData WHERE playError = 1 ORDER BY addTime DESC")
    suspend fun getAllErrorData(): List<MusicData>

    /**
     * A row whose id already exists is replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<MusicData>)

    @Update
    suspend fun updateMultiData(list: List<MusicData>): Int

    @Update
    suspend fun updateSingle(data: MusicData): Int

    /**
     * Writes only id and addTime from the record into the row with that id; every other column
     * keeps its value.
     */
    @Update(entity = MusicData::class)
    suspend fun updateSingleAddTime(record: MusicTimeRecord): Int
}
