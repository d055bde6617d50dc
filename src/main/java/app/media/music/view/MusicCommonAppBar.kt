package app.media.music.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import renrenex.heightincreaseexercise.tallerexercise.R

/** The music pages' top bar: its back arrow closes the page. */
class MusicCommonAppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {
    init {
        setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        setNavigationOnClickListener { activity()?.onBackPressed() }
    }

    private fun activity(): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
