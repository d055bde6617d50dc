/*
 * Holds name and tip lists with an enabled flag and a timestamp that callers can read but not set.
 */
package app.settings

class NameTipList(
    timestamp: Long,
    val nameList: List<String>,
    val tipList: List<String>,
    val isEnabled: Boolean
) {

    var timestamp: Long = timestamp
        private set
}
