/*
 * Keeps upgrade-prompt state in a KotStore preference model, each value tagged with the app
 * version code it was written under. recordShown and getShownCountValue share one version:count
 * string, so a new version code restarts the count, and generateRating keeps a version:number
 * sample.
 */
package app.rating

import app.core.AppContext
import app.core.appVersionCode
import app.resource2.StringDecoder
import app.ui2.roundTo
import kotpref.datastore.KotStoreModel

object RatingPreferences : KotStoreModel() {

    override val kotprefName: String
        get() = StringDecoder.decode("", "")

    private var _shownCount: String by stringPref(StringDecoder.decode("", ""), "")

    private var ratingSample: String by stringPref(StringDecoder.decode("", ""), "")

    var lastVersion: String by stringPref(StringDecoder.decode("", ""), "")

    fun recordShown() {
        val context = AppContext.get()
        val version = context.appVersionCode()
        // With no usable version code nothing is written; otherwise stored "12:1" under version 12
        // becomes "12:2", and under version 13 becomes "13:1".
        if (version <= 0) return
        val parts = _shownCount.split(StringDecoder.decode("", ""))
        val storedVersion = parts.getOrNull(0)?.toIntOrNull() ?: 0
        val storedCount = parts.getOrNull(1)?.toIntOrNull() ?: 0
        _shownCount = if (version == storedVersion) {
            "$version:${storedCount + 1}"
        } else {
            "$version:1"
        }
    }

    fun getShownCountValue(): Int {
        val context = AppContext.get()
        val version = context.appVersionCode()
        if (version <= 0) return 0
        val parts = _shownCount.split(StringDecoder.decode("", ""))
        val storedVersion = parts.getOrNull(0)?.toIntOrNull() ?: 0
        return if (version == storedVersion) parts.getOrNull(1)?.toIntOrNull() ?: 0 else 0
    }

    fun generateRating(): Double {
        val context = AppContext.get()
        val version = context.appVersionCode()
        if (version <= 0) return 95.1
        val sample = ratingSample
        if (sample.isNotEmpty()) {
            val parts = sample.split(StringDecoder.decode("", ""))
            val storedVersion = parts.getOrNull(0)?.toIntOrNull() ?: 0
            val storedRating = parts.getOrNull(1)?.toDoubleOrNull() ?: 95.1
            // For example, stored 97.0 gives next 97.1 and a draw between 97.1 and 99.8 before
            // roundTo(1); this path does not write the sample back, so later calls draw above the
            // same stored value.
            if (version == storedVersion) {
                val next = (storedRating + 0.1).coerceAtMost(99.7)
                return if (next >= 99.8) 99.8 else (next + Math.random() * (99.8 - next)).roundTo(1)
            }
        }
        // An empty or other-version sample gets a fresh draw between 95.1 and 99.8, stored with
        // the current version.
        val rating = (95.1 + Math.random() * (99.8 - 95.1)).roundTo(1)
        ratingSample = "$version:$rating"
        return rating
    }
}
