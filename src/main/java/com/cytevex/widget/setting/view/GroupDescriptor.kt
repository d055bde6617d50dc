package com.cytevex.widget.setting.view

/** The group of rows that [ContainerView] shows under one header. */
typealias GroupDescriptor = c_2
