/*
 * Builds MusicItem lists from two sources: the MediaStore audio table, optionally narrowed to
 * given path prefixes, and a recursive walk of the app's private music folder read with
 * MediaMetadataRetriever. Both sources keep a file only if its name ends in a listed audio
 * extension. They strip that extension, clean the rest with FileNameCleaner and store the
 * extension without its dot as format. toMusicData and toMusicItem copy fields between MusicItem
 * and the MusicData record. The navigation methods read the shared MusicService.musicList and
 * Settings.playMode on every call: mode 2 picks a random other index, and the other modes stay on
 * the song or step through the list with wrap-around.
 */
package app.media.music.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore

import app.media.music.service.MusicService

import musicdb.MusicData

import textutil.FileNameCleaner

import model.MusicItem

import config.Settings

import java.io.File
import java.util.Random
import java.util.regex.Pattern

object MusicDataManager {

    /**
     * Matches a dot and one of the listed extensions at the very end of a name, ignoring case
     * through the inline (?i). group() includes the dot, so "Song.FLAC" yields ".FLAC".
     */
    private val audioFilePattern = Pattern.compile("(\\.(?i)(mp3|flac|ogg|mkv|wav|aac|3gp|mp4|m4a|ts|ape|mid|midi|m4r|opus)$)")
    /**
     * 递归收集所有音频文件
     */
    private fun collectAudioFiles(context: Context, dir: File, list: MutableList<File>) {
        if (dir.isDirectory) {
            // listFiles returns null when the directory cannot be read; that branch is then
            // skipped instead of failing the whole walk.
            val children = dir.listFiles() ?: return
            for (file in children) {
                collectAudioFiles(context, file, list)
            }
        } else {
            // 检查是否是音频文件
            val matcher = audioFilePattern.matcher(dir.name)
            // Anything that is not a directory is kept only when its name ends in an audio
            // extension, and files are appended in walk order.
            if (matcher.find()) {
                list.add(dir)
            }
        }
    }
    /**
     * 读取音频文件的元数据
     */
    private fun readMetadata(context: Context, file: File): MusicItem? {
        // Declared outside the try so the finally block can still release it when setDataSource or
        // a later step throws.
        var retriever: MediaMetadataRetriever? = null
        try {
            retriever = MediaMetadataRetriever()
            val filePath = file.absolutePath
            retriever.setDataSource(context, Uri.parse(filePath))  // 使用 Uri 来设置数据源

            val fileName = file.name
            val title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
            val artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
            val album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)
            // A missing duration tag becomes 0. A non-numeric one throws NumberFormatException,
            // and the catch below turns that into a null result.
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            val mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)

            var musicItem: MusicItem? = null
            // 获取文件的扩展名
            val matcher = audioFilePattern.matcher(fileName)
            // Only names with an audio extension produce an item; otherwise musicItem stays null.
            // Example: "My Song.mp3" gives extension ".mp3", the name "My Song" before cleaning,
            // and format "mp3".
            if (matcher.find()) {
                // 从匹配结果中提取扩展名
                val extension = matcher.group() // 获取匹配到的扩展名
                // 去掉扩展名
                val name = fileName.replace(extension, "")
                // 对字符串调用 cleanSymbols
                val cleanedName = FileNameCleaner.cleanSymbols(name)
                // The format keeps the extension's original case, so "A.M4A" is stored as "M4A".
                val format = extension.replace(".", "")

                musicItem = MusicItem(
                    filePath,
                    duration = duration,
                    artist = artist,
                    album = album,
                    fileName = cleanedName,
                    title = title,
                    format = format
                )
            }

            return musicItem
        } catch (e: Exception) {
            // Any failure while opening or reading the file yields null, so scanLocalMusic leaves
            // that file out.
            return null
        } finally {
            // Errors from release are swallowed so they cannot replace the value already returned
            // from try or catch.
            try {
                retriever?.release()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 获取随机的下一个索引，确保不重复
     */
    private fun nextDifferentIndex(currentIndex: Int, size: Int): Int {
        val random = Random()
        var newIndex = currentIndex
        // 只有一首且正是当前这首时，没有其它索引可选
        return if (size > 0 && !(size == 1 && currentIndex == 0)) {
            // Draws again until the index differs from currentIndex, so size 3 with current 1 can
            // only give 0 or 2. When currentIndex is outside 0 until size, such as -1 for an
            // unknown song, the first draw is accepted. For size 0, or a single song at index 0,
            // currentIndex is returned unchanged.
            do {
                newIndex = random.nextInt(size)
            } while (newIndex == currentIndex)
            newIndex
        } else currentIndex
    }

    /**
     * Copies playback fields into a new MusicData. A negative duration is not copied, so MusicData
     * keeps its own default, and isInvalid is stored as 1 or 0. id is left unset here, unlike in
     * toMusicItem.
     */
    fun toMusicData(item: MusicItem): MusicData {
        val si = MusicData()
        if (item.duration >= 0) si.duration = item.duration
        si.playCount = item.playCount
        si.format = item.format
        si.addTime = item.addTime
        si.data = item.data
        si.artist = item.artist
        si.album = item.album
        si.fileName = item.fileName
        si.albumId = item.albumId
        si.invalid = if (item.isInvalid) 1 else 0
        return si
    }

    /**
     * Reverse of toMusicData, and it also copies id. Only an invalid value of exactly 1 marks the
     * item invalid; any other number reads as valid.
     */
    fun toMusicItem(data: MusicData): MusicItem {
        val item = MusicItem()
        item.id = data.id
        item.duration = data.duration
        item.playCount = data.playCount
        item.format = data.format
        item.addTime = data.addTime
        item.data = data.data
        item.artist = data.artist
        item.album = data.album
        item.fileName = data.fileName
        item.albumId = data.albumId
        item.isInvalid = data.invalid == 1
        return item
    }

    fun getCurrentMusic(): MusicItem? {
        val musicList = MusicService.musicList.value
        if (!musicList.isNullOrEmpty()) {
            // The song is found by comparing data with the saved Settings.progressUri. When no
            // entry matches, the first song is returned; an empty or unset list gives null.
            val nowData = Settings.progressUri
            val currentMusicIndex = musicList.indexOfFirst { it.data == nowData }

            return if (currentMusicIndex != -1) {
                musicList[currentMusicIndex]
            } else {
                musicList[0]
            }
        }
        return null
    }

    fun getAdjacentMusic(musicUri: MusicItem?): MusicItem? {
        val musicList = MusicService.musicList.value
        if (!musicList.isNullOrEmpty()) {
            // When every song is marked invalid there is nothing to move to, so null is returned
            // even though the list has entries.
            val isHasAdjacent = !musicList.all { it.isInvalid }
            return if (!isHasAdjacent) {
                null
            } else {
                if (musicUri == null) {
                    musicList[0]
                } else if (musicList.size <= 1) {
                    musicUri
                } else {
                    // Matched by data path; -1 when the song is not in the list.
                    val index = musicList.indexOfFirst { it.data == musicUri.data }
                    var nextIndex = index
                    if (Settings.playMode == 2) {
                        nextIndex = nextDifferentIndex(index, musicList.size)
                    } else if (Settings.playMode == 1) {
                        // Mode 1 keeps the same song and turns a missing song (-1) into the first
                        // one.
                        nextIndex = if (nextIndex <= 0) 0 else nextIndex
                    } else {
                        nextIndex = nextIndex + 1
                    }
                    // Steps past the end wrap to the start: with 4 songs and index 3, the default
                    // mode gives 4, which becomes 0. A missing song (-1) becomes index 0.
                    val adjacentIndex = if (nextIndex < musicList.size) nextIndex else 0
                    musicList[adjacentIndex]
                }
            }
        }
        return null
    }

    fun getNextMusic(musicUri: MusicItem?): MusicItem? {
        val musicList = MusicService.musicList.value
        if (!musicList.isNullOrEmpty()) {
            // Unlike getAdjacentMusic, the song is located with indexOf, that is by MusicItem
            // equality and not by data. A null or unlisted song gives -1, which the default step
            // turns into index 0.
            val currentIndex =
                if (musicUri != null) musicList.indexOf(musicUri) else -1
            // A lone song is returned again only while isPlaying. Otherwise the code below
            // computes index 1, wraps it to 0 and returns the list's only entry.
            if (musicList.size <= 1 && musicUri != null && musicUri.isPlaying) return musicUri
            // Only mode 2 is special here; mode 1 steps forward like the default mode, unlike in
            // getAdjacentMusic.
            val nextIndex = if (Settings.playMode == 2) {
                nextDifferentIndex(currentIndex, musicList.size)
            } else {
                currentIndex + 1
            }
            return musicList[if (nextIndex < musicList.size) nextIndex else 0]
        }
        return null
    }

    fun getPreviousMusic(musicUri: MusicItem?): MusicItem? {
        val musicList = MusicService.musicList.value
        if (!musicList.isNullOrEmpty()) {
            val index = musicList.indexOf(musicUri)
            // A list of one returns the argument unchanged, even when it is null or a different
            // song.
            if (musicList.size <= 1) return musicUri

            var previousIndex = if (Settings.playMode == 2) {
                nextDifferentIndex(index, musicList.size)
            } else {
                index - 1
            }

            // Moving before the start wraps to the last song: index 0 gives -1, so size 5 yields
            // 4. A missing song (-1) gives -2 and also lands on the last.
            previousIndex = if (previousIndex < 0) musicList.size - 1 else previousIndex
            return musicList[previousIndex]
        }
        return null
    }

    /**
     * 查询本地音频文件数据
     */
    fun queryMusicFiles(context: Context, validMusicList: List<MusicItem>? = null): ArrayList<MusicItem> {
        // Returns an empty list, never null, when permission is missing, the query fails or no row
        // qualifies.
        val musicList = ArrayList<MusicItem>()

        // 检查是否有权限
        if (!PermissionHelper.hasPermission(context)) return musicList

        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.TITLE
        )

        // Only rows flagged as music are considered.
        val selection = StringBuilder(MediaStore.Audio.Media.IS_MUSIC + "=1")
        var selectionArgs: Array<String?>? = null

        // Each non-empty path adds a DATA like ? clause joined by OR. Its argument is the path
        // plus %, so it matches that path and any path starting with it; "/sdcard/a.mp3" becomes
        // "/sdcard/a.mp3%".
        if (validMusicList != null && validMusicList.isNotEmpty()) {
            selection.append(" AND ")
            val musicUris = validMusicList.map { it.data }

            val args = arrayOfNulls<String>(musicUris.size)
            for (j in 0 until musicUris.size) {
                val currentUri = musicUris[j]
                if (!currentUri.isNullOrEmpty()) {
                    selection.append(MediaStore.Audio.Media.DATA)
                    selection.append(" like ?")
                    args[j] = currentUri + '%'.toString()

                    if (j != musicUris.size - 1) {
                        selection.append(" OR ")
                    }
                }
            }
            selectionArgs = args
        }

        // A failing query, like a null result from the resolver, leaves cursor null, and the empty
        // list is returned.
        var cursor = try {
            context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection.toString(),
                selectionArgs,
                null
            )
        } catch (e: Exception) {
            null
        }

        cursor?.let {
            try {
                // Columns are resolved again on every row. A row is read only when the six columns
                // checked below exist in the cursor.
                while (it.moveToNext()) {
                    // 获取索引
                    val idColumn = it.getColumnIndex(MediaStore.Audio.Media._ID)
                    val dataColumn = it.getColumnIndex(MediaStore.Audio.Media.DATA)
                    val nameColumn = it.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
                    val artistColumn = it.getColumnIndex(MediaStore.Audio.Media.ARTIST)
                    val albumColumn = it.getColumnIndex(MediaStore.Audio.Media.ALBUM)
                    val durationColumn = it.getColumnIndex(MediaStore.Audio.Media.DURATION)
                    val albumIdColumn = it.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)
                    val titleColumn = it.getColumnIndex(MediaStore.Audio.Media.TITLE)

                    // 确保所有索引都有效
                    if (idColumn >= 0 && dataColumn >= 0 && nameColumn >= 0 &&
                        artistColumn >= 0 && albumColumn >= 0 && durationColumn >= 0) {

                        val id = it.getLong(idColumn)
                        val data = it.getString(dataColumn)
                        val name = it.getString(nameColumn)
                        val artist = it.getString(artistColumn)
                        val album = it.getString(albumColumn)
                        val duration = it.getLong(durationColumn)
                        val albumId = it.getLong(albumIdColumn)
                        val title = it.getString(titleColumn)

                        // 只将有效的音频文件添加到列表
                        if (data != null && !data.isBlank() && name != null && !name.isBlank() && duration > 0) {
                            // 获取文件的扩展名
                            val matcher = audioFilePattern.matcher(name)
                            // A row is kept only with a non-blank path and display name, a
                            // positive duration and an audio extension on the display name. The
                            // name is then stripped and cleaned as in readMetadata; "Track 01.ogg"
                            // gives format "ogg".
                            if (matcher.find()) {
                                // 从匹配结果中提取扩展名
                                val extension = matcher.group() // 获取匹配到的扩展名
                                // 去掉扩展名
                                val fileName = name.replace(extension, "")
                                // 对字符串调用 cleanSymbols
                                val cleanedName = FileNameCleaner.cleanSymbols(fileName)
                                val format = extension.replace(".", "")

                                // Also carries MediaStore's id and album id, which readMetadata
                                // does not set.
                                musicList += MusicItem(
                                    data,
                                    duration = duration,
                                    id = id,
                                    albumId = albumId,
                                    artist = artist,
                                    album = album,
                                    fileName = cleanedName,
                                    title = title,
                                    format = format
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            } finally {
                // Closed in finally so an exception mid-loop still releases the cursor; rows read
                // before the exception stay in the result.
                it.close()
            }
        }
        return musicList
    }

    suspend fun scanLocalMusic(context: Context): ArrayList<MusicItem> {
        // Only the app's private music folder is walked; getMusicDir creates it when it is absent.
        val dir = MusicDirectories.getMusicDir(context)
        val audioFiles = mutableListOf<File>()
        val musicItems = ArrayList<MusicItem>()

        // 递归获取所有音频文件
        collectAudioFiles(context, dir, audioFiles)

        // 读取每个文件的元数据
        audioFiles.forEach { file ->
            val musicItem = readMetadata(context, file)
            // Files whose metadata cannot be read, or whose name lacks an audio extension, are
            // dropped.
            musicItem?.let {
                musicItems.add(it)
            }
        }
        return musicItems
    }

    suspend fun queryMusicAsync(context: Context, validMusicList: List<MusicItem>?): ArrayList<MusicItem> {
        // Calls the blocking query directly without switching dispatcher, so it runs on whatever
        // thread the calling coroutine uses.
        return queryMusicFiles(context, validMusicList)
    }

    suspend fun querySpecialSingleData(context: Context, currentData: MusicItem): MusicItem? {
        // The item's data becomes a prefix filter, and the first matching row is returned. No sort
        // order is passed, so row order is left to the provider.
        val result = queryMusicAsync(context, arrayListOf(currentData))
        return if (result.size > 0) result[0] else null
    }
}
