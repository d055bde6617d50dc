package compat

import android.media.AudioFocusRequest
import android.os.Build
import androidx.annotation.RequiresApi

/** Platform builders AudioFocusHelper uses. */
object AppConstants {
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun focusRequestBuilder(focusGain: Int): AudioFocusRequest.Builder = AudioFocusRequest.Builder(focusGain)
}
