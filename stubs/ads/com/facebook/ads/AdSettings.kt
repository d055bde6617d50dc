// Stand-in for Facebook Audience Network's AdSettings (not served by a registry the build uses):
// keeps the debug switches MainApplication sets; no ad SDK is linked.
package com.facebook.ads

import android.content.Context

object AdSettings {
    private var sdkDebugger = false
    private var testMode = false
    private var debugBuild = false

    @JvmStatic
    fun turnOnSDKDebugger(context: Context) {
        sdkDebugger = true
    }

    @JvmStatic
    fun setTestMode(testMode: Boolean) {
        this.testMode = testMode
    }

    @JvmStatic
    fun setDebugBuild(debugBuild: Boolean) {
        this.debugBuild = debugBuild
    }

    @JvmStatic
    fun isTestMode(): Boolean = testMode
}
