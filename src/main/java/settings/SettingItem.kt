package settings

import android.content.Context
import com.zj.lib.setting.base.RowClickListener

/**
 * One row of a settings list ([com.cytevex.widget.setting.view.ContainerView]): its id (also the
 * row view's id), what it shows and what a click on it does.
 */
open class SettingItem(val id: Int) {
    var titleResId: Int = 0
    var titleText: CharSequence? = null
    var iconRes: Int = 0
    var subtitleText: CharSequence? = null
    var isEnabled: Boolean = true
    var marginTop: Int = 0
    var clickListener: ((SettingItem) -> Unit)? = null

    fun title(res: Int): SettingItem {
        titleResId = res
        titleText = null
        return this
    }

    fun title(text: CharSequence?): SettingItem {
        titleText = text
        titleResId = 0
        return this
    }

    fun icon(res: Int): SettingItem {
        iconRes = res
        return this
    }

    fun subtitle(text: CharSequence?): SettingItem {
        subtitleText = text
        return this
    }

    fun enabled(enabled: Boolean): SettingItem {
        isEnabled = enabled
        return this
    }

    fun margin(px: Int): SettingItem {
        marginTop = px
        return this
    }

    fun onClick(listener: (SettingItem) -> Unit): SettingItem {
        clickListener = listener
        return this
    }

    /** Shows an arrow at the end of the row (rows that open a screen). */
    var showsArrow: Boolean = false

    // The same row set up in the setter style (the com.zj.lib.setting names).

    fun setTitle(text: String?) {
        title(text)
    }

    open fun setTitle(res: Int): SettingItem = title(res)

    fun setTitleRes(res: Int) {
        title(res)
    }

    open fun setIcon(res: Int): SettingItem = icon(res)

    open fun setShowArrow(show: Boolean): SettingItem {
        showsArrow = show
        return this
    }

    fun setClickListener(listener: RowClickListener?) {
        clickListener = listener?.let { l -> { item: SettingItem -> l.onRowClick(item) } }
    }

    fun setOnRowClickListener(listener: RowClickListener?) {
        setClickListener(listener)
    }

    /** The value shown at the end of the row, if any. */
    open fun displayValue(): CharSequence? = null

    fun resolveTitle(context: Context): CharSequence? =
        titleText ?: if (titleResId != 0) context.getText(titleResId) else null
}
