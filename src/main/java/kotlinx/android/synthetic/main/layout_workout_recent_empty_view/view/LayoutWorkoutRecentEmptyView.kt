/*
 * Finds the start button under the given view by id and throws when it is absent.
 */
package kotlinx.android.synthetic.main.layout_workout_recent_empty_view.view

import android.view.View
import android.widget.TextView
import com.zaldadex.daily.R

val View.btnStartFirstWorkout: TextView get() = findViewById(R.id.btnStartFirstWorkout)
