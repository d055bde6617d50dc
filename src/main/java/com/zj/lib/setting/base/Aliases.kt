package com.zj.lib.setting.base

// The settings-list library under its com.zj.lib.setting names.

typealias BaseRowDescriptor = settings.SettingItem

typealias RowDescriptor = settings.SettingItem

typealias SettingView = ContainerViewOwner
