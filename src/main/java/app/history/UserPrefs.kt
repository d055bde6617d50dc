/*
 * Declares preferences kept in a kotpref DataStore model: a user name, a notifications flag that
 * defaults to on, and a dark mode flag that defaults to off.
 */
package app.history

import app.resource2.StringDecoder
import kotpref.datastore.KotStoreModel

object UserPrefs : KotStoreModel() {

    override val kotprefName: String
        get() = StringDecoder.decode("", "")

    /**
     * Only this preference passes sync = true.
     */
    var userName by stringPref(
        key = StringDecoder.decode("", ""),
        default = StringDecoder.decode("", ""),
        sync = true
    )

    var isNotificationsEnabled by booleanPref(key = StringDecoder.decode("", ""), default = true)

    var isDarkModeEnabled by booleanPref(
        key = StringDecoder.decode("", ""),
        default = false
    )
}
