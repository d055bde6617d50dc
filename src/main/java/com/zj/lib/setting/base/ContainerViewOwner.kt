package com.zj.lib.setting.base

import com.cytevex.widget.setting.view.ContainerView

/** A screen that shows a settings list. */
interface ContainerViewOwner {
    val containerView: ContainerView
}
