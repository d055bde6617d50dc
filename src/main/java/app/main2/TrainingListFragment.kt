/*
 * Lists the user's saved trainings, newest first, omitting any with zero exercises. trainingList
 * is filled from MyTrainingUtils and handed to the adapter at creation. Each onResume reloads it
 * and toggles between the empty view and the content button. Tapping an item passes that training
 * to saveTrainingCopy. The add and content buttons clear the shared exercise selection and open
 * CPAllExerciseActivity. onCreateView must bind the lateinit views before setupRecyclerView uses
 * them.
 */
package app.main2

import app.training.adapter.TrainingAdapter
import app.training.holder.TrainingViewHolder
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
import app.core.DpUtils
import app.preload.Preloader
import app.resource2.ResourceIds
import app.resource2.ResourceIds2
import app.resource2.StringDecoder
import app.warmup.WarmUp
import app.analytics.Analytics2
import com.obrobex.userdefineplan.CPAllExerciseActivity
import com.obrobex.customplan.model.MyTrainingVo
import com.obrobex.userdefineplan.utils.MyTrainingUtils
import renrenex.heightincreaseexercise.tallerexercise.customplan.saveTrainingCopy
import app.config.AppConfigHolder
import java.util.Comparator

class TrainingListFragment : BaseFragment(), TrainingViewHolder.TrainingItemListener {

    /**
     * These lateinit views are assigned only in bindViews, and reading them earlier throws.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: LinearLayout
    private lateinit var addButton: ImageButton
    private lateinit var contentView: ImageButton

    /**
     * Stays null until setupRecyclerView runs; refreshList skips the adapter update while it is
     * null.
     */
    private var adapter: TrainingAdapter? = null
    /**
     * This single list instance is shared with the adapter. loadTrainings clears and refills it in
     * place.
     */
    private val trainingList = mutableListOf<MyTrainingVo>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = LayoutInflater.from(requireContext())
            .inflate(ResourceIds2.trainingListLayout, null, false)
        bindViews(rootView)
        setupRecyclerView()
        return rootView
    }

    override fun onResume() {
        // Refreshing on every resume picks up trainings added or edited in other screens.
        refreshList()
        super.onResume()
    }

    override fun onItemClick(position: Int) {
        openTrainingDetail(position)
    }

    fun bindViews(rootView: View) {
        recyclerView = rootView.findViewById(ResourceIds.recyclerView)
        emptyView = rootView.findViewById(ResourceIds.emptyView)
        addButton = rootView.findViewById(ResourceIds.addButton)
        contentView = rootView.findViewById(ResourceIds.contentView)
    }

    fun setupRecyclerView() {
        // requireContext throws when the fragment is detached, so each entry point returns early
        // instead.
        if (!isAdded) return
        val context = requireContext()
        Preloader.preload(context)
        WarmUp.warmUp(context)

        // Data is loaded before the adapter is built, so the first layout already has items. The
        // empty state is set later by onResume.
        loadTrainings()
        adapter = TrainingAdapter(this, this, trainingList)
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        recyclerView.setAdapter(adapter)
        recyclerView.addItemDecoration(SpacingDecoration(context))

        addButton.setOnClickListener { openAllExercises() }
        contentView.setOnClickListener { openAllExercises() }
    }

    fun refreshSafely(state: Int) {
        try {
            // Any exception from reloading is printed rather than thrown to the caller.
            refreshList()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadTrainings() {
        if (!isAdded) return
        trainingList.clear()
        val trainings = MyTrainingUtils.getMyTrainingList(requireContext())
        trainingList.addAll(
            trainings.filter { it.exerciseNum != 0 }
                .sortedWith(TrainingComparator())
        )
    }

    /**
     * An out-of-range position prints the exception and yields null, so nothing opens. isAdded is
     * checked again after the lookup.
     */
    private fun openTrainingDetail(position: Int) {
        if (!isAdded) return
        val training: MyTrainingVo? = try {
            trainingList[position]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (!isAdded) return
        if (training == null) return

        saveTrainingCopy(requireActivity(), training)
    }

    private fun openAllExercises() {
        if (!isAdded) return
        // Clears any earlier exercise selection before the picker screen opens.
        if (AppConfigHolder.getInstance().selectedExercises != null) {
            AppConfigHolder.getInstance().selectedExercises.clear()
        }
        Analytics2.logEvent(requireContext(), StringDecoder.decode("", ""), "")
        startActivity(Intent(requireContext(), CPAllExerciseActivity::class.java))
    }

    private fun refreshList() {
        loadTrainings()
        adapter?.replaceTrainings(trainingList)
        updateEmptyState()
    }

    private fun updateEmptyState() {
        if (trainingList.isEmpty()) {
            emptyView.visibility = View.VISIBLE
            contentView.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            contentView.visibility = View.VISIBLE
        }
    }

    /**
     * Adds 100dp below the last item and no offset anywhere else. The first item's top offset is
     * 0.
     */
    private class SpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val firstItemTopOffset = 0
        private val lastItemBottomOffset = DpUtils.dpToPx(context, 100f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // The adapter must be attached because of the !! operator. A NO_POSITION result (-1)
            // gets zero offsets unless the adapter is empty.
            val position = parent.getChildAdapterPosition(view)
            val bottomOffset =
                if (position == parent.adapter!!.itemCount - 1) lastItemBottomOffset else 0

            outRect.top = if (position == 0) firstItemTopOffset else 0
            outRect.left = 0
            outRect.right = 0
            outRect.bottom = bottomOffset
        }
    }

    // Newest training first
    private class TrainingComparator : Comparator<MyTrainingVo> {
        override fun compare(left: MyTrainingVo, right: MyTrainingVo): Int {
            return compareValues(right.creatTime, left.creatTime)
        }
    }

    /**
     * newInstance delegates to create and is JvmStatic so that Java callers can use it directly.
     */
    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")

        fun create(): TrainingListFragment {
            return TrainingListFragment()
        }

        @JvmStatic
        fun newInstance(): TrainingListFragment {
            return create()
        }
    }
}
