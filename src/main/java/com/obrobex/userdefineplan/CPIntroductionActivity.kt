/*
 * Shows a user plan passed in the intent. Its exercises are read from the plan's own exercise file
 * into the actions list, which backs the RecyclerView. A tap opens MyTrainingDetailsActivity
 * through the static training and actionList of MyTrainingActionIntroActivity; that screen saves
 * to the same file, and onRestart reloads the list so the change shows. A long press edits the
 * count or order right here and saves at once, and Start hands a copy of the list to the workout
 * player.
 */
package com.obrobex.userdefineplan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrobex.customplan.MyTrainingActionIntroActivity
import com.obrobex.customplan.MyTrainingDetailsActivity
import com.obrobex.customplan.model.MyTrainingActionVo
import com.obrobex.customplan.model.MyTrainingVo
import com.obrobex.userdefineplan.utils.MyTrainingUtils
import model.WorkoutInfo
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.LWDoActionActivity

/** One of the user's own plans: its exercises, and a button that runs it in the workout player. */
class CPIntroductionActivity : AppCompatActivity() {

    private val actions = ArrayList<ActionListVo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_action_intro)
        // A missing or wrong extra falls back to a new MyTrainingVo rather than closing the
        // screen.
        val training = intent.getSerializableExtra(EXTRA_TRAINING) as? MyTrainingVo ?: MyTrainingVo()
        actions.addAll(MyTrainingUtils.getActions(this, training.trainingActionSpFileName))
        findViewById<TextView>(R.id.intro_title).text = training.name
        val list = findViewById<RecyclerView>(R.id.intro_actions)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = actions.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_intro_action, parent, false)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val action = actions[position]
                val context = holder.itemView.context
                holder.itemView.findViewById<TextView>(R.id.intro_action_name).text =
                    action.name ?: context.getString(R.string.intro_exercise, action.actionId)
                holder.itemView.findViewById<TextView>(R.id.intro_action_amount).text =
                    if (action.unit == "s") context.getString(R.string.intro_seconds, action.time)
                    else context.getString(R.string.intro_count, action.time)
                // adapterPosition is read at tap time, so moves since binding are followed. A row
                // no longer in the adapter gives a position that both handlers reject.
                holder.itemView.setOnClickListener { openAction(training, holder.adapterPosition) }
                holder.itemView.setOnLongClickListener { editAction(training, actions, holder.adapterPosition, this); true }
            }
        }
        findViewById<TextView>(R.id.intro_start).setOnClickListener {
            val workout = WorkoutVo()
            workout.workoutId = training.creatTime
            // The player gets a copy of the list, so later edits here don't change the list the
            // workout was started with.
            workout.setActions(ArrayList<ActionListVo>(actions))
            val info = WorkoutInfo()
            info.updateWorkoutId(training.creatTime)
            LWDoActionActivity.start(this, info, workout)
        }
    }

    /** Opens the exercise's count/seconds editor on the plan's list; its Save stores the plan. */
    private fun openAction(training: MyTrainingVo, position: Int) {
        if (position !in actions.indices) return
        MyTrainingActionIntroActivity.training = training
        // The list is rebuilt as MyTrainingActionVo copies. The details screen edits these copies,
        // and its Save writes them to the plan's file through ActionTimeStore.saveTraining.
        MyTrainingActionIntroActivity.actionList = actions.mapTo(ArrayList()) { a ->
            MyTrainingActionVo().apply { actionId = a.actionId; name = a.name; time = a.time; unit = a.unit }
        }
        // position tells the details screen which entry its Save replaces.
        startActivity(Intent(this, MyTrainingDetailsActivity::class.java).putExtra("position", position))
    }

    override fun onRestart() {
        super.onRestart()
        // Without a plan extra the old list is left as it is; otherwise the list is reread so
        // saves made from the details screen show.
        val training = intent.getSerializableExtra(EXTRA_TRAINING) as? MyTrainingVo ?: return
        actions.clear()
        actions.addAll(MyTrainingUtils.getActions(this, training.trainingActionSpFileName))
        findViewById<RecyclerView>(R.id.intro_actions).adapter?.notifyDataSetChanged()
    }

    /** Lets the user change an exercise's count or move it up one place; the plan is stored at once. */
    private fun editAction(training: MyTrainingVo, actions: MutableList<ActionListVo>, position: Int,
                           adapter: RecyclerView.Adapter<*>) {
        if (position !in actions.indices) return
        val input = EditText(this)
        input.inputType = InputType.TYPE_CLASS_NUMBER
        input.setText(actions[position].time.toString())
        AlertDialog.Builder(this)
            .setTitle(R.string.cp_edit_count)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val count = input.text.toString().toIntOrNull() ?: return@setPositiveButton
                if (count <= 0) return@setPositiveButton
                actions[position].time = count
                // saveActionList rewrites the whole file with display orders from 0 upward and
                // updates the plan's stored exercise count and update time.
                MyTrainingUtils.saveActionList(this, training.trainingActionSpFileName, actions)
                adapter.notifyItemChanged(position)
            }
            .setNeutralButton(R.string.cp_move_up) { _, _ ->
                if (position == 0) return@setNeutralButton
                // Moving up swaps the row with the one above it; for example, index 2 is removed
                // and put back in at 1. The top row stays where it is.
                actions.add(position - 1, actions.removeAt(position))
                MyTrainingUtils.saveActionList(this, training.trainingActionSpFileName, actions)
                // A full refresh is used because two rows changed.
                adapter.notifyDataSetChanged()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        const val EXTRA_TRAINING = "training"

        /**
         * The plan goes in the intent as a Serializable extra under EXTRA_TRAINING, which onCreate
         * and onRestart read back.
         */
        fun start(context: Context, training: MyTrainingVo) {
            context.startActivity(Intent(context, CPIntroductionActivity::class.java).putExtra(EXTRA_TRAINING, training))
        }
    }
}
