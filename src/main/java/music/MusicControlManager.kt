package music

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.lifecycle.LifecycleOwner
import analytics.EventLogger
import binder.MusicBinder
import callback.MusicControlListener
import player.MusicConfig
import renrenex.heightincreaseexercise.tallerexercise.music.activity.HeightMusicSettingsActivity
import renrenex.heightincreaseexercise.tallerexercise.R

/** The background-music switch, volume slider and track choice in [root], working on the bound music player. */
class MusicControlManager(
    private val activity: Activity,
    private val owner: LifecycleOwner,
    root: View
) {
    private val musicSwitch: CompoundButton = root.findViewById(R.id.music_switch)
    private val volumeBar: SeekBar = root.findViewById(R.id.music_volume)
    private var listener: MusicControlListener? = null
    private var binder: MusicBinder? = null
    private var sourceTag = ""
    private var eventName = ""

    init {
        musicSwitch.isChecked = MusicConfig.isMusicOn()
        musicSwitch.setOnCheckedChangeListener { _, on ->
            MusicConfig.setMusicOn(on)
            listener?.onUserAction()
            refreshPlayState()
            EventLogger.log(eventName, sourceTag, on.toString())
        }
        volumeBar.max = 100
        volumeBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                val volume = progress / 100f
                MusicConfig.setVolume(volume)
                listener?.onVolumeChange(volume)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
                listener?.onUserAction()
            }

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        refreshVolume()
        root.findViewById<View>(R.id.music_choose).setOnClickListener {
            listener?.onUserAction()
            HeightMusicSettingsActivity.start(activity)
        }
    }

    fun setSourceTag(tag: String) {
        sourceTag = tag
    }

    fun setEventName(name: String) {
        eventName = name
    }

    fun setListener(listener: MusicControlListener) {
        this.listener = listener
    }

    fun setMusicBinder(binder: MusicBinder?) {
        this.binder = binder
    }

    /** Plays or pauses the bound player as the switch says. */
    fun refreshPlayState() {
        val on = MusicConfig.isMusicOn()
        musicSwitch.isChecked = on
        volumeBar.isEnabled = on
        if (on) binder?.play() else binder?.pause()
    }

    fun refreshVolume() {
        val volume = MusicConfig.getVolume()
        volumeBar.progress = (volume * 100).toInt()
        binder?.setVolume(volume)
    }
}
