/*
 * Carries out MusicDao by hand over a RoomDatabase. Each write goes through write(), which moves
 * to the IO dispatcher and wraps one adapter call in a transaction; reads go through query(),
 * which maps each cursor row with read(). The insert and update SQL, the bind positions in bindAll
 * and the column names in read share one layout and must change together. getAllByFlow emits the
 * list at once and again whenever the MusicData table changes.
 */
package musicdb

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * MusicDao on MusicDatabase, as Room's compiler would write it (no annotation processor runs in
 * this build): adapters bind MusicData to the columns of the `MusicData` table; the suspending
 * calls run off the main thread; the flow re-reads the table whenever it changes.
 */
class MusicDaoImpl(private val database: RoomDatabase) : MusicDao {

    /**
     * nullif(?, 0) turns an id of 0 into NULL, so a new MusicData (id 0) gets a generated id,
     * while a non-zero id replaces that row.
     */
    private val insertAdapter = object : EntityInsertionAdapter<MusicData>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `MusicData` (`id`,`audioId`,`duration`,`addTime`,`uri`,`artist`,`album`,`name`,`albumId`,`playError`,`tmpString1`,`tmpString2`,`tmpString3`,`tmpString4`,`tmpString5`,`tmpString6`,`tmpString7`,`tmpLong1`,`tmpLong2`,`tmpLong3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: MusicData) = bindAll(statement, entity)
    }

    private val deleteAdapter = object : EntityDeletionOrUpdateAdapter<MusicData>(database) {
        override fun createQuery(): String = "DELETE FROM `MusicData` WHERE `id` = ?"

        // Only the id is bound, so the row to delete is chosen by id alone.
        override fun bind(statement: SupportSQLiteStatement, entity: MusicData) {
            statement.bindLong(1, entity.id)
        }
    }

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<MusicData>(database) {
        override fun createQuery(): String =
            "UPDATE OR ABORT `MusicData` SET `id` = ?,`audioId` = ?,`duration` = ?,`addTime` = ?,`uri` = ?,`artist` = ?,`album` = ?,`name` = ?,`albumId` = ?,`playError` = ?,`tmpString1` = ?,`tmpString2` = ?,`tmpString3` = ?,`tmpString4` = ?,`tmpString5` = ?,`tmpString6` = ?,`tmpString7` = ?,`tmpLong1` = ?,`tmpLong2` = ?,`tmpLong3` = ? WHERE `id` = ?"

        // bindAll fills positions 1..20 for the SET list; position 21 is the WHERE id, so the row
        // keeps its id and every other column is overwritten.
        override fun bind(statement: SupportSQLiteStatement, entity: MusicData) {
            bindAll(statement, entity)
            statement.bindLong(21, entity.id)
        }
    }

    /**
     * Writes into the MusicData table though the adapter's type is MusicTimeRecord; id is bound as
     * both the new value and the WHERE key, so only addTime changes.
     */
    private val addTimeAdapter = object : EntityDeletionOrUpdateAdapter<MusicTimeRecord>(database) {
        override fun createQuery(): String = "UPDATE OR ABORT `MusicData` SET `id` = ?,`addTime` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: MusicTimeRecord) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.addTime)
            statement.bindLong(3, entity.id)
        }
    }

    /**
     * Positions follow the insert's column list: 5-8 are uri, artist, album, name and 11-17 the
     * seven tmpString columns. For example fileName is index 3 of texts, so it binds to 5 + 3 = 8,
     * the name column.
     */
    private fun bindAll(statement: SupportSQLiteStatement, entity: MusicData) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.audioId)
        statement.bindLong(3, entity.duration)
        statement.bindLong(4, entity.addTime)
        val texts = arrayOf(entity.data, entity.artist, entity.album, entity.fileName)
        texts.forEachIndexed { i, s -> if (s == null) statement.bindNull(5 + i) else statement.bindString(5 + i, s) }
        statement.bindLong(9, entity.albumId)
        statement.bindLong(10, entity.invalid.toLong())
        val tmp = arrayOf(entity.format, entity.tmpString2, entity.tmpString3, entity.tmpString4,
            entity.tmpString5, entity.tmpString6, entity.tmpString7)
        tmp.forEachIndexed { i, s -> if (s == null) statement.bindNull(11 + i) else statement.bindString(11 + i, s) }
        statement.bindLong(18, entity.playCount.toLong())
        statement.bindLong(19, entity.tmpLong2)
        statement.bindLong(20, entity.tmpLong3)
    }

    /**
     * setTransactionSuccessful is reached only if block returns, so a throw makes endTransaction
     * roll back the whole call, including rows of a list written before it.
     */
    private suspend fun <R> write(block: () -> R): R = withContext(Dispatchers.IO) {
        database.beginTransaction()
        try {
            block().also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }
    }

    override suspend fun deleteList(list: List<MusicData>): Int = write { deleteAdapter.handleMultiple(list) }

    override suspend fun deleteSingle(data: MusicData): Int = write { deleteAdapter.handle(data) }

    override suspend fun insert(list: List<MusicData>) = write { insertAdapter.insert(list) }

    override suspend fun updateMultiData(list: List<MusicData>): Int = write { updateAdapter.handleMultiple(list) }

    override suspend fun updateSingle(data: MusicData): Int = write { updateAdapter.handle(data) }

    override suspend fun updateSingleAddTime(record: MusicTimeRecord): Int = write { addTimeAdapter.handle(record) }

    override suspend fun getAll(): List<MusicData> = withContext(Dispatchers.IO) { query(ALL) }

    override suspend fun getAllErrorData(): List<MusicData> = withContext(Dispatchers.IO) { query(ERRORS) }

    /**
     * The first send gives a collector the table as it is now; later lists come from the observer,
     * which uses trySend because the callback cannot suspend.
     */
    override fun getAllByFlow(): Flow<List<MusicData>> = callbackFlow {
        val observer = object : InvalidationTracker.Observer(arrayOf(TABLE)) {
            override fun onInvalidated(tables: Set<String>) {
                trySend(query(ALL))
            }
        }
        database.invalidationTracker.addObserver(observer)
        send(query(ALL))
        awaitClose { database.invalidationTracker.removeObserver(observer) }
    }.flowOn(Dispatchers.IO)

    /**
     * Closing the cursor and releasing the pooled statement happen in finally, so they also run
     * when read throws on a missing column.
     */
    private fun query(sql: String): List<MusicData> {
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        val cursor = database.query(statement, null)
        try {
            val result = ArrayList<MusicData>(cursor.count)
            while (cursor.moveToNext()) result.add(read(cursor))
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Columns are found by name, so their order in the table does not matter; each renamed
     * property is read from its table column, e.g. playCount from tmpLong1, narrowed to Int.
     */
    private fun read(c: Cursor): MusicData = MusicData().apply {
        fun text(name: String): String? = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getString(it) }
        fun long(name: String): Long = c.getLong(c.getColumnIndexOrThrow(name))
        id = long("id")
        audioId = long("audioId")
        duration = long("duration")
        addTime = long("addTime")
        data = text("uri")
        artist = text("artist")
        album = text("album")
        fileName = text("name")
        albumId = long("albumId")
        invalid = long("playError").toInt()
        format = text("tmpString1")
        tmpString2 = text("tmpString2")
        tmpString3 = text("tmpString3")
        tmpString4 = text("tmpString4")
        tmpString5 = text("tmpString5")
        tmpString6 = text("tmpString6")
        tmpString7 = text("tmpString7")
        playCount = long("tmpLong1").toInt()
        tmpLong2 = long("tmpLong2")
        tmpLong3 = long("tmpLong3")
    }

    companion object {
        private const val TABLE = "MusicData"
        private const val ALL = "SELECT * FROM MusicData ORDER BY addTime DESC"
        private const val ERRORS = "SELECT * FROM MusicData WHERE playError = 1 ORDER BY addTime DESC"

        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
