/*
 * Hosts the debug settings list in a ContainerView and exposes that view through the ContainerHost
 * interface. The base activity's hooks enable edge-to-edge, pad the root by the system-bar insets,
 * and set up the toolbar and the list. A SettingsAdapter supplies the list items, and the
 * container is given its header, divider, text and background colors. The toolbar's up arrow
 * finishes the activity.
 */
package renrenex.heightincreaseexercise.tallerexercise.debug

import debugsettings.SettingsAdapter
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cytevex.widget.setting.view.ContainerView
import base.BaseActivity
import res.Colors
import res.LayoutIds
import app.resource2.StringDecoder as LocalStrings
import settings.ContainerHost
import viewutils.EdgeHelper
import by.kirich1409.viewbindingdelegate.viewBinding

class DebugActivity : BaseActivity(), ContainerHost {

    private val binding by viewBinding(BindingFactory())

    private lateinit var adapter: SettingsAdapter

    override fun getContainerView(): ContainerView {
        return binding.containerView
    }

    override fun getScreenTitle(): String {
        return LocalStrings.decode("", "")
    }

    override fun getLayoutResId(): Int {
        // Edge-to-edge is enabled as a side effect of the base class asking for the layout id.
        enableEdgeToEdge()
        return LayoutIds.activity_debug
    }

    override fun applyEdgeToEdge() {
        EdgeHelper.setup(this)
    }

    override fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            // The insets become the root's padding and are returned unconsumed, so child views
            // still receive them.
            insets
        }
    }

    override fun setupToolbarAndList() {
        // Both !! calls throw if no action bar is attached, so the window must provide one before
        // this hook runs.
        supportActionBar!!.setTitle(LocalStrings.decode("", ""))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The lateinit adapter is only assigned here, so reading it before this hook runs throws.
        adapter = SettingsAdapter(this)
        binding.containerView.b(adapter.buildItems(), null)
        getContainerView().setHeaderColor(Colors.setting_accent)
        getContainerView().setDividerColor(Colors.setting_divider)
        getContainerView().setRightTextColor(Colors.setting_accent)
        getContainerView().setBackgroundColor(ContextCompat.getColor(this, Colors.setting_background))
        getContainerView().d()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This id belongs to the up arrow enabled in setupToolbarAndList, and pressing it closes
        // the screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, DebugActivity::class.java)
            context.startActivity(intent)
        }
    }
}
