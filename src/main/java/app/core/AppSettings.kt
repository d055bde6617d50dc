/*
 * Holds app-wide settings as one object whose properties are each delegated to a typed pref
 * delegate from the base class. Each delegate gets a default value and a key produced by
 * StringDecoder. fileName() overrides the base class with another decoded name.
 */
package app.core

import app.resource2.StringDecoder

object AppSettings : A0.PreferenceModel() {
    override fun fileName(): String = StringDecoder.decode("", "")

    @JvmStatic
    var isActive: Boolean by booleanPref(true, StringDecoder.decode("", ""))
    var retryLimit: Int by intPref(0, StringDecoder.decode("", ""))
    var isNotifications: Boolean by booleanPref(false, StringDecoder.decode("", ""))
    var lastSyncTime: Long by longPref(0, StringDecoder.decode("", ""))
    var isCompact: Boolean by booleanPref(false, StringDecoder.decode("", ""))
    var isHideStatus: Boolean by booleanPref(false, StringDecoder.decode("", ""))
    var isAutoStart: Boolean by booleanPref(false, StringDecoder.decode("", ""))
    var isVibrate: Boolean by booleanPref(false, StringDecoder.decode("", ""))
    var lineLimit: Int by intPref(0, StringDecoder.decode("", ""))
    var scale: Float by floatPref(0f, StringDecoder.decode("", ""))
    var fontIndex: Int by intPref(0, StringDecoder.decode("", ""))
}
