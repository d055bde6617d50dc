package app.core

import A0.k_2
import app.resource2.StringDecoder

object PreferenceStore : k_2() {

    private val tag: String = StringDecoder.decode("", "")

    private val isSecure: Boolean = false

    override fun r(): String = tag

    override fun k(): Boolean = isSecure

    var welcomeShown: Boolean by e(
        default = false,
        key = StringDecoder.decode("", "")
    )

    var rateDialogShown: Boolean by e(
        default = true,
        key = StringDecoder.decode("", "")
    )

    var locationEnabled: Boolean by e(
        default = true,
        key = StringDecoder.decode("", "")
    )

    var notificationsEnabled: Boolean by e(
        default = true,
        key = StringDecoder.decode("", "")
    )

    var darkModeEnabled: Boolean by e(
        default = false,
        key = StringDecoder.decode("", "")
    )

    var fontSize: Int by A(
        key = StringDecoder.decode("", "")
    )

    var listColumns: Int by A(
        key = StringDecoder.decode("", "")
    )

    var sortOrder: Int by A(
        key = StringDecoder.decode("", "")
    )

    var viewMode: Int by A(
        key = StringDecoder.decode("", "")
    )

    var scrollSpeed: Int by A(
        key = StringDecoder.decode("", "")
    )

    var maxHistory: Int by A(
        key = StringDecoder.decode("", "")
    )

    var retryCount: Int by A(
        key = StringDecoder.decode("", "")
    )

    var launchCount: Int by A(
        key = StringDecoder.decode("", "")
    )

    var cacheSize: Int by A(
        key = StringDecoder.decode("", "")
    )

    var syncEnabled: Boolean by e(
        default = false,
        key = StringDecoder.decode("", "")
    )
}
