/*
 * Resolves files under the app-internal files/music folder, creating that folder when it is
 * missing, and passes each result through FileUtils checks. getMusicFile and getZipFile build
 * their paths on top of it.
 */
package app.media.music.utils

import android.content.Context

import app.login2.LoginModule

import fileutil.FileUtils

import java.io.File

object MusicDirectories {

    /**
     * Creates any missing parent folders too and returns the absolute path whether or not the
     * folder existed.
     */
    private fun ensureDirectory(path: String): String {
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.getAbsolutePath()
    }

    fun getMusicDir(context: Context): File {
        // 音乐文件存放文件夹
        val musicDir = File(ensureDirectory(
            context.filesDir.toString() + File.separator + "music"
        ))
        FileUtils.checkDirectory(musicDir)
        return musicDir
    }

    fun getMusicFile(context: Context, name: String): File {
        val musicFile = File(
            getMusicDir(context).toString() + File.separator + name
        )
        FileUtils.checkFile(musicFile)
        return musicFile
    }

    fun getZipFile(parent: String): File {
        // Named after LoginModule's app name, so parent "/x" and name "Player" give
        // "/x/Player.zip".
        val zipFile = File(
            parent + File.separator + LoginModule.getInstance().getAppName()+".zip"
        )
        FileUtils.checkFile(zipFile)
        return zipFile
    }
}
