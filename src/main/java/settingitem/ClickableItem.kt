package settingitem

import settings.SettingItem

/** A row with icon, title, optional subtitle and a value ([content]) that opens something when clicked. */
class ClickableItem(id: Int) : SettingItem(id) {
    @set:JvmName("assignContent")
    var content: String? = null

    fun setContent(text: String?) {
        content = text
    }

    override fun displayValue(): CharSequence? = content
}
