package com.cylalor.thirtydaylib.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.data.ExerciseVo
import com.cylalor.thirtydaylib.R
import unnamed.BaseListAdapter
import java.lang.ref.WeakReference

// The all-exercise list's helpers: its row adapter, the loader thread and the handler that shows
// what it loaded, and the row click that opens the preview at that position.

/** A row per exercise: "<id>_<name>". */
class ExerciseListAdapter(
    context: Context,
    private val activity: AllExerciseActivity,
    items: List<ExerciseVo>,
    layoutId: Int
) : BaseListAdapter<ExerciseVo>(context, items, layoutId) {
    override fun bindView(view: View, item: ExerciseVo, position: Int) {
        view.findViewById<TextView>(R.id.tv_exercise_name).text = "${item.id}_${item.name}"
    }
}

/** Takes the loaded list on the main thread and lists it. */
class ListHandler(activity: AllExerciseActivity) : Handler(Looper.getMainLooper()) {
    private val ref = WeakReference(activity)

    override fun handleMessage(msg: Message) {
        val activity = ref.get() ?: return
        if (activity.isFinishing) return
        @Suppress("UNCHECKED_CAST")
        AllExerciseActivity.exerciseList = msg.obj as ArrayList<ExerciseVo>
        activity.setupList()
    }
}

/** Loads every exercise by id off the main thread and hands the list to the screen's handler. */
class LoadExercisesRunnable(activity: AllExerciseActivity) : Runnable {
    private val ref = WeakReference(activity)
    private val context = activity.applicationContext

    override fun run() {
        val list = AllExerciseActivity.loadExercises(context)
        ref.get()?.handler?.obtainMessage(0, list)?.sendToTarget()
    }
}

/** Opens the preview at the tapped exercise. */
class ItemClickListener(private val activity: AllExerciseActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.startActivity(Intent(activity, ActionPreviewActivity::class.java).putExtra("pos", position))
    }
}
