package com.zj.lib.setting.view

// The settings-list library under its com.zj.lib.setting names.

typealias ContainerView = com.cytevex.widget.setting.view.ContainerView

typealias GroupDescriptor = com.cytevex.widget.setting.view.c_2

typealias NormalRowDescriptor = settingitem.ClickableItem

typealias ToggleRowDescriptor = settingitem.ToggleItem
