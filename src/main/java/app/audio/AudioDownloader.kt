/*
 * Downloads audio resources and unpacks zip archives on a background thread. downloadAudio skips
 * the work when a stored flag says the base zip for the chosen voice is already extracted, unless
 * isFinished forces a download. Otherwise it resolves a local target file and calls
 * downloadAndUnzip, which downloads through the shared Downloader and then runs unzipAudio, whose
 * Single does the extraction on the io scheduler and reports back on the main thread. The flag is
 * set only after both steps succeed. downloadMissions instead turns a NameTipList into one
 * DownloadMission per entry and hands them all to DownloadTaskManager as one batch.
 */
package app.audio

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import android.annotation.SuppressLint
import app.archive.AudioLog
import app.archive.AudioPaths
import app.archive.AudioPrefs
import app.archive.enabled
import app.archive.getDownloadFile
import app.archive.getExistingFile
import app.archive.logWarn
import app.archive.names
import app.archive.tips
import app.archive.ExtractCallback
import app.archive.ZipExtractor
import app.config.AudioHelperConfig
import app.core.AppContext
import app.settings.NameTipList
import download.callback.DownloadProgressListener
import download.callback.MissionCallback
import download.model.DownloadMission
import download.task.DownloadTaskManager
import download.task.getInstance
import download.task.Downloader
import java.io.File

/**
 * 音频下载、解压
 */
object AudioDownloader {

    /**
     * Throws a RuntimeException when no download domain is configured. getAudioPath calls it, so
     * downloadMissions fails while building paths, before any batch is started.
     */
    private fun validateDomain() {
        if (AudioHelperConfig.getDownloadDomain().isEmpty()) {
            throw RuntimeException("请在App初始化时通过 AudioHelperConfig 配置Audio下载域名，比如：AudioHelperConfig.setAudioDownloadDomain(AudioHelperConfig.AWS_SAMPLE_DOMAIN)")
        }
    }

    /**
     * 下载主资源包zip
     *
     * isFinished 为 true 时跳过是否已下载的判断，直接下载
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun downloadAudio(
        fileName: String,
        callback: DownloadCallback?,
        isWoman: Boolean,
        isFinished: Boolean
    ) {
        //1 判断是否需要下载
        if (!isFinished && AudioPrefs.isBaseZipOk(AppContext.getContext(), isWoman)) {
            // The flag is set only after a successful download and extraction, so the callback
            // succeeds at once and nothing is requested.
            AudioLog.logInfo("BaseZip(" + AudioHelperConfig.version + ") 已经下载并解压过了")
            callback?.onSuccess()
        } else {
            //2 准备下载文件
            val downloadFile =
                AudioPaths.getExistingFile(AppContext.getContext(), fileName, isWoman)

            // A null file means no local target could be resolved, so this reports an error
            // without trying to download.
            if (downloadFile != null) {
                //3 下载并解压
                downloadAndUnzip(
                    fileName,
                    downloadFile,
                    object : DownloadCallback {
                        // The flag is written only here, after extraction succeeds, so a failed
                        // download or unzip leaves it unset and the next call tries again.
                        override fun onSuccess() {
                            AudioPrefs.markBaseZipOk(AppContext.getContext(), isWoman)
                            callback?.onSuccess()
                            AudioLog.logInfo("BaseZip(" + AudioHelperConfig.version + ") 下载并解压成功了")
                        }

                        // Failures from both the download and the unzip step end up here.
                        override fun onError() {
                            callback?.onError()
                            AudioLog.logWarn("BaseZip(" + AudioHelperConfig.version + ") 下载失败了")
                        }
                    },
                    isWoman
                )
            } else {
                callback?.onError()
            }
        }
    }

    /**
     * 下载并解压
     */
    @SuppressLint("CheckResult")
    private fun downloadAndUnzip(
        zipFileName: String,
        downloadFile: File,
        callback: DownloadCallback?,
        isWoman: Boolean
    ) {

        val audioUrl: String = AudioHelperConfig.buildDownloadUrl(
            AppContext.getContext(),
            zipFileName,
            isWoman
        )

        // The mission file name is derived from the target file's name, and the "Audio" tag
        // matches the one downloadMissions passes for batches.
        Downloader.getInstance()
            .download(
                audioUrl,
                downloadFile,
                AudioHelperConfig.missionFileName(downloadFile.name),
                object : DownloadProgressListener {
                    override fun onProgress(fbUrl: String, progress: Int) {
                        super.onProgress(fbUrl, progress)
                    }

                    // Extraction goes into the zip's own parent directory, and fileName is used
                    // only in unzipAudio's log messages. Results are observed on the main thread,
                    // so the callback runs there. The returned Disposable is not kept, which is
                    // what the CheckResult suppression covers.
                    override fun onDownloadSuccess(fbUrl: String, fileName: String) {
                        unzipAudio(
                            downloadFile.absolutePath,
                            downloadFile.parent,
                            fileName
                        ).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                Consumer<Boolean> {
                                    callback?.onSuccess()
                                },
                                Consumer<Throwable> {
                                    callback?.onError()
                                }
                            )
                    }

                    // The error text is dropped, and the caller only learns that the download
                    // failed.
                    override fun onDownloadError(fbUrl: String, fileName: String, error: String?) {
                        callback?.onError()
                    }
                },
                tag = "Audio"
            )
    }


    /**
     * 批量开始下载音频文件
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun downloadMissions(
        audioDownloadMissions: NameTipList,
        callback: MissionCallback? = null
    ) {

        // Missions are added for names first, then tips, one per entry, so a name that appears in
        // both lists yields two missions.
        val downloadMissions = arrayListOf<DownloadMission>()

        for (name in audioDownloadMissions.names) {
            // The local file and the remote path are both keyed by the entry and the list's
            // enabled flag, which is passed where other calls pass isWoman.
            val voiceFile =
                AudioPaths.getDownloadFile(
                    AppContext.getContext(),
                    name,
                    audioDownloadMissions.enabled
                )
            // This can throw if the domain is unset, which aborts the loop before
            // DownloadTaskManager sees any mission.
            val audioPath =
                getAudioPath(
                    name,
                    audioDownloadMissions.enabled
                )

            downloadMissions.add(
                DownloadMission(
                    audioPath,
                    voiceFile,
                    AudioHelperConfig.missionFileName(voiceFile.name),
                    name
                )
            )
        }

        for (name in audioDownloadMissions.tips) {
            val tipFile =
                AudioPaths.getDownloadFile(
                    AppContext.getContext(),
                    name,
                    audioDownloadMissions.enabled
                )
            val audioPath =
                getAudioPath(
                    name,
                    audioDownloadMissions.enabled
                )

            downloadMissions.add(
                DownloadMission(
                    audioPath,
                    tipFile,
                    AudioHelperConfig.missionFileName(tipFile.name),
                    name
                )
            )
        }

        // The list's timestamp identifies the batch, and a null callback (the default) starts the
        // downloads without progress reporting.
        DownloadTaskManager.getInstance()
            .startBatchDownload(
                audioDownloadMissions.timestamp,
                downloadMissions,
                callback,
                "Audio"
            )
    }

    /**
     * 获取音频资源地址
     */
    fun getAudioPath(fileName: String, isWoman: Boolean): String {
        // Checked on every call, so each path built without a configured domain fails.
        validateDomain()
        return AudioHelperConfig.buildAudioPath(fileName, isWoman)
    }

    /**
     * 子线程解压zip包
     */
    fun unzipAudio(
        zipFilePath: String,
        targetFilePath: String,
        fileName: String
    ): Single<Boolean> {
        // The emitter completes only from ZipExtractor's callbacks, so the Single emits when
        // onSuccess or onError fires. subscribeOn(io) keeps this block off the caller's thread.
        return Single.create(object : SingleOnSubscribe<Boolean> {
            override fun subscribe(emitter: SingleEmitter<Boolean>) {

                AudioLog.notifyListener(
                    "语音文件开始解压",
                    AudioHelperConfig.version + ", " + fileName
                )

                val zipExtractor = ZipExtractor(
                    zipFilePath, targetFilePath,
                    object : ExtractCallback {
                        override fun onSuccess() {
                            // The archive is deleted after a successful extraction, leaving only
                            // the extracted files.
                            val file = File(zipFilePath)
                            if (file.exists()) {
                                file.delete()
                            }
                            AudioLog.logDebug("zip success")

                            AudioLog.notifyListener(
                                "语音文件解压成功",
                                AudioHelperConfig.version + ", " + fileName
                            )

                            emitter.onSuccess(true)
                        }

                        override fun onError(e: Exception) {
                            AudioLog.logError("zip fail", e)

                            AudioLog.notifyListener(
                                "语音文件解压失败",
                                AudioHelperConfig.version + ", " + fileName + "，" + e.javaClass + "  " + e.message
                            )

                            // The archive is removed on failure too, so it is deleted whichever
                            // way extraction ends.
                            val file = File(zipFilePath)
                            if (file.exists()) {
                                file.delete()
                            }

                            // The error reaches the subscriber's Throwable consumer, which in
                            // downloadAndUnzip becomes callback.onError().
                            emitter.onError(e)
                        }

                        // The start event needs no action.
                        override fun onStart() {
                        }
                    })
                // This starts the extraction, and one of the callbacks above completes the Single.
                zipExtractor.extract()
            }

        }).subscribeOn(Schedulers.io())
    }
}
