/*
 * Hosts the workout settings screen. initView builds managers for the music, weight and speed
 * controls and a difficulty-level row. In mode 2 it binds to MusicService so playback and volume
 * go through a MusicBinder. The mode is an int extra read once from the launching intent. Playback
 * follows the lifecycle: onResume resumes music when it is enabled and stops the service outside
 * mode 2, onPause pauses it unless pauseOnLeave was cleared, and onDestroy unbinds.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.media.music.service.MusicService
import base.BaseActivity
import binder.MusicBinder
import callback.MusicControlListener
import control.ControlListener
import control.SpeedControlManager
import control.WeightControlManager
import renrenex.heightincreaseexercise.tallerexercise.R
import app.resource2.StringDecoder as StringUtils
import databinding.ActivityWorkoutSettingBinding
import dialog.OnLevelSelectedListener
import display.DisplayHelper
import ext.clickWithDebounce
import renrenex.heightincreaseexercise.tallerexercise.views.LevelPickerDialog
import logging.LogConfig
import music.MusicControlManager
import player.MusicConfig
import screen.ScreenHelper
import util.EventLogger
import util.WorkoutPrefs

class WorkoutSettingActivity : BaseActivity() {

    private var weightManager: WeightControlManager? = null

    private var musicManager: MusicControlManager? = null

    private var speedManager: SpeedControlManager? = null

    private val binding by viewBinding { activity: ComponentActivity ->
        ActivityWorkoutSettingBinding.bind(findRootView(activity))
    }

    /**
     * Read lazily on first use; it is -1 when the launching intent carries no such extra.
     */
    private val mode by lazy { readMode(this) }

    // Cleared when the user leaves via back or interacts with the music control, so music keeps playing.
    private var pauseOnLeave: Boolean = true

    /**
     * Set only in onServiceConnected. It stays null until then, and also if the binder is not a
     * MusicBinder, so every musicBinder?. call is skipped.
     */
    private var musicBinder: MusicBinder? = null
    /**
     * Records whether bindService succeeded, so onDestroy unbinds only a connection that was
     * actually made.
     */
    private var bound = false

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            musicBinder = (iBinder as? MusicBinder)
            val binder: MusicBinder? = musicBinder
            if (binder != null) {
                binder.setOnErrorListener { _, _, _ ->
                    true
                }
            }

            // musicManager is created in initView before bindMusicService runs, so it is normally
            // present here. The binder is handed over and the control's play state and volume are
            // refreshed before playback resumes.
            musicManager?.let { manager ->
                manager.setMusicBinder(musicBinder)
                manager.refreshPlayState()
                manager.refreshVolume()
                resumeMusic()
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
        }
    }

    companion object {
        private val EXTRA_MODE: String = StringUtils.a("", "")

        @JvmField
        val EXTRA_TYPE: String = StringUtils.a("", "")

        @JvmField
        val EXTRA_TAG: String = StringUtils.a("", "")

        /**
         * Pads the root by the system-bar insets so content is not drawn under the bars once
         * edge-to-edge is on. The insets are returned unconsumed.
         */
        private fun applyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            return insets
        }

        private fun readMode(activity: WorkoutSettingActivity): Int {
            return activity.intent.getIntExtra(EXTRA_MODE, -1)
        }

        /**
         * Modes 1 and 2 launch for a result with request codes 2000 and 4505, and any other value
         * launches plainly. For example, start(activity, 2) calls startActivityForResult(intent,
         * 4505).
         */
        fun start(activity: Activity, value: Int) {
            val intent = Intent().also {
                it.setClass(activity, WorkoutSettingActivity::class.java)
                it.putExtra(StringUtils.a("", ""), value)
            }
            when (value) {
                1 -> {
                    activity.startActivityForResult(intent, 2000)
                }
                2 -> {
                    activity.startActivityForResult(intent, 4505)
                }
                else -> {
                    activity.startActivity(intent)
                }
            }
        }
    }

    private fun bindMusicService() {
        // Only mode 2 binds the service; in other modes musicBinder stays null and onResume stops
        // the service instead.
        if (mode == 2) {
            val intent = Intent(this, MusicService::class.java)
            bound = bindService(intent, serviceConnection, BIND_AUTO_CREATE)
        }
    }

    private fun resumeMusic() {
        if (MusicConfig.isMusicOn()) {
            musicBinder?.play()
        }
    }

    /**
     * Maps the stored level to one of five labels: -10, -5, 0, 5 and 10 pick indices 0 to 4, so
     * level 5 shows stringArray[3]. Any other value falls back to index 2, the same label as level
     * 0. level_labels needs at least five entries.
     */
    private fun getLevelText(): String {
        val stringArray = resources.getStringArray(R.array.level_labels)
        return when (WorkoutPrefs.getLevel()) {
            -10 -> stringArray[0]
            -5 -> stringArray[1]
            0 -> stringArray[2]
            5 -> stringArray[3]
            10 -> stringArray[4]
            else -> stringArray[2]
        }
    }

    private fun showLevelDialog() {
        LevelPickerDialog(this, WorkoutPrefs.getLevel()).show(object : OnLevelSelectedListener {
            override fun onSelected(value: Int) {
                WorkoutPrefs.setLevel(value)
                binding.tvLevel.text = getLevelText()
                // The logged index does not follow the label index: 0, 5 and 10 log 0, 1 and 2,
                // -10 and -5 log 8 and 9, and unknown values log 0.
                val index = when (value) {
                    -10 -> 8
                    -5 -> 9
                    0 -> 0
                    5 -> 1
                    10 -> 2
                    else -> 0
                }
                EventLogger.log(StringUtils.a("", ""), arrayOf<String>(index.toString()))
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        DisplayHelper.setup(this)
        ScreenHelper.setup(this)
        EventLogger.log(StringUtils.a("", ""), arrayOf())
        musicManager = MusicControlManager(this, this, binding.musicControl.root).also { manager ->
            manager.setSourceTag(if (mode == 2) StringUtils.a("", "") else "")
            manager.setEventName(StringUtils.a("", ""))
            manager.setListener(object : MusicControlListener {
                override fun onVolumeChange(f: Float) {
                    musicBinder?.setVolume(f)
                }

                override fun onUserAction() {
                    pauseOnLeave = false
                }
            })
        }

        val weigControlManager = WeightControlManager(this, this, binding.weightControl.root).also {
            // The weight control is active only in mode 2.
            it.setActive(mode == 2)
            it.setListener(object : ControlListener {

            })
        }
        weightManager = weigControlManager

        val speedControlManager =
            SpeedControlManager(this, this, binding.speedControl.root).also {
                it.setSourceTag(
                    when {
                        mode == 2 -> StringUtils.a("", "")
                        mode == 3 -> StringUtils.a("", "")
                        else -> ""
                    }
                )
            }
        speedManager = speedControlManager

        binding.tvLevel.text = getLevelText()
        binding.levelRow.clickWithDebounce {
            showLevelDialog()
        }

        // Binding runs last so that musicManager already exists when onServiceConnected uses it.
        bindMusicService()
    }

    override fun initToolbar() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, p ->
            applyInsets(v, p)
        }
        setupToolbar()
        val str = getString(R.string.workout_settings)
        setToolbarTitle(str)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When a request with code 4505 returns RESULT_OK, this activity reports RESULT_OK to its
        // own caller too.
        if (4505 == requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        pauseOnLeave = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // bound is cleared before unbinding so a second pass cannot unbind again. Any exception
        // from unbindService is logged rather than left to crash teardown.
        if (bound) {
            bound = false
            try {
                unbindService(serviceConnection)
            } catch (th: Throwable) {
                Log.e(LogConfig.getTag(), StringUtils.a("", ""), th)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses only while pauseOnLeave is still true and the binder reports that it is playing.
        musicBinder?.takeIf { pauseOnLeave && it.isPlaying() }?.pause()
    }

    override fun onResume() {
        super.onResume()
        resumeMusic()
        // The flag is reset on every resume, so a music-control interaction spares only the next
        // pause.
        pauseOnLeave = true
        if (mode != 2) {
            MusicService.stop(this)
        }
    }

    override fun getLayoutId(): Int {
        // Edge-to-edge is switched on whenever the layout id is requested; the inset padding set
        // in initToolbar keeps content clear of the system bars.
        enableEdgeToEdge()
        return R.layout.activity_workout_setting
    }
}
