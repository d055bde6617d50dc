/*
 * Lists every distinct exercise of both plans, sorted by action id, with a checkbox each. Ticks go
 * straight into the app-wide selectedExercises collection held by AppConfigHolder, so they outlast
 * this screen until a save clears them. Saving builds the plan from that collection, names it from
 * the input or a numbered default, and hands it to MyTrainingUtils.saveTraining.
 */
package com.obrobex.userdefineplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.data.vo.ActionListVo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfigHolder
import app.preload.Preloader
import com.obrobex.userdefineplan.utils.MyTrainingUtils
import plan.PlanIds
import plan.PlanRepository
import renrenex.heightincreaseexercise.tallerexercise.R

/** All exercises of the app's plans; the user ticks some, names the plan and saves it. */
class CPAllExerciseActivity : AppCompatActivity() {

    private val exercises = ArrayList<ActionListVo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cp_all_exercise)
        Preloader.preload(this)
        val seen = HashSet<Int>()
        for (planId in intArrayOf(PlanIds.PLAN_BEFORE_18, PlanIds.PLAN_AFTER_18)) {
            // Only the first day entry for each action id is kept, so an exercise found in both
            // plans shows once.
            PlanRepository.cached(planId)?.forEach { day ->
                day.dayList.filter { seen.add(it.actionId) }.forEach { exercises.add(it) }
            }
        }
        exercises.sortBy { it.actionId }
        val selected = AppConfigHolder.getInstance().selectedExercises
        val list = findViewById<RecyclerView>(R.id.cp_exercise_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = exercises.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_cp_exercise, parent, false)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val action = exercises[position]
                val box = holder.itemView.findViewById<CheckBox>(R.id.cp_exercise_check)
                // The old listener is removed before the checked state is set; otherwise a
                // recycled row would fire it and change the selection of the action it showed
                // before.
                box.setOnCheckedChangeListener(null)
                box.text = action.name ?: getString(R.string.intro_exercise, action.actionId)
                box.isChecked = selected.contains(action.actionId)
                box.setOnCheckedChangeListener { _, checked ->
                    if (checked) selected.add(action.actionId) else selected.remove(action.actionId)
                }
            }
        }
        findViewById<TextView>(R.id.cp_save).setOnClickListener { save() }
    }

    private fun save() {
        val selected = AppConfigHolder.getInstance().selectedExercises
        // With nothing ticked, save does nothing and the screen stays open.
        if (selected.isEmpty()) return
        var name = findViewById<EditText>(R.id.cp_name).text.toString().trim()
        if (name.isEmpty()) {
            // The default name numbers the plan after those already stored: with 2 plans stored,
            // the new one gets 3.
            name = getString(R.string.cp_default_name, MyTrainingUtils.getMyTrainingList(this).size + 1)
        }
        // Actions follow the selection's iteration order, and ids not found in this screen's list
        // are dropped.
        val actions = selected.mapNotNull { id -> exercises.firstOrNull { it.actionId == id } }
        MyTrainingUtils.saveTraining(this, name, actions)
        // Clearing after the save means the next plan starts with no ticks.
        selected.clear()
        finish()
    }
}
