package actionimage

import download.action.getActionVersion

/** The address of an action's image (download.action.getActionVersion under the name this package's callers use). */
object ActionImageUrls {
    @JvmStatic
    fun getUrl(actionId: Int, imageType: Int, small: Boolean, useCache: Boolean): String =
        getActionVersion(actionId, imageType, small, useCache)
}
