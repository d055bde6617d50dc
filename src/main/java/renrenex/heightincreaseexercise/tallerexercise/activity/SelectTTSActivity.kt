package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Entry for choosing the TTS engine: opens the voice screen with "tag_select_tts", which starts
 * the engine switch.
 */
class SelectTTSActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, VoiceActivity::class.java).putExtra("tag_select_tts", true))
        finish()
    }
}
