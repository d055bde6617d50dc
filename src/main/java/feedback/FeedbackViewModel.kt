/*
 * Keeps the state of a feedback form (free text, six tag toggles and a photo list) in StateFlows,
 * and recomputes whether it can be submitted after every change. The photo list mixes file items
 * (type 2) with marker items: a lone type 0 item while no photo exists, a type 1 item in front
 * while fewer than five exist, and a type 3 item in front once five exist. Photos and tags are
 * restored from SavedStateHandle in init only if saveState() wrote them earlier; the text is not
 * saved.
 */
package feedback

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import renrenex.heightincreaseexercise.tallerexercise.activity.feedback.FeedbackState
import renrenex.heightincreaseexercise.tallerexercise.activity.feedback.ImageItem
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.resource2.StringDecoder
import app.resource2.StringRes
import app.ui2.AsyncUtils

class FeedbackViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    private val _contentFlow = MutableStateFlow("")
    private val contentFlow = _contentFlow.asStateFlow()

    /**
     * Six flags, where each index matches the same position in tagLabelIds and in the names built
     * by getSelectedTagText.
     */
    private val _selectedTagsFlow = MutableStateFlow(MutableList(6) { false })
    val selectedTagsFlow = _selectedTagsFlow.asStateFlow()

    val tagLabelIds = listOf(
        StringRes.feedback_tag_1,
        StringRes.feedback_tag_2,
        StringRes.feedback_tag_3,
        StringRes.feedback_tag_4,
        StringRes.feedback_tag_5,
        StringRes.feedback_tag_6,
    )

    /**
     * Starts as a single type 0 item, so the list is never empty.
     */
    private val _photosFlow = MutableStateFlow<List<ImageItem>>(mutableListOf(ImageItem(type = 0)))
    val photosFlow = _photosFlow.asStateFlow()

    private val _canSubmitFlow = MutableStateFlow(false)
    val canSubmitFlow = _canSubmitFlow.asStateFlow()

    private var state: FeedbackState? = null

    companion object {
        private val FEEDBACK_STATE_KEY = StringDecoder.decode("", "")
    }

    init {
        // Restore the photos and tags stored by saveState(), if any.
        state = savedStateHandle.get<FeedbackState>(FEEDBACK_STATE_KEY)
        state?.let { newState ->
            _photosFlow.value = newState.photos
            _selectedTagsFlow.value = newState.tags.toMutableList()
            // Restored photos or tags may already enable submitting; the text is empty at this
            // point, so only they count.
            updateCanSubmit()
        }
    }

    fun saveState() {
        // Holds photos and tags only, so any typed text is lost on recreation.
        val newState = FeedbackState(_photosFlow.value, _selectedTagsFlow.value)
        state = newState
        savedStateHandle[FEEDBACK_STATE_KEY] = newState
    }

    fun setTagSelected(index: Int, selected: Boolean) {
        // Assigning a fresh copy is what makes the StateFlow emit; the held list changed in place
        // would equal itself. An index outside 0..5 throws.
        _selectedTagsFlow.value = _selectedTagsFlow.value.toMutableList().also { it[index] = selected }
        updateCanSubmit()
    }

    fun setContent(feedbackContent: String) {
        _contentFlow.value = feedbackContent
        updateCanSubmit()
    }

    fun addPhoto(newImage: File) {
        val photoTmp = photosFlow.value.toMutableList()
        // With five file items already present, the call changes nothing.
        if (photoTmp.count { it.type == 2 } >= 5) return

        photoTmp.add(ImageItem(type = 2, file = newImage))
        // Trace from the start: [0] becomes [0, f1], then [f1], then [1, f1]. At the fifth file,
        // [1, f1..f4] becomes [3, f1..f5].
        photoTmp.removeAll { isEmptyPlaceholder(it) }
        if (photoTmp.count { it.type == 2 } < 5) {
            if (!photoTmp.any { it.type == 1 }) {
                photoTmp.add(0, ImageItem(type = 1))
            }
        } else {
            // The photo count has reached 5: no add button, but a limit marker.
            photoTmp.removeAll { isAddButton(it) }
            photoTmp.add(0, ImageItem(type = 3))
        }

        _photosFlow.value = photoTmp
        updateCanSubmit()
    }

    private fun isLimitMarker(item: ImageItem): Boolean {
        return item.type == 3
    }

    private fun isEmptyPlaceholder(item: ImageItem): Boolean {
        return item.type == 0
    }

    private fun isAddButton(item: ImageItem): Boolean {
        return item.type == 1
    }

    fun removePhoto(imageFile: File, index: Int) {
        val photoTmp = photosFlow.value.toMutableList()
        try {
            // Removes only when the item at index holds a file with the same absolute path. An
            // out-of-range index or a mismatch leaves the list as it was.
            photoTmp.getOrNull(index)?.file?.absolutePath.let {
                if (it == imageFile.absolutePath) photoTmp.removeAt(index)
            }
        } catch (throwable: Throwable) {
            Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), throwable)
        }

        if (photoTmp.count { it.type == 2 } == 0) {
            // Dropping the last file also clears the add item or marker, going back to the
            // starting [0].
            photoTmp.clear()
            photoTmp.add(ImageItem(type = 0))
        } else if (photoTmp.count { it.type == 2 } < 5) {
            photoTmp.removeAll { isLimitMarker(it) }
            if (!photoTmp.any { it.type == 1 }) {
                photoTmp.add(0, ImageItem(type = 1))
            }
        }
        _photosFlow.value = photoTmp
        updateCanSubmit()
    }


    private fun updateCanSubmit() {
        // Any one of text, a tag or a photo is enough.
        _canSubmitFlow.value = hasContent() || hasTagSelected() || hasPhoto()
    }

    /**
     * Counts files only, not markers.
     */
    fun getPhotoCount() = _photosFlow.value.count { it.type == 2 }

    fun getSelectedTagText(): String {
        val selectedTags = mutableListOf<String>()
        val tagNames = mutableListOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        // Names are collected in index order, not in the order the tags were picked.
        _selectedTagsFlow.value.forEachIndexed { index, selected ->
            if (selected) {
                selectedTags.add(tagNames[index])
            }
        }
        return "Tag:${selectedTags.joinToString(separator = StringDecoder.decode("", ""))}"
    }

    /**
     * Text made only of whitespace does not count as content.
     */
    fun hasContent() = contentFlow.value.trim().length >= 1
    fun hasPhoto() = _photosFlow.value.any { it.type == 2 }
    fun hasTagSelected(): Boolean = selectedTagsFlow.value.any { it }

}
