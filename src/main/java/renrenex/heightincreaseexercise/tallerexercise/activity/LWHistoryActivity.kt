/*
 * Shows the stored workout history in a list: it loads the history page on a background thread,
 * hands the rows to a WorkoutListAdapter and shows the empty view when there are no rows. The
 * activity is registered on the default EventBus from onCreate to onDestroy, and each
 * workout-deletion event reloads the whole page. The companion's start puts the caller's name into
 * the "from" extra, which onCreate reads into the public from property.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.history.WorkoutTimelineLoader
import app.training.adapter.WorkoutListAdapter
import app.training.event.WorkoutDeleteEvent
import app.training.item.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import renrenex.heightincreaseexercise.tallerexercise.R

/**
 * The workout history: the stored workouts as the history loader groups them (a summary row per
 * stretch, a date header per day, then the day's workouts), newest first, in the app's history list.
 * Started with the name of the page that opened it.
 */
class LWHistoryActivity : AppCompatActivity() {
    /**
     * Read once in onCreate from the EXTRA_FROM extra; null when the activity was started without
     * it.
     */
    var from: String? = null
        private set

    lateinit var adapter: WorkoutListAdapter
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        from = intent.getStringExtra(EXTRA_FROM)
        setContentView(R.layout.activity_lw_history)
        supportActionBar?.setTitle(R.string.history_title)
        // Starts with an empty list so the RecyclerView has an adapter at once; reload fills it
        // later.
        adapter = WorkoutListAdapter(this, ArrayList())
        findViewById<RecyclerView>(R.id.historyList).apply {
            layoutManager = LinearLayoutManager(this@LWHistoryActivity)
            adapter = this@LWHistoryActivity.adapter
        }
        // Registered here and removed in onDestroy, so deletions made while this screen is in the
        // background still trigger a reload.
        EventBus.getDefault().register(this)
        reload()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun reload() {
        lifecycleScope.launch {
            // The loader runs on the IO dispatcher; lifecycleScope cancels the coroutine if the
            // activity is destroyed first, so the adapter and views are never touched afterwards.
            val page = withContext(Dispatchers.IO) { WorkoutTimelineLoader.loadPage(applicationContext) }
            adapter.updateItems(ArrayList<ListItem?>(page.data))
            adapter.notifyDataSetChanged()
            // The empty view is visible only when the loaded page has zero rows, otherwise it is
            // gone.
            findViewById<View>(R.id.historyEmpty).visibility =
                if (page.data.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Delivered on the main thread, so reload starts its coroutine from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkoutDeleted(event: WorkoutDeleteEvent) {
        reload()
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
