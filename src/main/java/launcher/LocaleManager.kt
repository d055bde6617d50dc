package launcher

import android.content.Context
import android.content.Intent

/** Opens screens of the app from the current screen. */
class LocaleManager private constructor() {
    fun openActivity(activity: Context?, cls: Class<*>) {
        if (activity == null) return
        activity.startActivity(Intent(activity, cls))
    }

    companion object {
        private val instance = LocaleManager()

        @JvmStatic
        fun getInstance(): LocaleManager = instance
    }
}
