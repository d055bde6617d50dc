package unnamed

import android.content.Context
import android.os.Build

/** A one-line description of the device for sync reports. */
object DeviceInfo {
    @JvmStatic
    fun describe(context: Context): String = "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}"
}
