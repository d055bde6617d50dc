package debugsettings

import android.app.Activity
import app.fitness.AdLoader
import com.cytevex.widget.setting.view.GroupDescriptor
import renrenex.heightincreaseexercise.tallerexercise.R
import settingitem.ToggleItem

/** The rows of the debug screen: a switch for the app's debug mode. */
class SettingsAdapter(private val activity: Activity) {

    fun buildItems(): List<GroupDescriptor> {
        val debugMode = ToggleItem(R.id.debug_mode_item)
            .checked(AdLoader.debugMode)
        debugMode.title(R.string.debug_mode)
        debugMode.onClick { item -> AdLoader.debugMode = (item as ToggleItem).checked }
        return listOf(GroupDescriptor().a(debugMode))
    }
}
