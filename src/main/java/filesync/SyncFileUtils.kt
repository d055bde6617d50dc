package filesync

import android.content.Context
import app.login.AuthUtils
import java.io.File

/**
 * The data files of a sync: the old copy, unzipped from the remote backup (empty when the backup
 * has none), and the new copy, in the local data dir that is zipped and uploaded.
 */
object SyncFileUtils {
    @JvmStatic
    fun getOldDataFile(context: Context, fileName: String): File =
        File(AuthUtils.getUserDataDownloadDir(context), fileName).apply { if (!exists()) createNewFile() }

    @JvmStatic
    fun getNewDataFile(context: Context, fileName: String): File =
        File(AuthUtils.localUserDataDir(context), fileName)
}
