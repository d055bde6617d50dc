package settingitem

import android.content.Context
import renrenex.heightincreaseexercise.tallerexercise.R
import settings.SettingItem
import settings.SettingView

/** The view of a [PlainItem]: the workout-settings entry, with its own title. */
class PlainItemView(context: Context) : SettingView(context) {

    override fun bind(item: SettingItem, style: Style) {
        super.bind(item, style)
        if (item.resolveTitle(context) == null) {
            showText(titleView, context.getText(R.string.workout_settings))
        }
    }
}
