package settingitem

import settings.SettingItem

/** A row that shows its own fixed content (see [PlainItemView]); the workout-settings entry. */
class PlainItem(id: Int) : SettingItem(id)
