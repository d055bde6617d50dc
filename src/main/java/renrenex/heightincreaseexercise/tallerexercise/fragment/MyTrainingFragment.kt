/*
 * Shows the user's saved trainings in a vertical list, with an empty-state panel and add buttons
 * that open the exercise picker. onCreateView inflates the layout, binds the four views, then
 * setupRecyclerView fills trainingList from MyTrainingStore and hands that same list to
 * MyTrainingAdapter. Each onResume reloads the list, pushes it to the adapter and switches between
 * the empty panel and the bottom add button, so trainings saved elsewhere show up on return.
 * onItemClick reads the shared list by the clicked position and passes the item to
 * TrainingLauncher.
 */
package renrenex.heightincreaseexercise.tallerexercise.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obrobex.firebase_analytics.AnalyticsHelper
import com.obrobex.userdefineplan.CPAllExerciseActivity
import com.obrobex.userdefineplan.model.MyTrainingVo

import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.adapter.MyTrainingAdapter
import renrenex.heightincreaseexercise.tallerexercise.adapter.viewholder.MyTrainingViewHolder
import renrenex.heightincreaseexercise.tallerexercise.utils.DisplayUtils

import unnamed.CompareUtils
import unnamed.MyTrainingStore
import unnamed.PlanDataHolder
import unnamed.TrainingLauncher

class MyTrainingFragment : BaseFragment(), MyTrainingViewHolder.OnItemClickListener {

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: LinearLayout
    private lateinit var topAddButton: ImageButton
    private lateinit var addButton: ImageButton
    private var adapter: MyTrainingAdapter? = null
    /**
     * Refilled in place with clear and addAll, so the adapter, onItemClick and updateEmptyView all
     * keep reading this one instance.
     */
    private val trainingList = mutableListOf<MyTrainingVo>()

    // Orders trainings by creation time, newest first
    class TrainingTimeComparator<T> : Comparator<T> {
        // The arguments are swapped when handed to CompareUtils, so the larger creatTime sorts
        // ahead: times 5 and 9 come out as 9 then 5. Both casts throw ClassCastException if T is
        // not MyTrainingVo.
        override fun compare(lhs: T, rhs: T): Int {
            return CompareUtils.compareValues(
                (rhs as MyTrainingVo).creatTime,
                (lhs as MyTrainingVo).creatTime
            )
        }
    }

    // Adds extra space below the last item
    private class SpacesItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val topSpace = 0
        /**
         * Converted from 100dp to pixels once, when the decoration is built.
         */
        private val bottomSpace: Int = DisplayUtils.dpToPx(context, 100f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildLayoutPosition(view)
            outRect.top = if (position == 0) topSpace else 0
            outRect.right = 0
            // Only the last position gets the bottom space: with 4 items, position 3 gets it. With
            // one item, position 0 gets no top space but does get the bottom space. The !!
            // requires an adapter to be set before layout, which setupRecyclerView does before
            // adding this decoration.
            outRect.bottom = if (position == parent.adapter!!.itemCount - 1) bottomSpace else 0
            outRect.left = 0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The views are bound right after inflating, because setupRecyclerView reads the lateinit
        // fields on the next line.
        val view = LayoutInflater.from(activity).inflate(R.layout.fragment_my_training, null).apply {
            bindViews(this)
        }
        setupRecyclerView()
        return view
    }

    override fun onResume() {
        refreshList()
        super.onResume()
    }

    fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerview)
        emptyView = view.findViewById(R.id.ll_add)
        topAddButton = view.findViewById(R.id.iv_add)
        addButton = view.findViewById(R.id.ib_add)
    }

    fun setupRecyclerView() {
        if (!isAdded) {
            return
        }
        // The list is loaded before the adapter is built, so the adapter starts with current data.
        loadTrainingList()
        adapter = MyTrainingAdapter(this, this, trainingList)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = adapter
        // A decoration is added on every call, and onCreateView is the only caller shown.
        recyclerView.addItemDecoration(SpacesItemDecoration(requireActivity()))
        topAddButton.setOnClickListener {
            startShowAllExercise()
        }
        addButton.setOnClickListener {
            startShowAllExercise()
        }
    }

    private fun startShowAllExercise() {
        if (!isAdded) {
            return
        }
        // Clears the shared picker selection so the exercise picker opens with nothing chosen.
        if (PlanDataHolder.getInstance().selectedList != null) PlanDataHolder.getInstance().selectedList.clear()
        AnalyticsHelper.logEvent(requireActivity(), "mytraining", "add_newtraining")
        startActivity(Intent(requireActivity(), CPAllExerciseActivity::class.java))
    }

    override fun onItemClick(position: Int) {
        if (!isAdded) {
            return
        }
        var trainingVo: MyTrainingVo? = null
        // An out-of-range position is caught and printed. trainingVo then stays null, and the
        // method returns without opening anything.
        try {
            trainingVo = trainingList[position]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!isAdded) {
            return
        }
        if (trainingVo == null) {
            return
        }
        TrainingLauncher.openTraining(requireContext(), trainingVo)
    }

    private fun loadTrainingList() {
        if (!isAdded) {
            return
        }
        trainingList.clear()
        // Trainings with no exercises are dropped before sorting. For example, A(3 exercises,
        // t=1), B(0, t=5) and C(2, t=4) become [C, A].
        trainingList.addAll(
            MyTrainingStore.getTrainings(requireActivity()).filter { c -> c.exerciseNum != 0 }
                .sortedWith(TrainingTimeComparator())
        )
    }

    private fun refreshList() {
        loadTrainingList()
        // Before setupRecyclerView has run, adapter is null and this update is skipped.
        adapter?.updateData(trainingList)
        updateEmptyView()
    }

    private fun updateEmptyView() {
        // An empty list shows the panel and hides the bottom add button, and a non-empty list does
        // the reverse. topAddButton is never toggled here.
        if (trainingList == null || trainingList!!.size == 0) {
            emptyView.visibility = View.VISIBLE
            addButton.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            addButton.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): MyTrainingFragment {
            return MyTrainingFragment()
        }
    }

    /**
     * Reloads the whole list rather than a single row. Any exception is printed and swallowed.
     */
    fun onTrainingChanged(position: Int) {
        try {
            refreshList()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
