// Stand-in for Google Play Core in-app updates (com.google.android.play:app-update), which Maven Central
// does not serve. Written from this app's callers: the store never offers an update.
package com.google.android.play.core.install.model

object InstallStatus {
    const val UNKNOWN = 0
    const val PENDING = 1
    const val REQUIRES_UI_INTENT = 10
    const val DOWNLOADING = 2
    const val DOWNLOADED = 11
    const val INSTALLING = 3
    const val INSTALLED = 4
    const val FAILED = 5
    const val CANCELED = 6
}

object AppUpdateType {
    const val FLEXIBLE = 0
    const val IMMEDIATE = 1
}

object UpdateAvailability {
    const val UNKNOWN = 0
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
    const val DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3
}

object InstallErrorCode {
    const val NO_ERROR = 0
    const val ERROR_INTERNAL_ERROR = -100
}

object ActivityResult {
    const val RESULT_IN_APP_UPDATE_FAILED = 1
}
