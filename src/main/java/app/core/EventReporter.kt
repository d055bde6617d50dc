/*
 * Builds analytics entries and hands each to Logger.logEvent as four strings: an event type, a
 * channel derived from the country code, an event name, and startTime converted to seconds.
 * reportStatus picks the name from AppState.installSource and the type from whether this is the
 * first launch. reportEvent uses one fixed type and takes its name from the caller. Both look up
 * the channel through getInstallerChannel with the application context.
 */
package app.core

import android.content.Context
import app.ads.AppState
import app.region.CountryCodeProvider
import app.resource2.StringDecoder

object EventReporter {

    @JvmField
    val eventOpen = StringDecoder.decode("", "")
    @JvmField
    val eventInstall = StringDecoder.decode("", "")
    @JvmField
    val eventUpdate = StringDecoder.decode("", "")
    @JvmField
    val eventError = StringDecoder.decode("", "")
    @JvmField
    val eventClose = StringDecoder.decode("", "")
    @JvmField
    val eventPurchase = StringDecoder.decode("", "")
    @JvmField
    val eventShare = StringDecoder.decode("", "")
    @JvmField
    val eventRate = StringDecoder.decode("", "")

    @JvmStatic
    fun reportStatus(context: Context, isFirstLaunch: Boolean, startTime: Long) {
        // Only codes 0, 1, 2, 9 and 13 get their own names; any other value, negative ones
        // included, is reported as eventClose.
        val eventName = when (AppState.installSource) {
            0 -> eventOpen
            1 -> eventPurchase
            2 -> eventInstall
            9 -> eventUpdate
            13 -> eventError
            else -> eventClose
        }
        val eventType = if (isFirstLaunch) StringDecoder.decode("", "")
        else StringDecoder.decode("", "")
        // The last argument goes through toSeconds, where adding 500 before the integer division
        // rounds half up: 1499 gives "1" and 1500 gives "2".
        Logger.logEvent(
            eventType,
            getInstallerChannel(context.applicationContext),
            eventName,
            toSeconds(startTime)
        )
    }

    @JvmStatic
    fun reportEvent(context: Context, from: String, startTime: Long) {
        // The type is always the same decoded constant, and the caller's `from` fills the name
        // slot.
        Logger.logEvent(
            StringDecoder.decode("", ""),
            getInstallerChannel(context.applicationContext),
            from,
            toSeconds(startTime)
        )
    }

    // Rounds milliseconds to whole seconds.
    @JvmStatic
    fun toSeconds(startTime: Long) = ((startTime + 500) / 1000).toString()

    // Groups the code reported by CountryCodeProvider into a channel name.
    fun getInstallerChannel(context: Context): String {
        // Two codes each get their own channel, three codes share one, and every other code falls
        // to the else channel.
        return when (CountryCodeProvider.getCountryCode(context.applicationContext)) {
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }
    }
}
