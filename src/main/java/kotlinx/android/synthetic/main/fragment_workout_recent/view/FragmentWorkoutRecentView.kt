/*
 * Finds the list under the given view by id and returns null when there is none.
 */
package kotlinx.android.synthetic.main.fragment_workout_recent.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zaldadex.daily.R

val View.recyclerView: RecyclerView? get() = findViewById(R.id.recyclerView)
