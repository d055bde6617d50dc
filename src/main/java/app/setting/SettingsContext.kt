package app.setting

import com.cytevex.widget.setting.view.ContainerView

/** A screen that hosts a settings list and hands it to the page that fills it. */
interface SettingsContext {
    fun getContainerView(): ContainerView
}
