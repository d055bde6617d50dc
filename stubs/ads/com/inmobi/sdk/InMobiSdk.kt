// Stand-in for the InMobi SDK's log switch (not served by a registry the build uses); no ad SDK is linked.
package com.inmobi.sdk

object InMobiSdk {
    enum class LogLevel { NONE, ERROR, DEBUG }

    private var logLevel = LogLevel.NONE

    @JvmStatic
    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }

    @JvmStatic
    fun getLogLevel(): LogLevel = logLevel
}
