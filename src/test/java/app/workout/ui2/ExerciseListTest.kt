package app.workout.ui2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.data.ExerciseVo
import androidx.lifecycle.data.vo.ActionFrames
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources4.SimplePlayer
import com.cytevex.widget.ActionPlayView
import com.cytevex.widget.BaseActionPlayer
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import renrenex.heightincreaseexercise.tallerexercise.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExerciseListTest {
    @After
    fun reset() {
        ActionRegistry.player = null
        ActionRegistry.framesProvider = { null }
    }

    /** The exercise list plays each exercise's frames with the registered player, names it "id-name", and reports a tapped row. */
    @Test
    fun exercisesShowWithTheirFramesAndReportATap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        unnamed.AppContext.init(activity.application)
        val frame = File(activity.filesDir, "frame.png")
        frame.outputStream().use { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        ActionRegistry.player = object : PlayerProvider {
            override fun providePlayer(): BaseActionPlayer = SimplePlayer(activity)
        }
        // Exercise 5 has frames, exercise 6 none.
        ActionRegistry.framesProvider = { id -> if (id == 5) ActionFrames(listOf(ActionFrames.Frame(frame.absolutePath, 500))) else null }
        val exercises = listOf(ExerciseVo().apply { id = 5; name = "Toe touch" }, ExerciseVo().apply { id = 6; name = "Hang" })
        val tapped = ArrayList<ExerciseVo>()
        val adapter = MultiTypeAdapter()
        adapter.register(ExerciseVo::class.java, WorkoutAdapter(WorkoutVo(), object : ItemClickListener<ExerciseVo> {
            override fun onItemClick(item: ExerciseVo) { tapped.add(item) }
        }))
        adapter.items = exercises
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)

        val first = list.getChildAt(0)
        assertEquals("5-Toe touch", first.findViewById<TextView>(R.id.action_name).text.toString())
        val playView = first.findViewById<ActionPlayView>(R.id.action_play_view)
        assertTrue(playView.player is SimplePlayer)
        assertEquals(View.VISIBLE, playView.visibility)
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById<View>(R.id.action_play_view).visibility)

        list.getChildAt(1).performClick()
        assertEquals(listOf(6), tapped.map { it.id })
    }
}
