package settings

import android.content.Context

/**
 * One row of a settings list ([com.cytevex.widget.setting.view.ContainerView]): its id (also the
 * row view's id), what it shows and what a click on it does.
 */
open class SettingItem(val id: Int) {
    var titleRes: Int = 0
    var titleText: CharSequence? = null
    var iconRes: Int = 0
    var subtitleText: CharSequence? = null
    var isEnabled: Boolean = true
    var marginTop: Int = 0
    var clickListener: ((SettingItem) -> Unit)? = null

    fun title(res: Int): SettingItem {
        titleRes = res
        titleText = null
        return this
    }

    fun title(text: CharSequence?): SettingItem {
        titleText = text
        titleRes = 0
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

    /** The value shown at the end of the row, if any. */
    open fun displayValue(): CharSequence? = null

    fun resolveTitle(context: Context): CharSequence? =
        titleText ?: if (titleRes != 0) context.getText(titleRes) else null
}
