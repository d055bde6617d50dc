/*
 * When owner.actionChannel() returns true, logs the flag and sends it into the activity's boolean
 * channel; otherwise does nothing.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.main

import app.resource2.StringDecoder as StringUtils
import log.Logger

internal class PersistFlagCoroutine(
    private val owner: LWIndexActivity,
    private val flag: Boolean,
) {
    suspend fun run() {
        if (owner.actionChannel()) {
            Logger.tag(StringUtils.decode("", "")).debug(flag.toString())
            // send may suspend until the channel accepts the value.
            owner.getBooleanChannel().send(flag)
        }
    }
}
