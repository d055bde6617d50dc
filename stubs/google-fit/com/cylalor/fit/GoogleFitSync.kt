// Stands in for the upload of weight/height to Google Fit (Google Fit is a host this machine lacks).
package com.cylalor.fit

import android.content.Context

object GoogleFitSync {
    @JvmStatic
    fun startSync(context: Context?) {
    }
}
