package app.core

import app.resource2.StringDecoder

object AppSettings : A0.PreferenceModel() {
    override fun r(): String = StringDecoder.decode("", "")

    @JvmStatic
    var isActive: Boolean by e(true, StringDecoder.decode("", ""))
    var retryLimit: Int by A(0, StringDecoder.decode("", ""))
    var isNotifications: Boolean by e(false, StringDecoder.decode("", ""))
    var lastSyncTime: Long by C(0, StringDecoder.decode("", ""))
    var isCompact: Boolean by e(false, StringDecoder.decode("", ""))
    var isHideStatus: Boolean by e(false, StringDecoder.decode("", ""))
    var isAutoStart: Boolean by e(false, StringDecoder.decode("", ""))
    var isVibrate: Boolean by e(false, StringDecoder.decode("", ""))
    var lineLimit: Int by A(0, StringDecoder.decode("", ""))
    var scale: Float by j(0f, StringDecoder.decode("", ""))
    var fontIndex: Int by A(0, StringDecoder.decode("", ""))
}
