/*
 * Sets up a single-line edit field whose keyboard action is Search.
 */
package renrenex.heightincreaseexercise.tallerexercise.views

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

/** A one-line search field: the keyboard's action key is Search. */
class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        isSingleLine = true
        // The action key takes this action only because the field is single-line; editor action
        // callbacks receive this id.
        imeOptions = EditorInfo.IME_ACTION_SEARCH
    }
}
