/*
 * Lists every exercise name from AppDataManager and scrolls to the position set through
 * setPageIndex.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment

/** The exercises of [AppDataManager] by name, opened at the page's exercise. */
class ExerciseListFragment : Fragment() {
    private var pageIndex = 0

    /**
     * Takes effect only if called before the view is created; a later call does not move an
     * existing list.
     */
    fun setPageIndex(index: Int) {
        pageIndex = index
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // A missing name becomes an empty row, so positions stay aligned with exerciseList.
        val names = AppDataManager.getInstance(context).exerciseList.map { it.name.orEmpty() }
        return ListView(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, names)
            setSelection(pageIndex)
        }
    }
}
