/*
 * Looks up three views of the activity's content by id, anew on each read, with nothing cached.
 */
package kotlinx.android.synthetic.main.activity_daily_setting

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldadex.daily.R

/**
 * Throws if read before setContentView, or when the layout lacks the id.
 */
val Activity.btnLayout: LinearLayout get() = findViewById(R.id.btnLayout)
val Activity.mRecyclerView: RecyclerView get() = findViewById(R.id.mRecyclerView)
val Activity.btnSave: TextView get() = findViewById(R.id.btnSave)
