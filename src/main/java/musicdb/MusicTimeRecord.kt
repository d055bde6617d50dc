package musicdb

/** The partial MusicData row that MusicDao.updateSingleAddTime writes: a row's add time. */
class MusicTimeRecord {
    var id: Long = 0
    var addTime: Long = 0
}
