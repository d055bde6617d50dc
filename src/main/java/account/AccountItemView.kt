package account

import android.content.Context
import renrenex.heightincreaseexercise.tallerexercise.R
import settings.SettingItem
import settings.SettingView

/** The view of an [AccountItem]: avatar placeholder or signed-in icon, and the title in the accent colour. */
class AccountItemView(context: Context) : SettingView(context) {

    override fun bind(item: SettingItem, style: Style) {
        super.bind(item, style)
        if (item !is AccountItem) return
        if (item.iconRes == 0) {
            iconView.setImageResource(R.drawable.settings_account_avatar)
            iconView.visibility = VISIBLE
        }
        if (item.accentColor != 0) {
            titleView.setTextColor(item.accentColor)
        }
    }
}
