/*
 * Downloads a named music archive, unzips it into the download's directory and reports the outcome
 * through DownloadCallback. downloadMusic wraps the caller's callback so that success is also
 * recorded in Settings. downloadFile drives the download and, once it succeeds, subscribes to
 * unzipAsync. unzipAsync copies the archive to the zip file MusicDirectories gives for the target
 * directory and unzips that copy on the io scheduler. Its result is delivered on the main thread.
 * Progress is forwarded straight from the downloader listener, but success is only reported after
 * unzipping finishes.
 */
package app.download

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.annotation.SuppressLint
import app.media.music.utils.MusicDirectories
import core.AppContext
import download.task.Downloader
import logging.Logger
import settings.Settings
import stream.StreamWrapper
import unzip.UnzipCallback
import unzip.Unzipper
import v4.DownloadTaskListener
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object MusicDownloader {
    /**
     * Copies sourcePath to targetFile in 5 KB chunks. Errors are printed and then rethrown, so
     * a partial or missing file is never returned.
     */
    private fun copyFile(sourcePath: String, targetFile: File): File {
        val source = File(sourcePath)
        var inputStream: FileInputStream? = null
        var inBuff: BufferedInputStream? = null
        var outputStream: FileOutputStream? = null
        var outBuff: BufferedOutputStream? = null
        try {
            inputStream = FileInputStream(source)
            inBuff = BufferedInputStream(StreamWrapper(inputStream))
            outputStream = FileOutputStream(targetFile)
            outBuff = BufferedOutputStream(outputStream)
            // Each read may fill fewer than 5120 bytes, so only len bytes are written; for
            // example, a 12 KB file might read as 5120, 5120 and 2048 bytes before -1 ends the
            // loop.
            val b = ByteArray(5 * 1024)
            var len: Int
            while (inBuff.read(b).also { len = it } != -1) {
                outBuff.write(b, 0, len)
            }
            outBuff.flush()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                // Wrappers are closed before the streams they wrap; an exception while closing is
                // printed but not rethrown, so it cannot replace an exception already thrown from
                // the try block.
                inBuff?.close()
                outBuff?.close()
                outputStream?.close()
                inputStream?.close()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return targetFile
    }

    @SuppressLint("CheckResult")
    private fun downloadFile(fileName: String, file: File, callback: DownloadCallback?) {
        // buildUrl throws if no domain has been configured, so that exception reaches this
        // method's caller before any download starts.
        val fileUrl = ResourceUrls.buildUrl(AppContext.context, fileName)
        Downloader.instance().download(fileUrl,
            file,
            ResourceUrls.getSubPath(),
            object : DownloadTaskListener {
                override fun onSuccess(fbUrl: String, fileName: String) {
                    // fileName here is the listener's own parameter, shadowing the outer one;
                    // unzipping targets the downloaded file's parent directory, or an empty path
                    // if it has none, and the callback hears success only after unzipAsync emits.
                    unzipAsync(file.absolutePath, file.parent ?: "", fileName, callback)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            callback?.onSuccess()
                        }, {
                            callback?.onFailure()
                        })
                }

                override fun onProgress(fbUrl: String, i: Int) {
                    // Logs each progress value under the outer file name, then forwards it
                    // unchanged.
                    Logger.info("$fileName 下载进度 $i")
                    callback?.onProgress(i)
                }

                override fun onFailure(fbUrl: String, fileName: String, e: String?) {
                    callback?.onFailure()
                }
            },
            tag = "Music",
        )
    }

    /**
     * 下载音乐文件
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun downloadMusic(fileName: String, callback: DownloadCallback?) {
        // The download location comes from MusicDirectories, and the archive is later unzipped
        // into that file's parent directory.
        val file = MusicDirectories.getMusicFile(AppContext.context, fileName)
        downloadFile(fileName, file, object : DownloadCallback {
            override fun onProgress(progress: Int) {
                callback?.onProgress(progress)
            }

            override fun onSuccess() {
                // The flag is set before the caller's onSuccess runs, so the caller already sees
                // the music recorded as downloaded.
                Settings.musicDownloaded = true
                callback?.onSuccess()
                Logger.info("$fileName 下载并解压成功了")
            }

            override fun onFailure() {
                callback?.onFailure()
                Logger.info("$fileName 下载失败了")
            }
        })
    }

    /**
     * 异步方式解压文件
     */
    fun unzipAsync(
        zipFilePath: String,
        targetFilePath: String,
        fileName: String,
        callback: DownloadCallback?,
    ): Single<Boolean> {
        // The body runs on an io thread when subscribed; an exception thrown by copyFile is passed
        // to the subscriber as an error by Single.create, so Unzipper is never started in that
        // case.
        return Single.create<Boolean> { emitter: SingleEmitter<Boolean> ->
            val zipFile = MusicDirectories.getZipFile(targetFilePath)
            // Unzipper reads this copy, not the downloaded file.
            copyFile(zipFilePath, zipFile)
            ResourceUrls.log("音乐文件开始解压", fileName)
            Unzipper(zipFile.absolutePath, targetFilePath, object : UnzipCallback {
                override fun onStart() {}
                override fun onSuccess() {
                    try {
                        val originZipFile = File(zipFilePath)
                        // After a successful unzip both archives are removed; a failure while
                        // deleting is ignored, so success is still emitted.
                        if (originZipFile.exists()) originZipFile.delete()
                        if (zipFile.exists()) zipFile.delete()
                    } catch (e: Exception) {
                    }
                    Logger.info("音乐文件解压成功")
                    ResourceUrls.log("音乐文件解压成功", fileName)
                    emitter.onSuccess(true)
                }

                override fun onError(e: java.lang.Exception?) {
                    if (e == null) return
                    Logger.error("音乐文件解压失败 " + e.stackTrace.contentToString())
                    ResourceUrls.log("音乐文件解压失败", fileName + "，" + e.javaClass + "  " + e.message)
                    // On error, the downloaded archive is deleted before the error is emitted.
                    val file = File(zipFilePath)
                    if (file.exists()) {
                        file.delete()
                    }
                    emitter.onError(e)
                }
            }).start()
        }.subscribeOn(Schedulers.io())
    }
}
