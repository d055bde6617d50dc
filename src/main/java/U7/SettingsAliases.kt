package U7

typealias SettingsContext = app.setting.SettingsContext

typealias SettingItem = settings.SettingItem
