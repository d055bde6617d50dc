package com.zj.lib.setting.view

// The settings-list library under its com.zj.lib.setting names.

typealias ContainerView = com.cytevex.widget.setting.view.ContainerView

typealias GroupDescriptor = com.cytevex.widget.setting.view.GroupDescriptor

typealias NormalRowDescriptor = settingitem.ClickableItem

typealias ToggleRowDescriptor = settingitem.ToggleItem
