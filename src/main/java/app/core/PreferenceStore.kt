/*
 * Declares persisted app settings as delegated properties on PreferenceModel. Each var reads and
 * writes one key in the store named by fileName(). Booleans set explicit defaults, while the Int
 * properties rely on intPref's own default. The nested ProgressLevel object keeps its own store
 * under a literal file name, with every id defaulting to -1.
 */
package app.core

import A0.PreferenceModel
import app.resource2.StringDecoder

object PreferenceStore : PreferenceModel() {

    /**
     * The decoded tag is used only as the store's file name, through fileName().
     */
    private val tag: String = StringDecoder.decode("", "")

    /**
     * Because this is a constant false, commitAtOnce always returns false for this store.
     */
    private val isSecure: Boolean = false

    override fun fileName(): String = tag

    override fun commitAtOnce(): Boolean = isSecure

    var welcomeShown: Boolean by booleanPref(
        default = false,
        key = StringDecoder.decode("", "")
    )

    /**
     * This setting, like locationEnabled and notificationsEnabled, defaults to true, so it reads
     * true until false is written.
     */
    var rateDialogShown: Boolean by booleanPref(
        default = true,
        key = StringDecoder.decode("", "")
    )

    var locationEnabled: Boolean by booleanPref(
        default = true,
        key = StringDecoder.decode("", "")
    )

    var notificationsEnabled: Boolean by booleanPref(
        default = true,
        key = StringDecoder.decode("", "")
    )

    var darkModeEnabled: Boolean by booleanPref(
        default = false,
        key = StringDecoder.decode("", "")
    )

    /**
     * No default is given here or in the Int properties below, so an unset key reads as whatever
     * intPref supplies by default.
     */
    var fontSize: Int by intPref(
        key = StringDecoder.decode("", "")
    )

    var listColumns: Int by intPref(
        key = StringDecoder.decode("", "")
    )

    var sortOrder: Int by intPref(
        key = StringDecoder.decode("", "")
    )

    var viewMode: Int by intPref(
        key = StringDecoder.decode("", "")
    )

    var scrollSpeed: Int by intPref(
        key = StringDecoder.decode("", "")
    )

    var maxHistory: Int by intPref(
        key = StringDecoder.decode("", "")
    )

    var retryCount: Int by intPref(
        key = StringDecoder.decode("", "")
    )

    var launchCount: Int by intPref(
        key = StringDecoder.decode("", "")
    )

    var cacheSize: Int by intPref(
        key = StringDecoder.decode("", "")
    )

    var syncEnabled: Boolean by booleanPref(
        default = false,
        key = StringDecoder.decode("", "")
    )

    /** The reminder text id picked for each reminder kind (-1: none picked, choose at random). */
    object ProgressLevel : PreferenceModel() {
        // A separate file name keeps these keys apart from the outer store's keys, even where the
        // names match.
        override fun fileName(): String = "reminder_text_choice"

        // Each id is a private var with a public getter, so outside code can read it but only code
        // inside ProgressLevel can change it; -1 means none has been stored.
        private var fontSizeId: Int by intPref(default = -1, key = "fontSize")
        fun getFontSize(): Int = fontSizeId
        private var cacheSizeId: Int by intPref(default = -1, key = "cacheSize")
        fun getCacheSize(): Int = cacheSizeId
        private var maxHistoryId: Int by intPref(default = -1, key = "maxHistory")
        fun getMaxHistory(): Int = maxHistoryId
        private var listColumnsId: Int by intPref(default = -1, key = "listColumns")
        fun getListColumns(): Int = listColumnsId
        private var sortOrderId: Int by intPref(default = -1, key = "sortOrder")
        fun getSortOrder(): Int = sortOrderId
        private var weekProgressId: Int by intPref(default = -1, key = "weekProgress")
        fun getWeekProgress(): Int = weekProgressId
        private var scrollSpeedId: Int by intPref(default = -1, key = "scrollSpeed")
        fun getScrollSpeed(): Int = scrollSpeedId
        private var retryCountId: Int by intPref(default = -1, key = "retryCount")
        fun getRetryCount(): Int = retryCountId
        private var launchCountId: Int by intPref(default = -1, key = "launchCount")
        fun getLaunchCount(): Int = launchCountId
    }
}
