/*
 * Holds stateless helpers shared by the download code: file completeness checks, listener lookup
 * by URL, and a reset that clears AppLog, the batch map and the service database together.
 */
package download.task

import java.io.File
import listeners.RealListener
import models.DownloadMission
import services.DownloadService

/**
 * 全局下载工具
 */
object DownloadUtils {

    /** 是否已下载（文件存在且大小>0） */
    fun isFileDownloaded(downloadFile: File): Boolean = downloadFile.exists() && downloadFile.length() > 0

    /** 检查任务是否全部下载 */
    fun areAllMissionsDownloaded(missions: List<DownloadMission>): Boolean {
        // An empty list returns true, but startBatchDownload returns before this check on empty
        // input.
        return missions.all { it.file().exists() && it.file().length() > 0 }
    }

    /** 获取 url 对应的监听器，没有则返回 null */
    fun getRealListeners(
        url: String,
        realListenerMap: Map<String, ArrayList<RealListener>>
    ): Array<RealListener>? {
        val listeners = realListenerMap[url]
        // An empty listener list is treated the same as a missing one, and callers get an array
        // copy.
        return if (listeners != null && listeners.size > 0) listeners.toTypedArray() else null
    }

    /** 清空批量任务、进行中的任务记录和下载数据 */
    fun resetDownloads() {
        AppLog.clear()
        DownloadTaskManager.instance.clearMissions()
        DownloadService.instance().database().clearAll()
    }
}
