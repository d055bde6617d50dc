/*
 * Builds the local and remote locations for voice audio: local files live under
 * filesDir/audio_data/<gender dir>/<version>/, cached clips are named by Md5Hasher.md5 of their
 * name, and the zip path and remote key also carry the version. Each local getter prepares the
 * directories on its way, while getZipPath and getRemoteKey only build strings and touch no disk.
 */
package app.archive

import android.content.Context
import app.downloader.AppState
import app.io.FileUtils
import java.io.File

object AudioPaths {
    private val manDir = "data"
    private val womanDir = "woman_data"
    /**
     * 路径解析器
     */
    val paths: PathResolver = PathResolver()

    class PathResolver {
        /**
         * 获取男声根目录
         */
        val manDirName: String
            get() = manDir

        /**
         * 获取女声根目录
         */
        val womanDirName: String
            get() = womanDir

        /**
         * 创建目录（不存在时）
         */
        private fun ensureDir(path: String): String {
            // Returns the absolute path whether or not the directory had to be created, so callers
            // can append segments to it directly.
            val dir = File(path)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir.getAbsolutePath()
        }

        /**
         * 获取根目录
         */
        fun getRootDir(context: Context, isMan: Boolean): String {
            // Example: man resolves to filesDir/audio_data/data and woman to
            // filesDir/audio_data/woman_data; each call also runs ensureDir on audio_data first.
            if (isMan) {
                return ensureDir(
                    getAudioDataDir(context) + File.separator + manDirName
                )
            } else {
                return ensureDir(
                    getAudioDataDir(context) + File.separator + womanDirName
                )
            }
        }

        /**
         * 获取audio_data目录
         */
        fun getAudioDataDir(context: Context): String {
            return ensureDir(
                context.filesDir.toString() + File.separator + "audio_data"
            )
        }

        /**
         * 获取zip完整路径
         */
        fun getZipPath(context: Context, fileName: String, isMan: Boolean): String {
            // Relative object path with forward slashes, e.g. fileName base gives
            // <package>/man/<version>/base.zip; no directory is created.
            if (isMan) {
                return context.packageName + "/" + "man" + "/" + AppState.version() + "/" + fileName + ".zip"
            } else {
                return context.packageName + "/" + "woman" + "/" + AppState.version() + "/" + fileName + ".zip"
            }
        }

        /**
         * 获取远程key
         */
        fun getRemoteKey(fileName: String): String {
            // Carries no package or gender, only the version and the same Md5Hasher.md5 name that
            // getCachedFile uses locally for that name.
            return AppState.version() + "/" + Md5Hasher.md5(fileName)
        }


        /**
         * 获取缓存音频文件
         */
        fun getCachedFile(context: Context, name: String, isMan: Boolean): File {
            // AudioCacheChecker tests exactly this path for existence and nonzero length.
            val file = File(
                getVersionDir(context, isMan).toString() + "/" + Md5Hasher.md5(name)
            )
            FileUtils.ensureParentDir(file)
            return file
        }


        /**
         * 版本目录
         */
        fun getVersionDir(context: Context, isMan: Boolean): File {
            val dir = File(
                getRootDir(context, isMan).toString() + "/" + AppState.version()
            )
            FileUtils.ensureDirectory(dir)
            return dir
        }

        /**
         * zip存储位置
         */
        fun getZipFile(context: Context, name: String, isMan: Boolean): File {
            // The zip sits in the same version directory as the cached clips but keeps the raw
            // name plus .zip, unhashed.
            val file = File(
                getVersionDir(context, isMan).toString() + "/" + name + ".zip"
            )
            FileUtils.ensureParentDir(file)
            return file
        }


        /**
         * 日志文件
         */
        fun getLogFile(context: Context): File {
            // Always under the man version directory, whichever gender is in use.
            val file =File(
                getVersionDir(context, true).toString() + "/audio_log.txt")
            FileUtils.ensureParentDir(file)
            return file
        }

        /**
         * 播放缓存音频文件
         */
        fun getPlayCacheFile(context: Context, name: String): File {
            // play_cache sits directly under audio_data, so it is not split by gender or version,
            // and .mp3 is appended to the given name.
            val cacheDir = ensureDir(
                getAudioDataDir(context) + File.separator + "play_cache"
            )

            val file=File(
                cacheDir,
                name + ".mp3"
            )
            FileUtils.ensureParentDir(file)
            return file
        }
    }
}
