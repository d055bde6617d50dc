package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The workout history. Started with the name of the page that opened it (for the event log).
 * The history's own page is the history job's; this holds the entry point and its extra.
 */
class LWHistoryActivity : AppCompatActivity() {
    var from: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        from = intent.getStringExtra(EXTRA_FROM)
    }

    companion object {
        const val EXTRA_FROM = "from"

        @JvmStatic
        fun start(context: Context, from: String) {
            val intent = Intent(context, LWHistoryActivity::class.java)
            intent.putExtra(EXTRA_FROM, from)
            context.startActivity(intent)
        }
    }
}
