/*
 * Holds app preferences as delegated properties on a kotpref-style datastore, plus a lookup that
 * reads an age-keyed index table from the stored mappingJson string.
 */
package app.core

import org.json.JSONObject
import app.resource2.StringDecoder

object AppSettings2 : kotpref.datastore.PreferenceStoreBase() {
    private val prefsName = StringDecoder.decode("", "")
    @JvmField val tagName = StringDecoder.decode("", "")
    @JvmField val versionKey = StringDecoder.decode("", "")
    @JvmField val dataKey = StringDecoder.decode("", "")

    var showTutorial by booleanPref(false, StringDecoder.decode("", ""))
    private var showRating by booleanPref(false, StringDecoder.decode("", ""))
    var ageValue by intPref(0, StringDecoder.decode("", ""))
    var weightUnit by intPref(0, StringDecoder.decode("", ""), backup = true)
    var heightUnit by intPref(0, StringDecoder.decode("", ""), backup = true)
    var mappingJson by stringPref(StringDecoder.decode("", ""), StringDecoder.decode("", ""), backup = false)

    override fun getStoreName(): String = prefsName

    /**
     * Parses mappingJson on every call. When the age is a top-level key, each inner key is
     * converted to an Int and mapped to an int field of its object, so {"12":{"3":{…}}} gives age
     * 12 → {3 → that field}. A missing age returns an empty map; invalid JSON or a non-numeric key
     * throws.
     */
    fun getIndexMap(age: Long): Map<Int, Int> {
        val json = mappingJson
        val root = JSONObject(json)
        return if (root.has(age.toString())) {
            val result = mutableMapOf<Int, Int>()
            val obj = root.getJSONObject(age.toString())
            val keys = obj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                result[key.toInt()] = obj.getJSONObject(key).getInt(StringDecoder.decode("", ""))
            }
            result
        } else {
            emptyMap()
        }
    }
}
