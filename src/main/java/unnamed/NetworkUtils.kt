package unnamed

import android.content.Context
import android.net.ConnectivityManager

/** Whether a network is up (as app/action/NetworkUtils.kt's isNetworkAvailable). */
object NetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isAvailable == true
    }
}
