/*
 * Shows the voice settings screen and can start a text-to-speech engine switch on launch. In
 * onCreate, the "tag_select_tts" flag comes from the intent extra and is then overridden by saved
 * state. If the flag is set, the switch starts before super.onCreate and the flag is cleared.
 * Activity results are handed to EngineUtils. setUpView loads the presenter's descriptors into the
 * ContainerView, and setUpListener styles the toolbar and status bar.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.zaldadex.workout.commonutils.ui.StatusBarUtils
import com.zj.lib.setting.base.ContainerViewOwner
import com.zj.lib.setting.view.ContainerView
import com.zj.lib.tts.EngineUtils
import com.cylalor.thirtydaylib.base.BaseActivity
import com.obrobex.firebase_analytics.EventLogger
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.presenters.VoicePresenter
import renrenex.heightincreaseexercise.tallerexercise.utils.StatusBarHelper

class VoiceActivity : BaseActivity(), ContainerViewOwner {

    private var presenter: VoicePresenter? = null
    /**
     * True only between reading the launch or saved flag and starting the engine switch in
     * onCreate; it is false again once onCreate returns.
     */
    private var selectTts = false

    companion object {
        /**
         * Launches without the "tag_select_tts" extra, so the screen opens without an engine
         * switch.
         */
        fun start(context: Activity) {
            context.startActivity(Intent(context, VoiceActivity::class.java))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved after onCreate has cleared the flag, so this normally stores false.
        outState.putBoolean("tag_select_tts", selectTts)
        super.onSaveInstanceState(outState)
    }

    private fun readIntentExtras(intent: Intent?) {
        if (intent == null) {
            return
        }
        selectTts = intent.getBooleanExtra("tag_select_tts", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        readIntentExtras(intent)
        if (savedInstanceState != null) {
            // Saved state wins over the intent. After a rotation the intent still carries true,
            // but the saved false stops a second switch.
            selectTts = savedInstanceState.getBoolean("tag_select_tts", selectTts);
        }
        if (selectTts) {
            // Runs before super.onCreate, so the switch starts before the base activity sets up
            // the layout.
            switchTtsEngine()
            // Cleared so that onSaveInstanceState stores false and a recreated activity does not
            // switch again.
            selectTts = false
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Logs an analytics event, starts the switch and then registers a callback. On firing, the
     * callback shows the switch_fail text and unregisters itself, so it acts at most once per
     * registration.
     */
    private fun switchTtsEngine() {
        EventLogger.logEvent(this, "Setting-点击切换TTS引擎")
        EngineUtils.getInstance(this).startSwitchEngine(this)
        val appContext = applicationContext
        EngineUtils.getInstance(this).engineCallback =
            object : EngineUtils.EngineCallback() {
                override fun onCallback() {
                    EngineUtils.getInstance(appContext).showText(getString(R.string.switch_fail))
                    EngineUtils.getInstance(appContext).engineCallback = null
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to EngineUtils first, whatever the request code, and then to the base
        // class.
        EngineUtils.getInstance(this).handleActivityResult(this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Home goes through onBackPressed instead of calling finish directly.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override val containerView: ContainerView
        get() = findViewById(R.id.setting_container)

    override val layoutId: Int
        get() = R.layout.activity_new_setting_setting1

    override fun initView() {}

    override fun setUpView() {
        presenter = VoicePresenter(this)
        containerView.setData(presenter!!.getDescriptors(), null)
        // color setters take resource ids, the background takes a resolved color
        containerView.setHeaderColor(R.color.cl_FF17C8B4)
        containerView.setRightTextColor(R.color.cl_FF17C8B4)
        containerView.setBackgroundColor(ContextCompat.getColor(this, R.color.cl_FF262F36))
        containerView.build()
    }

    override fun setUpListener() {
        // Clearing the outline provider removes the app bar's outline shadow; outlines exist only
        // from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val appbarLayout = findViewById<View>(R.id.toolbar_layout)
            appbarLayout.outlineProvider = null
        }
        StatusBarUtils.applyStatusBar(this)
        supportActionBar?.let {
            it.title = getString(R.string.voice)
            it.setDisplayHomeAsUpEnabled(true)
        }
        // Called after applyStatusBar, so this color is applied last.
        StatusBarHelper.setStatusBarColor(this, resources.getColor(R.color.cl_FF262F36), false)
    }

    override val activityName: String?
        get() = "VoiceActivity"
}
