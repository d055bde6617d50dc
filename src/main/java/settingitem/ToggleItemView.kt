package settingitem

import android.content.Context
import androidx.appcompat.widget.SwitchCompat
import settings.SettingItem
import settings.SettingView

/** The view of a [ToggleItem]: the row with a switch at the end showing its state. */
class ToggleItemView(context: Context) : SettingView(context) {

    val switchView: SwitchCompat = SwitchCompat(context).apply {
        isClickable = false
        isFocusable = false
    }

    init {
        addView(switchView)
    }

    override fun bind(item: SettingItem, style: Style) {
        super.bind(item, style)
        switchView.isChecked = (item as? ToggleItem)?.checked ?: false
    }
}
