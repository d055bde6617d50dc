package extensions

import android.view.View

/** A click that ignores repeats within half a second ([setOnDebounceClick]). */
fun <T : View> T.bindClick(action: (T) -> Unit) = setOnDebounceClick(action)

/** A plain click. */
fun <T : View> T.bindSimpleClick(action: (T) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    setOnClickListener { action(it as T) }
}

/** A click that ignores repeats within half a second ([setOnDebounceClick]). */
fun <T : View> T.setOnClickViewListener(action: (T) -> Unit) = setOnDebounceClick(action)
