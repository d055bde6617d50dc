package settingitem

import settings.SettingItem

/** A row with a switch: a click flips [isChecked], shows it, then calls the row's listener. */
class ToggleItem(id: Int) : SettingItem(id) {
    var isChecked: Boolean = false

    fun checked(checked: Boolean): ToggleItem {
        isChecked = checked
        return this
    }
}
