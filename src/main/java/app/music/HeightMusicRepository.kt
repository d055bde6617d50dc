/*
 * Keeps the music database in step with the audio files in the app's music folder and drives
 * downloads of the default tracks. Files are found by walking the folder and keeping names that
 * contain a match of fileNamePattern. Each file becomes a MusicItem whose title, display name and
 * duration come from that match and from duration caches. Downloads report through
 * MusicDownloadListener, which emits numbered DownloadStatus values on one flow and, after an
 * unpack, adds new files to the database under a mutex. init must run before preload, because
 * appContext is set only there.
 */
package app.music

import android.content.Context
import app.AppContext
import app.Logger
import musicdb.MusicDatabaseHelper
import app.download.ResourceUrls
import app.download2.DownloadHelper
import app.media.music.utils.MusicDirectories
import app.model.MusicItem
import app.resource2.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.util.regex.Pattern

object HeightMusicRepository {
    /**
     * Used with find(), so a file counts as music when any part of its name matches; the matched
     * part also gives the title and is cut from the display name.
     */
    private val fileNamePattern: Pattern = Pattern.compile(StringDecoder.decode("", ""))
    private val logTag = StringDecoder.decode("", "")

    /**
     * Every background task here, including listener callbacks, runs in this scope on the Default
     * dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Serialises the database update after an unpack. Each update reads the stored paths and then
     * inserts the rest, so two running at once could both insert the same files.
     */
    private val downloadMutex = Mutex()


    private lateinit var appContext: Context

    /** Called by the Application at start. */
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** Lists the tracks already in the music folder in the music database. */
    fun preload() {
        // Failures are printed and swallowed, so the caller gets no signal.
        scope.launch {
            try {
                insertAllIntoDatabase(appContext)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Starts at a default DownloadStatus; callers see only the read-only shared view below.
     */
    private val downloadState = MutableStateFlow(DownloadStatus())
    val downloadStateFlow = downloadState.asSharedFlow()

    /**
     * Walks the music folder depth first; a directory whose listFiles returns null is skipped.
     */
    private fun Context.listMusicFiles(): List<File> {
        val list = arrayListOf<File>()
        fun File.filePack() {
            if (isDirectory) listFiles()?.forEach {
                it.filePack()
            } else {
                val matcher = fileNamePattern.matcher(name)
                if (matcher.find()) {
                    list.add(this)
                }
            }
        }

        MusicDirectories.getMusicDir(this).filePack()
        return list
    }

    fun buildMusicEntry(context: Context, fileName: String, time: Long = System.currentTimeMillis()): MusicItem {
        // time defaults to now, so entries built at different moments get different add times.
        return toMusicEntry(File(MusicDirectories.getMusicDir(context), fileName + ""), time)
    }


    fun toMusicEntry(file: File, time: Long): MusicItem {
        val path = file.absolutePath

        val displayName = StringDecoder.decode("", "")
        var title = displayName
        val musicNamePath = file.name
        var musicName = musicNamePath
        val matcher = fileNamePattern.matcher(musicNamePath)
        // With no match, the decoded default title and the full file name are kept.
        if (matcher.find()) {
            val authorMusicName = matcher.group()
            title = authorMusicName.replace(StringDecoder.decode("", ""), "")
            musicName = musicNamePath.replace(authorMusicName, "")
        }


        val duration = getDurationMillis(path)

        return MusicItem(
            path = path,
            duration = duration,
            displayName = musicName,
            addTime = time,
            title = title
        )
    }

    /**
     * Looks up the cache by full path first, then the database entry for the file, caching its
     * duration by path. Last, it tries the cache keyed by the name with the pattern match removed;
     * that hit is not copied to the path key. Returns 0 when all three miss.
     */
    private fun getDurationMillis(path: String): Long {
        val durationI = MusicCacheHelper.durationCache[path]
        if (durationI != null) return durationI

        val file = File(path)
        var duration = AppConstants.findMusicItem(AppContext.context, file)?.duration
        if (duration != null) {
            MusicCacheHelper.durationCache[path] = duration
            return duration
        } else {
            val musicNamePath = file.name
            val matcher = fileNamePattern.matcher(musicNamePath)
            if (matcher.find()) {
                val authorMusicName = matcher.group()
                val musicName = musicNamePath.replace(authorMusicName, "")
                duration = MusicCacheHelper.durationCache[musicName]
                if (duration != null) {
                    return duration
                }
            }

        }
        return  0
    }

    fun downloadAllMusicFile(context: Context) {
        scope.launch {
            context.applicationContext.apply {
                // Each default entry downloads in its own child coroutine, so the downloads run
                // concurrently. Each asks for the full update that uses fixed add times.
                defaultMusicEntries.forEach {
                    launch {
                        downloadMusicFile(this@apply, it, true)
                    }
                }
            }
        }
    }

    suspend fun downloadMusicFile(context: Context, entry: MusicItem, insertIntoDatabase: Boolean) {
        AppPrefs.downloadMusic(context, entry.title, MusicDownloadListener(insertIntoDatabase, context))
    }

    /**
     * Turns download events into DownloadStatus codes: 0 with a percentage while downloading, 1 on
     * success, 2 on a download error, 3 after an unpack and database update, 4 on failure. Each
     * emit is launched on its own, so emits from calls made close together may arrive out of
     * order.
     */
    class MusicDownloadListener(private val insertIntoDatabase: Boolean, private val context: Context) : DownloadListener {
        override fun downloadProgress(url: String, progress: Int) {
            scope.launch {
                downloadState.emit(DownloadStatus(url, 0, progress))
            }
        }

        override fun onDownloadSuccess(url: String) {
            scope.launch {
                downloadState.emit(DownloadStatus(url, 1))
            }
        }

        override fun onDownloadError(url: String) {
            scope.launch {
                downloadState.emit(DownloadStatus(url, 2))
            }
        }

        override fun decodeSuccess(url: String) {
            scope.launch {
                downloadMutex.withLock {
                    // A failed listing reports the unpack as failed (4), not as listed (3).
                    var state = 3
                    // An empty url skips the database update and reports 3 directly.
                    if (url.isNotEmpty()) {
                        try {
                            // The flag picks the update: fixed base add times, or add times below
                            // the oldest stored entry.
                            if (insertIntoDatabase) {
                                insertAllIntoDatabase(context)
                            } else {
                                insertIntoDatabase(context)
                            }
                        } catch (e: Exception) {
                            state = 4
                        }
                    }
                    downloadState.emit(DownloadStatus(url, state))
                }
            }
        }

        override fun decodeFailed(url: String) {
            scope.launch {
                downloadState.emit(DownloadStatus(url, 4))
            }
        }
    }

    suspend fun insertAllIntoDatabase(context: Context) {
        // Files whose absolute path is already stored are left out, so a second run right after a
        // first inserts nothing.
        val dbFileList = MusicDatabaseHelper.getAll().map { it.path }
        val restFileList = context.listMusicFiles().filter { !dbFileList.contains(it.absolutePath) }

        // Fixed base time; each new entry gets an add time one below the previous one
        val minAddTime = 946656000000
        var tempMinAddTime = minAddTime

        restFileList.mapTo(ArrayList()) {
            // The time is decremented before use, so with three new files the add times are
            // 946655999999, 946655999998 and 946655999997, in listing order.
            tempMinAddTime -= 1
            val musicItem = toMusicEntry(it, tempMinAddTime)

            // Five known titles get fixed add times from 946656000000 to 946656000004. These are
            // at or above every time generated in this run, so those tracks sit above every other
            // file added here.
            when (musicItem.title) {
                "Joyful Journey" -> {
                    musicItem.addTime = 946656000001
                }

                "Bright Sunrise" -> {
                    musicItem.addTime = 946656000003
                }

                "Dynamic Beats" -> {
                    musicItem.addTime = 946656000000
                }

                "Success Beats" -> {
                    musicItem.addTime = 946656000004
                }

                "Fresh Day" -> {
                    musicItem.addTime = 946656000002
                }
            }

            musicItem

        }.let { MusicDatabaseHelper.insert(it) }

    }

    suspend fun insertIntoDatabase(context: Context) {
        val dbList = MusicDatabaseHelper.getAll()
        val dbFileList = dbList.map { it.path }
        val restFileList = context.listMusicFiles().filter { !dbFileList.contains(it.absolutePath) }
        // Example: if the oldest stored entry has add time 5000, two new files get 4999 and 4998.
        // With an empty database they get now minus 1 and now minus 2.
        var minAddTime = System.currentTimeMillis()

        val minDbAddTime = dbList.minOfOrNull { it.addTime }
        if (minDbAddTime != null && minDbAddTime < minAddTime) {
            minAddTime = minDbAddTime
        }
        Logger.getLogger(logTag).log("insertIntoDatabase: dbFileList = $dbFileList \n restFileList = $restFileList， minAddTime = $minAddTime")
        restFileList.mapTo(ArrayList()) {
            minAddTime -= 1
            toMusicEntry(it, minAddTime)
        }.let { MusicDatabaseHelper.insert(it) }
    }

    fun copyDefaultMusicFile(context: Context, fileName: String): Boolean {
        File(MusicDirectories.getMusicDir(context), fileName).parentDir()?.let { file ->
            val url = ResourceUrls.buildUrl(context, "app_music/$fileName")
            // Returns whatever DownloadHelper reports; false is also returned when the target has
            // no parent folder.
            return DownloadHelper.downloadFile(url, file)
        }
        return false
    }


    /**
     * This is a getter, so each read rebuilds all five entries, finding each file in the music
     * folder and reading its duration again; the add times 1 to 5 fix their order.
     */
    val defaultMusicEntries: List<MusicItem>
        get() = listOf(
            buildMusicEntry(AppContext.context, StringDecoder.decode("", ""), 1),
            buildMusicEntry(AppContext.context, StringDecoder.decode("", ""), 2),
            buildMusicEntry(AppContext.context, StringDecoder.decode("", ""), 3),
            buildMusicEntry(AppContext.context, StringDecoder.decode("", ""), 4),
            buildMusicEntry(AppContext.context, StringDecoder.decode("", ""), 5)
        )

    private fun File.parentDir(): File? {
        // Rebuilds the file from its parent's absolute path and its own name; returns null only
        // when there is no parent.
        return parentFile?.let { File(it.absolutePath, "" + name) }
    }


    /**
     * 去除数据库无效项
     * @param deleteCallback 可以用于删除除数据库之外的逻辑
     */
    fun pruneMusicDatabase(deleteCallback: ((MusicItem) -> Unit)? = null) {
        // Runs in the background, so the callback runs off the caller's thread, once for each bad
        // entry and before the batch delete.
        scope.launch {
            val list = arrayListOf<MusicItem>()
            MusicDatabaseHelper.getAll().forEach {
                if (it.isFileMissing || it.isInvalidEntry) {
                    list.add(it)
                    deleteCallback?.invoke(it)
                }
            }
            // Skips the delete call when no entry was found invalid.
            if (list.isNotEmpty()) {
                MusicDatabaseHelper.deleteList(list)
            }
        }
    }

    fun resetDownloadState() {
        scope.launch {
            // Emits a fresh default status so collectors see the starting state again.
            downloadState.emit(DownloadStatus())
        }
    }
}
