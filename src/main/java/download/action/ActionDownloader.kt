/*
 * Downloads action resource files with OkDownload and wraps each callback-driven task in a
 * suspending call that can also unzip the file under a shared mutex. The batch entry points
 * flatten action groups into resources and run downloadResource for each one concurrently through
 * flatMapMerge. They count completed results to report percentage progress and overall success.
 * Mapping JSON is loaded from assets, refreshed from a remote URL, and written both to
 * ActionJsonStore and to actionJsonCache, which getActionVersion reads. getAssembledActions
 * fetches the mapping first when the store is empty, so combinedDownload works before any mapping
 * exists.
 */
package download.action

import android.widget.Toast
import androidx.core.content.AppConfig
import androidx.core.content.db.ActionJson
import androidx.core.content.res.ActionGroup
import androidx.core.content.res.ActionPaths
import androidx.core.content.res.ActionResource
import app.action.ActionDownloadLoader
import app.action.ActionJsonParser
import app.action.ActionLogger
import app.action.ActionResourceFactory
import app.action.AppPrefs
import app.action.NetworkUtils
import app.action.ZipUtils
import app.scope.ScopeFatalError
import com.google.android.decode.AoeUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import decoder.AssetDecoder
import mapping.MappingFiles
import result.DownloadParams
import result.DownloadResult
import store.ActionJsonStore
import unzip.UnzipException
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Action资源下载核心引擎
 *
 * 提供基于协程Flow的Action资源批量下载能力，支持：
 * - 单任务/批量并发下载
 * - 资源映射文件的下载与同步
 * - 下载后自动解压
 * - 下载进度与完成状态回调
 */
private val actionJsonCache = ConcurrentHashMap<Int, ActionJson>()

/** 解压操作的全局互斥锁，确保多任务下解压文件系统一致性 */
private val mutex = Mutex()

/** 下载调度器，首次使用时创建 */
private val manager by lazy { AppPrefs() }

/**
 * 取消所有正在进行和排队中的下载任务
 */
fun cancelAll() {
    // A cancelled task ends with a cause other than COMPLETED or the busy causes, so a suspended
    // runTask call resumes with a failed result.
    OkDownload.with().downloadDispatcher().cancelAll()
}

/** 同步更新内存缓存与持久化存储 */
private fun updateActionJsonMap(actions: List<ActionJson>) {
    // 清除旧数据并重新保存
    ActionJsonStore.clear()
    // The store is cleared so ids missing from the new list do not persist there; the memory cache
    // is only overwritten per id, so entries for dropped ids stay in memory.
    ActionJsonStore.save(actions)
    // 同步更新内存缓存（线程安全）
    actions.forEach { actionJsonCache[it.actionId] = it }
}

/**
 * 异步下载多个Action参数对应的所有资源
 *
 * 使用输入参数中各Action指定的资源范围进行下载。
 *
 * @param combinedParams Action下载参数数组，每个元素包含actionId、资源ID列表和下载模式
 * @param onProgress 每完成一个资源时的回调，参数为已完成百分比 (0-100) 及该任务是否带有下载地址
 * @param onError 每完成一个资源时的回调，参数为已完成百分比 (0-100)
 * @return 下载结果
 */
suspend fun combinedDownload(
    combinedParams: Array<DownloadParams>,
    onProgress: (suspend (progress: Int, isCtHost: Boolean) -> Unit)? = null,
    onError: ((error: Int) -> Unit)? = null
): DownloadResult {
    // Empty input fails at once, before any mapping lookup or network access.
    if (combinedParams.isEmpty()) {
        return DownloadResult(false, exception = RuntimeException("combinedParams is empty"))
    }
    // getAssembledActions may download the mapping, so it runs off the caller's thread; each param
    // yields a list of groups, and these are flattened into one list.
    val resources = withContext(Dispatchers.Default) {
        combinedParams
            .flatMap { param -> getAssembledActions(param) }
    }
    // The list is empty when no mapping could be obtained or the params name no actions.
    if (resources.isEmpty()) {
        return DownloadResult(false, exception = RuntimeException("actions is empty"))
    }
    return downloadFlattenedActions(resources, onProgress, onError)
}

/** 下载单个文件并返回任务结果 */
suspend fun downloadFile(url: String, file: File, actionResource: ActionResource?, onProgress: ((progress: Int) -> Unit)?): DownloadResult {
    // The file must have a parent directory, or the non-null assertion throws; progress callbacks
    // come at most once per 100 ms.
    val task = DownloadTask.Builder(url, file.parent!!, file.name)
        .setMinIntervalMillisCallbackProcess(100)
        .build()
    return runTask(task, true, actionResource, onProgress)
}

/**
 * 执行下载任务，并处理完成/失败后的收尾逻辑
 *
 * 下载完成后在needUnzip为true且有关联资源时自动解压。
 *
 * @param task 待执行的下载任务
 * @param needUnzip 下载完成后是否自动解压
 * @param action 关联的Action资源元数据（用于日志、埋点与解压）
 * @param onProgress 下载进度回调，参数为当前进度百分比 (0-100)
 * @return 下载结果
 */
suspend fun runTask(task: DownloadTask, needUnzip: Boolean = true, action: ActionResource? = null, onProgress: ((progress: Int) -> Unit)? = null): DownloadResult {
    // The network is checked before suspending, so an offline call returns a failed result that
    // still carries the task.
    if (!NetworkUtils.isNetworkAvailable(AppConfig.context)) {
        ActionLogger.logInfo("task can't start: network is unavailable ,${action?.id ?: ""} ${action?.name ?: task.filename}")
        return DownloadResult(false, task, Exception("network is unavailable"))
    }

    // The continuation is resumed once, from the already-completed branch, COMPLETED, the failure
    // branch or executeUnzip; the busy causes leave it suspended.
    return suspendCancellableCoroutine { c ->
        if (task.isPassIfAlreadyCompleted && StatusUtil.isCompleted(task)) {
            ActionLogger.logInfo("task has already completed ,${action?.id ?: ""} ${action?.name ?: task.filename}")
            if (needUnzip && action != null) {
                executeUnzip(task, action, c)
            } else {
                c.resume(DownloadResult(true, task))
            }
            return@suspendCancellableCoroutine
        }

        val fetchListener = object : Listener1Assist.Listener1Callback {
            override fun taskStart(downloadTask: DownloadTask, model: Listener1Assist.Listener1Model) {
            }

            override fun connected(downloadTask: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
            }

            override fun progress(downloadTask: DownloadTask, currentOffset: Long, totalLength: Long) {
                // The Long multiplication avoids Int overflow; for example, 512 of 2048 bytes
                // gives 51200 / 2048 = 25.
                val progress = (currentOffset * 100 / totalLength).toInt()
                onProgress?.invoke(progress)
            }

            override fun retry(downloadTask: DownloadTask, reason: ResumeFailedCause) {
            }

            override fun taskEnd(downloadTask: DownloadTask, cause: EndCause, e: Exception?, model: Listener1Assist.Listener1Model) {
                // Only the URL is compared, so an end event from another task with the same URL is
                // accepted as this task's end.
                if (downloadTask.url != task.url) {
                    ActionLogger.logDebug("taskEnd but ignore: $cause,$downloadTask, initialTask is $task")
                    return
                }
                ActionLogger.logDebug("taskEnd: $cause,${action?.id ?: ""} ${action?.name ?: downloadTask.filename}")

                when (cause) {
                    EndCause.COMPLETED -> {
                        if (action != null) NetworkUtils.trackEvent("single_download_success", downloadTask.url)
                        onProgress?.invoke(100)
                        if (needUnzip && action != null) {
                            executeUnzip(downloadTask, action, c)
                        } else {
                            c.resume(DownloadResult(true, downloadTask))
                        }
                    }
                    // No resume here, so the caller keeps waiting for a later taskEnd for the same
                    // URL or for its own cancellation.
                    EndCause.FILE_BUSY, EndCause.SAME_TASK_BUSY -> {
                        // 文件或相同任务正忙时不结束等待
                    }
                    else -> {
                        if (e != null) {
                            ActionLogger.logError("download exception, url = ${downloadTask.url}, msg = ${e.message}", e)
                        }
                        if (action != null) NetworkUtils.trackEvent("single_download_error", e?.message ?: downloadTask.url)
                        NetworkUtils.reportException(e)
                        // Without an exception from OkDownload, a generic RuntimeException is
                        // attached so that failed results always carry an exception.
                        val result = DownloadResult(false, downloadTask, e ?: RuntimeException("download failed"))
                        c.resume(result)
                    }
                }
            }
        }
        //将下载任务交给下载管理器进行调度执行
        manager.start(task, fetchListener)
        ActionLogger.logDebug("start download ${task.url}")
        if (action != null) NetworkUtils.trackEvent("single_download_begin", task.url)
    }
}

/** 在后台协程中加锁解压，完成后以解压结果恢复等待中的下载 */
private fun executeUnzip(task: DownloadTask, action: ActionResource, continuation: Continuation<DownloadResult>) {
    // A new scope lets the suspending unzip run from the non-suspending listener callback; the
    // scope is not tied to the caller's coroutine.
    CoroutineScope(Dispatchers.Default).launch {
        val file = task.file!!
        // The archive is extracted into a "data" folder beside it; for example, .../res/a.zip
        // extracts into .../res/data.
        val unzipTargetDir = task.parentFile.absolutePath + "/data"

        try {
            // The file-level mutex lets only one unzip run at a time across all concurrent
            // downloads.
            mutex.withLock {
                ZipUtils.unzipAsync(this, file, unzipTargetDir, action).await()
            }
            continuation.resume(DownloadResult(true, task))
        } catch (e: UnzipException) {
            e.printStackTrace()
            ActionLogger.logDebug("taskEnd: unzip error, delete downloaded file")
            File(unzipTargetDir).deleteRecursively()
            file.delete()
            continuation.resume(DownloadResult(false, task, e))
        }
    }
}

/** 构建指定ID Action的下载参数并发起下载请求 */
suspend fun buildAndDownloadAction(
    actionId: Int,
    resourceIds: List<Int> = listOf(AppConfig.defaultActionId),
    isDefaultOnly: Boolean = AppConfig.defaultOnly(),
    isRelease: Boolean = false,
    updateProgress: ((progress: Int) -> Unit)? = null,
): DownloadResult {
    // The preview flag always comes from AppConfig and is not a parameter.
    val action = ActionResourceFactory.buildActionResources(
        actionId,
        resourceIds = resourceIds,
        defaultOnly = isDefaultOnly,
        isPreview = AppConfig.isPreview,
        isRelease = isRelease
    )
    return downloadAction(action, updateProgress)
}

/** 下载单个Action的所有资源 */
suspend fun downloadAction(actionResource: ActionGroup, updateProgress: ((progress: Int) -> Unit)?): DownloadResult {
    val total = actionResource.resources.size
    var completeAmount = 0
    val flowLock = Mutex()

    // flatMapMerge runs resource downloads concurrently up to the library's default concurrency,
    // and results arrive in completion order.
    val results = actionResource.resources.asFlow().flatMapMerge<ActionResource, DownloadResult> {
        flow {
            emit(downloadResource(it, null))
        }.flowOn(Dispatchers.Default)
    }.onEach {
        // Only successful results advance the counter; for example, with 3 resources the second
        // success reports 2 * 100 / 3 = 66.
        flowLock.withLock {
            if (it.complete) {
                completeAmount++
                updateProgress?.invoke((completeAmount * 100) / total)
                ActionLogger.logVerbose("flow progress: $completeAmount")
            }
        }
    }.toList()

    val success = results.count { it.complete }
    // Success requires every resource to complete, so a group with no resources also counts as
    // success.
    return if (success >= total) {
        DownloadResult(true)
    } else {
        DownloadResult(false, exception = RuntimeException("action[${actionResource.id}] download failed，"))
    }
}

/** 合并多个Action的资源后批量下载 */
suspend fun downloadFlattenedActions(
    actionList: List<ActionGroup>,
    onProgress: (suspend (progress: Int, isCtHost: Boolean) -> Unit)?,
    onError: ((error: Int) -> Unit)?
): DownloadResult {
    // Duplicate resources from different groups are kept here; downloadResources removes them by
    // string form.
    val mergedList = mutableListOf<ActionResource>()
    actionList.forEach { actionResource ->
        mergedList.addAll(actionResource.resources)
    }
    return downloadResources(mergedList, onProgress, onError)
}

/**
 * 加载内置映射并下载远程映射文件，更新Action版本元数据
 *
 * 开启一致性校验时，远程映射与内置映射不一致会抛出异常；
 * 远程映射不可用时，用本地存储的映射刷新内存缓存。
 */
suspend fun downloadActionsMapping(): DownloadResult {
    return withContext(Dispatchers.Default) {
        // For example, a directory of "maps" and a name of "a.json" give "maps/a.json".
        var assetName = AppConfig.assetName
        if (AppConfig.assetDir.isNotEmpty()) {
            assetName = "${AppConfig.assetDir}${File.separator}$assetName"
        }

        // Despite the name, this holds the mapping's JSON text, which is decoded when mappingType
        // is 1 and read as plain text otherwise.
        val assetPath = if (AppConfig.mappingType == 1) {
            AssetDecoder.decode(AppConfig.context.assets, assetName)
        } else {
            AoeUtils.readAssetString(AppConfig.context.assets, assetName)
        }

        val assetActionJsons = ActionJsonParser.parseMappingJson(assetPath)
        // The bundled mapping is applied first, so the cache and store are filled even when the
        // remote step fails.
        if (assetActionJsons.isNotEmpty()) {
            updateActionJsonMap(assetActionJsons)
        }

        val mappingUrl = AppConfig.mappingKey()
        val mappingFile = MappingFiles.getMappingFile(AppConfig.context)
        val parent = mappingFile.parent!!
        val fileName = mappingFile.name

        // When offline, the function returns here, and the bundled mapping stays the current one.
        if (!NetworkUtils.isNetworkAvailable(AppConfig.context)) {
            return@withContext DownloadResult(false, null, Exception("network is unavailable"))
        }
        NetworkUtils.trackEvent("mapping_download_begin", fileName)
        // Resuming a completed file is turned off, so every call fetches the remote mapping again,
        // over a single connection.
        val task = DownloadTask.Builder(mappingUrl, parent, fileName)
            .setPassIfAlreadyCompleted(false)
            .setConnectionCount(1)
            .build()

        // Mapping files are plain JSON, so unzipping is turned off.
        val result = runTask(task, needUnzip = false)
        if (result.complete) {
            ActionLogger.logDebug("download mapping success")
            NetworkUtils.trackEvent("mapping_download_success", fileName)
            // The file is read back from disk; an unreadable file becomes an empty string.
            val assetJson = AoeUtils.readFileString(MappingFiles.getMappingFile(AppConfig.context).absolutePath) ?: ""
            // When requireSame is set, the full remote text must equal the bundled text, or
            // ScopeFatalError is thrown out of this function.
            if (AppConfig.requireSame()) {
                if (assetJson != assetPath) {
                    throw ScopeFatalError("native remote mapping file in assets \"$assetName\" is not same as s3 remote mapping file, please update it!!!")
                }
            }
            val actionJsons = ActionJsonParser.parseMappingJson(assetJson)
            // An empty parse result does not return here; it falls through to the store refresh
            // with a result that still reports complete.
            if (actionJsons.isNotEmpty()) {
                updateActionJsonMap(actionJsons)
                return@withContext result
            }
            ActionLogger.logWarning("downloaded mapping json is empty")
        } else {
            ActionLogger.logError("download mapping error", result.exception)
            NetworkUtils.trackEvent("mapping_download_error", "$fileName: ${result.exception?.message}")
            if (result.exception?.message?.contains("403") == true) {
                // The Toast is shown on the main dispatcher because this block runs on Default.
                withContext(Dispatchers.Main) {
                    Toast.makeText(AppConfig.context, "Error: 103", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // This is reached after a failed download or an empty remote mapping; the cache is
        // refilled from the store, which holds the bundled mapping if that parsed to a non-empty
        // list.
        ActionJsonStore.getAll().forEach { actionJson ->
            actionJsonCache[actionJson.actionId] = actionJson
        }
        return@withContext result
    }
}

/** 下载单个Action资源并按需解压；无需下载时直接返回结果 */
suspend fun downloadResource(actionResource: ActionResource, updateProgress: ((progress: Int) -> Unit)? = null): DownloadResult {
    // The download records are reloaded on each call and looked up by resource id; the lookup may
    // return null.
    val downloadSet = ActionDownloadLoader.loadActionDownloads()
    val download = downloadSet[actionResource.id]

    if (!actionResource.needsDownload(download)) {
        ActionLogger.logDebug("${actionResource.id} [${actionResource.name}] no need to download or update")
        // A resource with a negative v counts as failed even though nothing is downloaded;
        // otherwise a task with an empty URL marks it as present locally.
        return if (actionResource.v < 0) {
            DownloadResult(false, exception = RuntimeException("no need to download or update"))
        } else {
            val task = DownloadTask.Builder("", actionResource.file.parent!!, actionResource.file.name)
                .build()
            DownloadResult(true, task)
        }
    }

    // Passing the resource makes runTask unzip the file after download.
    return downloadFile(actionResource.url, actionResource.file, actionResource, updateProgress)
}

/**
 * 批量下载资源列表，支持并发控制与进度聚合
 *
 * 使用Flow.flatMapMerge实现最多100个并发下载，避免打开过多连接。
 * 按资源的字符串表示去重后进行下载。
 *
 * @param actionResources 待下载的Action资源列表
 * @param onProgress 每完成一个资源时的回调，参数为已完成百分比及该任务是否带有下载地址
 * @param onError 每完成一个资源时的回调，参数为已完成百分比
 * @return 下载结果
 */
suspend fun downloadResources(
    actionResources: List<ActionResource>,
    onProgress: (suspend (progress: Int, isCtHost: Boolean) -> Unit)?,
    onError: ((error: Int) -> Unit)?
): DownloadResult {
    // Two resources count as duplicates only when their toString output matches.
    val distinctActions = actionResources.distinctBy { "$it" }
    val total = distinctActions.size
    ActionLogger.logDebug("start download actions，count = $total")
    NetworkUtils.trackEvent("batch_download_begin", "count = $total")
    val flowLock = Mutex()

    var completeAmount = 0

    // Up to 100 downloadResource calls run at once.
    val results = distinctActions.asFlow().flatMapMerge(concurrency = 100) {
        flow {
            ActionLogger.logInfo("send download resource ${it.id}, ${it.name}, ${it.v}")
            emit(downloadResource(it, null))
        }.flowOn(Dispatchers.Default)
    }.onEach {
        flowLock.withLock {
            if (it.complete) {
                completeAmount++
                val progress = (completeAmount * 100) / total
                onError?.invoke(progress)
                // The flag is true only for a real download; skipped resources carry an empty-URL
                // task and report false.
                onProgress?.invoke(progress, !it.task?.url.isNullOrEmpty())
                ActionLogger.logVerbose("flow progress: $completeAmount")
            }
        }
    }.toList()

    val success = results.count { it.complete }
    // Every distinct resource must succeed; an empty input list counts as success.
    return if (success >= total) {
        NetworkUtils.trackEvent("batch_download_success", "count = $total")
        DownloadResult(true)
    } else {
        NetworkUtils.trackEvent("batch_download_error", "${total - success} resources download failed")
        DownloadResult(false, exception = RuntimeException())
    }
}

/**获取缓存的Action 版本*/
fun getActionVersion(actionId: Int, modelId: Int, isVip: Boolean, isRelease: Boolean): String {
    // A missing version, or one of 1 or less, becomes 1; for example, a cached 3 stays 3 and a
    // cached 0 becomes 1.
    val version = actionJsonCache[actionId]?.getVersion(ActionJson.modelKey(modelId), isRelease, isVip)?.takeIf { it > 1 } ?: 1
    return ActionPaths.create(modelId, actionId, version, isRelease, isVip).path()
}

/**按参数组装各Action的资源组，本地无映射时先下载映射*/
suspend fun getAssembledActions(combinedParams: DownloadParams): List<ActionGroup> {
    val actionIds = combinedParams.actionIds
    // The store's entries are keyed by actionId, and a later entry replaces an earlier one with
    // the same id.
    var map = ActionJsonStore.getAll().associateBy({ it.actionId }, { it })
    if (map.isEmpty()) {
        // The download result is ignored; the store is read again, since downloadActionsMapping
        // writes any mapping it parses into it.
        downloadActionsMapping()
        map = ActionJsonStore.getAll().associateBy({ it.actionId }, { it })
        if (map.isEmpty()) {
            return emptyList()
        }
    }
    // Repeated action ids are built only once, and each group uses the params' resource ids and
    // force flag.
    val actionList = actionIds.distinct().map {
        ActionResourceFactory.buildActionResources(it, map, combinedParams.resourceIds, combinedParams.force, AppConfig.isPreview)
    }
    return actionList
}
