/*
 * Builds a two-section list from an exercise's text and shows it in a RecyclerView through a
 * multi-type adapter. The info text is cut into blank-line-separated blocks, and each block is
 * split into a title and a value. Each description paragraph becomes an untitled entry. Each
 * section starts with a header item (type 1), followed by entries (type 2). display() fills the
 * shared items list first and then attaches an adapter built over that same list.
 */
package renrenex.heightincreaseexercise.tallerexercise.utils

import app.ui2.AsyncUtils
import model.ExerciseText
import provider.AppConstants
import app.resource2.ResourceIds
import app.resource2.ResourceIds2
import app.resource2.StringDecoder
import app.resource2.StringRes
import android.content.Context
import android.util.Log
import androidx.core.data.ExerciseVo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

class ExerciseInfoRecyclerViewUtil(
    private val context: Context,
    private val recyclerView: RecyclerView?,
    private val exerciseVo: ExerciseVo
) {
    /**
     * The adapter receives this list in its constructor, so it must be filled before
     * setupRecyclerView runs; nothing in this class clears it.
     */
    private val items = mutableListOf<ExerciseInfo>()

    fun display() {
        loadExerciseInfo()
        setupRecyclerView()
    }

    private fun loadExerciseInfo() {
        // A null text skips both sections, so the adapter gets an empty list.
        AppConstants.getExerciseText(context, exerciseVo.id)?.let{ exerciseText ->
            addInfoItems(exerciseText)
            addDescriptionItems(exerciseText)
        }
    }

    private fun addInfoItems(exerciseText: ExerciseText) {
        items.add(ExerciseInfo(0, "", context.getString(StringRes.exercise_info_header), 1))
        // The header is added before the try block, so a failure while parsing still leaves the
        // header and any entries already added.
        try {
            // The number is the block position plus one, and a skipped block still uses up a
            // number: if block 0 has no separator, the next valid block gets index 2.
            exerciseText.infoText().split("\n\n").forEachIndexed { index, str ->
                val infoArray = str.split(StringDecoder.decode("", ""))
                if (infoArray.size >= 2) {
                    // Only the first two parts are kept; any further parts from the split are
                    // dropped.
                    items.add(ExerciseInfo(index + 1, infoArray[0].trim(), infoArray[1].trim(), 2))
                }
            }
        } catch (e: Throwable) {Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), e)}
    }

    private fun addDescriptionItems(exerciseText: ExerciseText) {
        items.add(ExerciseInfo(0, "", context.getString(StringRes.exercise_description_header), 1))
        try {
            // Every paragraph is added with an empty title, so convert shows the untitled marker
            // for each description row.
            exerciseText.descriptionText().split("\n\n").forEachIndexed { i, str ->
                items.add(ExerciseInfo(i + 1, "", str, 2))
            }
        } catch (e: Throwable) {Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), e)}
    }

    private fun setupRecyclerView() {
        recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = ExerciseInfoAdapter()
        }
    }

    /**
     * type is returned as the item type: 1 renders a header whose text is carried in info, and 2
     * renders an entry.
     */
    data class ExerciseInfo(val index: Int, val title: String, val info: String, val type: Int) :
        MultiItemEntity {

        override fun getItemType(): Int {
            return type
        }
    }

    inner class ExerciseInfoAdapter : BaseMultiItemQuickAdapter<ExerciseInfo, BaseViewHolder>(items) {
        init {
            // item type 1: section header, item type 2: section entry
            addItemType(1, ResourceIds2.item_exercise_info_header)
            addItemType(2, ResourceIds2.item_exercise_info_content)
        }

        override fun convert(helper: BaseViewHolder, item: ExerciseInfo?) {
            item?.run {
                when (helper.itemViewType) {
                    // Headers keep their text in info and leave title empty.
                    1 -> helper.setText(ResourceIds.tv_title, info)
                    2 -> {
                        // setGone hides the marker when the title has non-whitespace text, so the
                        // marker is visible only for blank-titled rows.
                        helper.setGone(ResourceIds.untitled_marker, !title.isBlank())
                        helper.setText(ResourceIds.tv_title, title)
                        helper.setText(ResourceIds.tv_info, info)
                    }
                }
            }
        }
    }

    companion object
}
