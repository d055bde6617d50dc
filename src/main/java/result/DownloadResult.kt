package result

import com.liulishuo.okdownload.DownloadTask

/** The outcome of a download: complete or not, its task and what failed. */
class DownloadResult(val complete: Boolean, val task: DownloadTask? = null, val exception: Exception? = null)

/** What to download for some actions: their ids, the frame types, and whether to force it. */
class DownloadParams(val actionIds: List<Int>, val resourceIds: List<Int>, val force: Boolean)
