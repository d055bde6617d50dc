package settingitem

import android.content.Context
import android.util.TypedValue
import settings.SettingItem
import settings.SettingView

/** The view of a [ClickableItem]: a row with the pressed-state background of a button. */
class ClickableItemView(context: Context) : SettingView(context) {

    override fun bind(item: SettingItem, style: Style) {
        super.bind(item, style)
        val outValue = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)) {
            setBackgroundResource(outValue.resourceId)
        }
        isClickable = item.isEnabled
    }
}
