package settingitem

import settings.SettingItem

/** A banner row at the top of a group (see [HeaderItemView]); the app-update entry. */
class HeaderItem(id: Int) : SettingItem(id)
