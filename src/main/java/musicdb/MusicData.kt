package musicdb

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the user's music list, table `MusicData` of MusicDatabase (schema version 1, as
 * MusicDatabase_Impl creates it). The names MusicDataManager reads are put on the table's columns:
 * data -> uri, fileName -> name, invalid -> playError, format -> tmpString1, playCount -> tmpLong1.
 */
@Entity(tableName = "MusicData")
class MusicData {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var audioId: Long = 0
    var duration: Long = 0
    var addTime: Long = 0

    @ColumnInfo(name = "uri")
    var data: String? = null
    var artist: String? = null
    var album: String? = null

    @ColumnInfo(name = "name")
    var fileName: String? = null
    var albumId: Long = 0

    @ColumnInfo(name = "playError")
    var invalid: Int = 0

    @ColumnInfo(name = "tmpString1")
    var format: String? = null
    var tmpString2: String? = null
    var tmpString3: String? = null
    var tmpString4: String? = null
    var tmpString5: String? = null
    var tmpString6: String? = null
    var tmpString7: String? = null

    @ColumnInfo(name = "tmpLong1")
    var playCount: Int = 0
    var tmpLong2: Long = 0
    var tmpLong3: Long = 0
}
