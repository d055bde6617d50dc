package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import plan.PlanIds
import plan.PlanRepository
import renrenex.heightincreaseexercise.tallerexercise.R
import result.ExerciseResult

/** One day's workout: its exercises, each with its time or count. */
class LWActionIntroActivity : AppCompatActivity() {
    var workoutVo: WorkoutVo? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_action_intro)
        val workout = intent.getSerializableExtra(EXTRA_WORKOUT) as? WorkoutVo
            ?: (intent.getSerializableExtra(EXTRA_RESULT) as? ExerciseResult)?.let { workoutOf(this, it) }
            ?: WorkoutVo()
        workoutVo = workout
        findViewById<TextView>(R.id.intro_title).text = getString(R.string.dayLabel, (workout.day + 1).toString())
        val list = findViewById<RecyclerView>(R.id.intro_actions)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = ActionAdapter(workout.dataList)
    }

    private class ActionAdapter(private val actions: List<ActionListVo>) : RecyclerView.Adapter<ActionAdapter.Holder>() {
        class Holder(view: View) : RecyclerView.ViewHolder(view)

        override fun getItemCount(): Int = actions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_intro_action, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val action = actions[position]
            val context = holder.itemView.context
            holder.itemView.findViewById<TextView>(R.id.intro_action_name).text =
                action.name ?: context.getString(R.string.intro_exercise, action.actionId)
            holder.itemView.findViewById<TextView>(R.id.intro_action_amount).text =
                if (action.unit == "s") context.getString(R.string.intro_seconds, action.time)
                else context.getString(R.string.intro_count, action.time)
        }
    }

    companion object {
        private const val EXTRA_WORKOUT = "workout"
        private const val EXTRA_RESULT = "result"
        private const val EXTRA_FROM_PLAN = "from_plan"

        /** The workout of the day a plan screen picked. */
        @JvmStatic
        fun workoutOf(context: Context, result: ExerciseResult): WorkoutVo {
            val days = PlanRepository.cached(result.level) ?: PlanRepository.load(context, result.level)
            val workout = WorkoutVo()
            workout.day = result.dayIndex
            workout.workoutId = PlanIds.dayWorkoutId(result.level, result.dayIndex)
            if (result.dayIndex in days.indices) workout.setActions(days[result.dayIndex].dayList)
            return workout
        }

        @JvmStatic
        fun start(context: Context, workoutVo: WorkoutVo, fromPlan: Boolean) {
            context.startActivity(Intent(context, LWActionIntroActivity::class.java)
                .putExtra(EXTRA_WORKOUT, workoutVo).putExtra(EXTRA_FROM_PLAN, fromPlan))
        }

        @JvmStatic
        fun start(context: Context, result: ExerciseResult, fromPlan: Boolean) {
            context.startActivity(Intent(context, LWActionIntroActivity::class.java)
                .putExtra(EXTRA_RESULT, result).putExtra(EXTRA_FROM_PLAN, fromPlan))
        }
    }
}
