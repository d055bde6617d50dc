package settingitem

import settings.SettingItem

/** A row with a switch: a click flips [checked], shows it, then calls the row's listener. */
class ToggleItem(id: Int) : SettingItem(id) {
    @set:JvmName("assignChecked")
    var checked: Boolean = false

    fun checked(checked: Boolean): ToggleItem {
        this.checked = checked
        return this
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }
}
