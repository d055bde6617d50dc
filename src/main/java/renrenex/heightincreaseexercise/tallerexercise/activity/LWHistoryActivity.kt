package renrenex.heightincreaseexercise.tallerexercise.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import renrenex.heightincreaseexercise.tallerexercise.R

/** The workout history screen. */
class LWHistoryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.screen_history)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, from: String) {
            activity.startActivity(Intent(activity, LWHistoryActivity::class.java).putExtra("from", from))
        }
    }
}
