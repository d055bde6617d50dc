/*
 * Draws a header row like any settings row, then paints it with the banner colour and, when the
 * row has no title of its own, shows the update notice as its title.
 */
package settingitem

import android.content.Context
import androidx.core.content.ContextCompat
import renrenex.heightincreaseexercise.tallerexercise.R
import settings.SettingItem
import settings.SettingView

/** The view of a [HeaderItem]: a coloured banner announcing an app update. */
class HeaderItemView(context: Context) : SettingView(context) {

    override fun bind(item: SettingItem, style: Style) {
        super.bind(item, style)
        setBackgroundColor(ContextCompat.getColor(context, R.color.settings_banner_background))
        if (item.resolveTitle(context) == null) {
            showText(titleView, context.getText(R.string.update_available))
        }
    }
}
