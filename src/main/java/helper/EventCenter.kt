package helper

import androidx.lifecycle.MutableLiveData

/** App-wide events: refreshEvent() carries true when the main screen's data should be read again. */
object EventCenter {
    private val refresh = MutableLiveData<Boolean>()

    @JvmStatic
    fun refreshEvent(): MutableLiveData<Boolean> = refresh
}
