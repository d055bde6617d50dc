package musicui

import app.music.HeightMusicRepository
import model.MusicItem
import musicdata.MusicRepository
import musicdb.MusicDatabaseHelper
import java.io.File

/** The newest track of the music database (the list's first), or null when it is empty. */
suspend fun MusicRepository.queryFirstMusic(): MusicItem? = MusicDatabaseHelper.getAll().firstOrNull()

/** The database's track with [musicId] (its file path), or null. */
suspend fun MusicRepository.queryMusicById(musicId: String): MusicItem? =
    MusicDatabaseHelper.getAll().find { it.musicId == musicId }

/** The track's file is on the device. */
fun isMusicDownloaded(item: MusicItem): Boolean = item.data?.let { File(it).exists() } ?: false

/** The track is one of the app's own tracks (the music pack), not one of the user's files. */
fun isDefaultMusic(item: MusicItem): Boolean =
    HeightMusicRepository.defaultMusicEntries.any { it.musicId == item.musicId }
