package renrenex.heightincreaseexercise.tallerexercise.activity.main

import base.StringUtils
import log.Logger

internal class PersistFlagCoroutine(
    private val owner: LWIndexActivity,
    private val flag: Boolean,
) {
    suspend fun run() {
        if (owner.actionChannel()) {
            Logger.tag(StringUtils.decode("", "")).debug(flag.toString())
            owner.getBooleanChannel().send(flag)
        }
    }
}
