package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The text-to-speech settings the voice coach sends the user to: the system's TTS settings. */
class SettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            startActivity(Intent("com.android.settings.TTS_SETTINGS"))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        finish()
    }
}
