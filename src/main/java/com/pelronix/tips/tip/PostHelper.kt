package com.pelronix.tips.tip

import android.content.Context
import android.util.Log

/**
 * Fetches new tips posts from the tips server. The server's address is not in the code, so
 * nothing is fetched: the posts already stored stay as they are.
 */
object PostHelper {
    @JvmStatic
    fun fetchTips(context: Context) {
        Log.i("PostHelper", "no tips server configured")
    }
}
