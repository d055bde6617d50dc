/*
 * Looks up the activity's RecyclerView by id on every read and throws when the layout lacks it.
 */
package kotlinx.android.synthetic.main.activity_calories_detail

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.zaldadex.daily.R

val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
