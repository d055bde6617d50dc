/*
 * Builds the temporary sibling paths used while a download is in progress, and the locale tag
 * added to batch reports; DownloadTaskManager inherits these helpers.
 */
package download.task

import java.io.File
import language.LanguageTags

/**
 * 下载文件的临时路径与语言标识
 */
abstract class DownloadPaths {

    companion object

    /**
     * 临时备份文件
     */
    fun getTempBackupFile(downloadFile: File): File {
        // Both temp files sit in the download file's own directory, with the name prefixed by
        // "tempbu_" or "tempfb_"; a file with no parent directory fails here.
        return File(downloadFile.parentFile.absolutePath, "tempbu_" + downloadFile.name)
    }

    fun getTempFallbackFile(downloadFile: File): File {
        return File(downloadFile.parentFile.absolutePath, "tempfb_" + downloadFile.name)
    }

    /**
     * 返回当前的 local tag（如 zh_CN / en / ja）
     */
    fun getLocaleTag(): String {
        // Only Chinese keeps its country code, giving e.g. zh_CN; any other language gives just
        // its code, e.g. en.
        return if (LanguageTags.currentLocale().language == "zh") LanguageTags.currentLocale().language + "_" + LanguageTags.currentLocale().country
        else LanguageTags.currentLocale().language
    }

}
