/*
 * Application base that sets up app-wide services only in the main process. It finds the current
 * process name by reading /proc/<pid>/cmdline and compares it with the name each subclass
 * declares. Configuration changes are passed to LocaleHelper only in that same process.
 */
package com.zaldadex.workout.base

import android.app.Application
import android.content.res.Configuration
import android.os.Process
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import unnamed.ActivityCallbacks
import unnamed.AppContext
import unnamed.LanguageManager
import unnamed.LocaleHelper

abstract class BaseApp : Application() {

    /**
     * Recomputed on every read. Any failure, such as an empty file where readLine yields null, is
     * caught and gives "".
     */
    val currentProcessName: String
        get() {
            try {
                val file = File("/proc/" + Process.myPid() + "/" + "cmdline")
                val mBufferedReader = BufferedReader(FileReader(file))
                val charSequence: CharSequence = mBufferedReader.readLine()
                // Strip characters <= ' ' from both ends
                var startIndex = 0
                var endIndex: Int = charSequence.length - 1
                var firstMatch = false
                // Hand-written trim: first advance startIndex past characters <= ' ', then pull
                // endIndex back the same way. For " ab " the loop stops at 1 and 2 and gives "ab".
                // The NUL at the end of cmdline also counts as <= ' ' and is removed. Text made
                // only of such characters ends with startIndex past endIndex, which gives "".
                while (startIndex <= endIndex) {
                    val matched = charSequence[if (!firstMatch) startIndex else endIndex] <= ' '
                    if (!firstMatch) {
                        if (!matched) {
                            firstMatch = true
                        } else startIndex++
                    } else {
                        if (!matched) break else endIndex--
                    }
                }
                val processName = charSequence.subSequence(startIndex, endIndex + 1).toString()
                mBufferedReader.close()
                return processName
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

    abstract val mainProcessName: String

    /**
     * Each check reads /proc again through currentProcessName.
     */
    val isMainProcess: Boolean
        get() = mainProcessName == currentProcessName

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!isMainProcess) {
            return
        }
        LocaleHelper.onConfigChanged(this)
    }

    /**
     * The steps run in this order: attach the context, register the lifecycle callbacks, load the
     * languages and then set up LocaleHelper. Secondary processes skip all of them.
     */
    override fun onCreate() {
        super.onCreate()
        if (!isMainProcess) {
            return
        }
        AppContext.attach(this)
        registerActivityLifecycleCallbacks(ActivityCallbacks())
        LanguageManager.load()
        LanguageManager.setSupported(true)
        LocaleHelper.setup(this)
    }
}
