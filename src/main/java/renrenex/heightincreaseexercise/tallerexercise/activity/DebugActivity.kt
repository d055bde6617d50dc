/*
 * Shows a debug settings screen. The base activity inflates activity_setting_debug through
 * layoutId. setUpView then creates a DebugPresenter and loads its setting rows into the
 * ContainerView. It styles that view before building it, and the home arrow closes the screen.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.zaldadex.workout.commonutils.ui.StatusBarUtils
import com.zj.lib.setting.base.ContainerViewOwner
import com.zj.lib.setting.view.ContainerView
import com.cylalor.thirtydaylib.base.BaseActivity
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.presenters.DebugPresenter

class DebugActivity : BaseActivity(), ContainerViewOwner {

    private var presenter: DebugPresenter? = null

    /**
     * Looked up by id on every access, so it only resolves after the base activity has set the
     * layout.
     */
    override val containerView: ContainerView
        get() = findViewById(R.id.debug_container)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override val layoutId: Int
        get() = R.layout.activity_setting_debug

    override fun initView() {
        StatusBarUtils.applyStatusBar(this)
    }

    override fun setUpView() {
        // The `!!` throws if the activity has no action bar.
        supportActionBar!!.title = "DEBUG"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        presenter = DebugPresenter(this)
        // Rows go in before the colors and before `build()`, which comes last.
        containerView.setData(presenter!!.getSettingRows(), null)
        // color setters take resource ids, the background takes a resolved color
        containerView.setHeaderColor(R.color.cl_FF17C8B4)
        containerView.setDividerColor(R.color.cl_FFE6E6E6)
        containerView.setRightTextColor(R.color.cl_FF17C8B4)
        containerView.setBackgroundColor(ContextCompat.getColor(this, R.color.cl_FFF7F7F7))
        containerView.build()
    }

    override fun setUpListener() {}

    override val activityName: String?
        get() = "debugActivity"
}
