package settingitem

import settings.SettingItem

/** A row with icon, title and optional subtitle that opens something when clicked. */
class ClickableItem(id: Int) : SettingItem(id)
