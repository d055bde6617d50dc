package app.activityinit

import android.content.Context
import com.pelronix.tips.dao.PostModelHelper

/** Opens the tips database before the tips screen reads it. */
object ActivityInit {
    @JvmStatic
    fun init(context: Context) {
        PostModelHelper.init(context.applicationContext)
    }
}
