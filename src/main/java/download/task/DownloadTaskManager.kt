/*
 * Runs batches of downloads keyed by page id through one shared instance. startBatchDownload drops
 * duplicate URLs, stores the batch in missionMap and merges one Downloader observable per mission
 * into a single subscription. Each result updates an atomic remaining counter and an atomic error
 * counter. Once every mission is accounted for, the batch is reported to AppLog as done or failed
 * and removed from the map. Because missionMap also serves as the "already running" guard, a page
 * id cannot start again until its batch finishes, the stream errors, or clearMissions empties the
 * map.
 */
package download.task

import android.annotation.SuppressLint
import app.download3.Cancelled
import app.download3.Ignored
import io.reactivex.Observable
import listeners.MissionListener
import models.DownloadMission
import models.MissionResult
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * 批量下载任务管理（单例）
 */
class DownloadTaskManager private constructor() : DownloadPaths() {

    // 单例持有
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
         * instance.
         */
        private val INSTANCE_HOLDER: Lazy<DownloadTaskManager> =
            lazy { DownloadTaskManager() }
        val instance: DownloadTaskManager
            get() = INSTANCE_HOLDER.value
    }

    // 批量任务 id → 去重后的任务列表
    private val missionMap: ConcurrentHashMap<Long, List<DownloadMission>> by lazy {
        ConcurrentHashMap<Long, List<DownloadMission>>(HashMap())
    }

    fun clearMissions() {
        missionMap.clear()
    }

    @SuppressLint("CheckResult")
    @Synchronized
    fun startBatchDownload(
        pageId: Long,
        missions: List<DownloadMission>,
        listener: MissionListener?,
        from: String
    ) {
        if (missions.isEmpty()) return

        // This check runs before listener registration, so when every file already exists the
        // listener only gets onCompleted and is never registered.
        if (DownloadUtils.areAllMissionsDownloaded(missions)) {
            Logger.debug("id=$pageId 的批量任务已经全部下载过了!")
            listener?.onCompleted(pageId)
            return
        }

        // Registration happens before the running check, so a caller for a batch that is already
        // running still has its listener registered.
        if (listener != null) {
            AppLog.onBatchListener(pageId, listener)
        }

        if (missionMap.containsKey(pageId)) {
            Logger.debug("id=$pageId 的批量任务已经在下载了!")
            return
        }

        Logger.debug("id=$pageId 的批量任务开始下载……")
        Logger.report("批量任务开始下载_$from", "$pageId, ${getLocaleTag()}")

        // The first mission wins for each URL; for example, three missions where two share a URL
        // leave count = 2.
        val keys = HashSet<String>()
        val onlyMissions = ArrayList<DownloadMission>()
        for (mission in missions) {
            if (keys.add(mission.url())) {
                onlyMissions.add(mission)
            }
        }
        missionMap[pageId] = onlyMissions

        val count = onlyMissions.size
        val remainMissionsCount = AtomicInteger(count)
        val errorMissionsCount = AtomicInteger(0)

        val list = ArrayList<Observable<MissionResult>>()
        for (item in onlyMissions) {
            val observable: Observable<MissionResult> =
                Downloader.instance.download(
                    item.url(),
                    item.file(),
                    item.name(),
                    item.referer(),
                    item.userAgent(),
                    from,
                ).toObservable()
            list.add(observable)
        }

        // Callbacks may run on downloader threads, which is why the counters are atomic.
        Observable.merge(list).subscribe(
            { result: MissionResult ->
                if (result.isSuccess) {
                    Logger.debug("批量任务(" + pageId + ")之>> " + result.taskName() + "下载成功 @" + result.url() + " " + result.path())
                    // Progress is count − remaining + errors: with count 3, the first success
                    // leaves remaining 2 and errors 0, giving 1.
                    val downloadCount =
                        count - remainMissionsCount.decrementAndGet() + errorMissionsCount.get()
                    AppLog.onMissionDone(pageId, result.url(), result.path(), downloadCount, count)
                } else {
                    // Ignored results leave both counters unchanged, so that mission never counts
                    // toward completion.
                    if (result.error() is Ignored) {
                        return@subscribe
                    }

                    // A failure raises the error count without lowering remaining, and each still
                    // adds one to progress: with count 3, a failure gives 3−3+1 = 1, and two later
                    // successes reach 3, so the batch fails with 1 error.
                    errorMissionsCount.incrementAndGet()
                    if (result.error() is Cancelled) {
                        Logger.debug("批量任务(" + pageId + ")之>> " + result.taskName() + "下载取消 @" + result.url() + " " + result.path())
                    } else {
                        Logger.warn("批量任务(" + pageId + ")之>> " + result.taskName() + "下载失败 @" + result.url() + " " + result.path())
                    }
                }
                val remainMissions = remainMissionsCount.get()
                val errorMissionCount = errorMissionsCount.get()
                val downloadCount = count - remainMissions + errorMissionCount

                // Reaching count ends the batch; only a zero error count reports success.
                if (downloadCount >= count) {
                    if (errorMissionCount == 0) {
                        Logger.debug("批量任务($pageId)全部下载成功!")
                        Logger.report("批量任务下载成功_$from", "$pageId, ${getLocaleTag()}")
                        AppLog.onBatchDone(pageId)
                    } else {
                        // The success count is taken as total minus errors, e.g. 3 − 1 = 2.
                        val errorMsg =
                            "批量任务($pageId) " + (count - errorMissionCount) + "个下载成功，" + errorMissionCount + "个出错或取消!"
                        Logger.warn(errorMsg)
                        Logger.report(
                            "批量任务下载失败_$from",
                            "$pageId, ${getLocaleTag()}, $errorMissionCount" + "个出错或取消!"
                        )
                        AppLog.onBatchFailed(pageId, errorMsg)
                    }

                    // Removing the entry lets the same page id start a new batch.
                    missionMap.remove(pageId)
                }
            },
            { e: Throwable? ->
                Logger.error("批量任务($pageId)下载出错了", e)
                // An error signal ends the merged stream, so results of any downloads still
                // running are no longer delivered.
                Logger.report(
                    "批量任务下载失败_$from",
                    "$pageId, ${getLocaleTag()}, 错误(${e?.message})"
                )
                Logger.logException(e)
                missionMap.remove(pageId)
                AppLog.onBatchFailed(pageId, "")
            }
        )
    }

}
