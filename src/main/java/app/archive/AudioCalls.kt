package app.archive

import android.content.Context
import app.settings.NameTipList
import java.io.File

// The forms in which app/audio/AudioDownloader.kt calls the audio paths, log and lists.

/** The zip of a voice's base data (the file the download is written to). */
fun AudioPaths.getExistingFile(context: Context, fileName: String, isWoman: Boolean): File? =
    paths.getZipFile(context, fileName, !isWoman)

/** Where one audio file is kept once downloaded. */
fun AudioPaths.getDownloadFile(context: Context, name: String, isWoman: Boolean): File =
    paths.getCachedFile(context, name, !isWoman)

fun AudioLog.logWarn(message: String) = logError(message)

val NameTipList.names: List<String> get() = nameList
val NameTipList.tips: List<String> get() = tipList
val NameTipList.enabled: Boolean get() = isEnabled
