// Stands in for the Google Fit connection client (Google Fit is a host this machine lacks).
package com.cylalor.fit

import android.app.Activity
import androidx.lifecycle.MutableLiveData

/** Posts 0 when linked, 2 when unlinked, 1 when linking failed. Without Google Fit, linking fails. */
class GoogleFitClient(private val activity: Activity) {
    fun connect() {
        statusLiveData.postValue(1)
    }

    fun disconnect() {
        GoogleFitPrefs.setConnected(activity, false)
        statusLiveData.postValue(2)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
    }

    companion object {
        private val statusLiveData = MutableLiveData<Int>()

        @JvmStatic
        fun getStatusLiveData(): MutableLiveData<Int> = statusLiveData
    }
}
