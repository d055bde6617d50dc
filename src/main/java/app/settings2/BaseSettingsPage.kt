/*
 * Defines a settings page contract in which subclasses bind header, footer and item events and
 * supply their setting groups. The base class fetches the shared container view and computes a 20
 * dp margin for them.
 */
package app.settings2

import androidx.fragment.app.Fragment
import com.cytevex.widget.setting.view.ContainerView
import com.cytevex.widget.setting.view.GroupDescriptor
import id.PxUtils
import app.ui2.NumberFormatUtils
import A4.AccountEvent
import A4.DismissEvent
import A4.HeaderEvent
import U7.SettingsContext

/**
 * Abstract base class for settings pages.
 */
abstract class BaseSettingsPage(

    settingsContext: SettingsContext,

    fragment: Fragment

) {

    val container: ContainerView = settingsContext.getContainerView()

    /**
     * 20 dp is converted to pixels for the current screen density, then turned into an Int.
     */
    val marginPx: Int = PxUtils.toInt(NumberFormatUtils.dpToPx(20))

    private val enabled: Boolean =true

    abstract fun bindHeader(event: HeaderEvent)

    abstract fun bindFooter(event: AccountEvent)

    abstract fun bindItem(event: DismissEvent)

    /** Returns the setting groups shown on this page. */
    abstract fun getItems(): List<GroupDescriptor>
}
