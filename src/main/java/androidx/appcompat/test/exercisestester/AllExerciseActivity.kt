package androidx.appcompat.test.exercisestester

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.test.R
import androidx.core.data.ExerciseVo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter

/**
 * Lists every exercise of the tester's workout (ExerciseTesterConfig.useWorkout) by id, each row
 * playing its frames; a tap shows that exercise's text and video link. Back from a detail returns
 * to the list.
 */
class AllExerciseActivity : AppCompatActivity() {
    private lateinit var recyclerView: RecyclerView
    private var listAdapter: MultiTypeAdapter? = null
    private var showingDetail = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exercise_tester)
        recyclerView = findViewById(R.id.exerciseRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)

        val workoutVo = ExerciseTesterConfig.workoutVo ?: run {
            finish()
            return
        }
        val binder = ExerciseItemBinder(workoutVo, object : OnItemClickListener<ExerciseVo> {
            override fun onItemClick(item: ExerciseVo) {
                showDetail(item)
            }
        })
        lifecycle.addObserver(binder)
        val adapter = MultiTypeAdapter()
        adapter.register(ExerciseVo::class.java, binder)
        adapter.items = workoutVo.exerciseVoMap.values.filterNotNull().sortedBy { it.id }
        listAdapter = adapter
        recyclerView.adapter = adapter
    }

    private fun showDetail(item: ExerciseVo) {
        val adapter = MultiTypeAdapter()
        adapter.register(ExerciseVo::class.java, ExerciseDetailItemBinder())
        adapter.items = listOf(item)
        recyclerView.adapter = adapter
        showingDetail = true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (showingDetail) {
            showingDetail = false
            recyclerView.adapter = listAdapter
            return
        }
        super.onBackPressed()
    }
}
