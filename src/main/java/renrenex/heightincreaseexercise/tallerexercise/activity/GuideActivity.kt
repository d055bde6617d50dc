/*
 * Shows no UI of its own: on creation it records in SpUtil that the guide was shown, starts
 * LWIndexActivity and finishes, so Back does not return here.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import common.SpUtil
import renrenex.heightincreaseexercise.tallerexercise.activity.main.LWIndexActivity

/** The first-run guide: marks the guide as shown and opens the main screen. */
class GuideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is written before leaving, so a later launch can see that the guide was already
        // shown.
        SpUtil.putBoolean(this, "has_show_guide", true)
        startActivity(Intent(this, LWIndexActivity::class.java))
        finish()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, fromSplash: Boolean) {
            val intent = Intent(context, GuideActivity::class.java)
            intent.putExtra("from_splash", fromSplash)
            context.startActivity(intent)
        }
    }
}
