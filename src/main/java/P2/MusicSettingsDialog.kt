/*
 * Settings dialog for background music, with a switch for enabling and a seek bar for volume, both
 * loaded from Settings when it is built. A volume change is previewed through the listener when
 * the user lifts their finger, but Settings is written only on confirm. Cancelling reports the
 * saved volume back so the preview is undone. The confirm button's label switches between close
 * and confirm depending on whether either control differs from Settings.
 */
package P2

import android.content.Context
import android.content.DialogInterface
import android.widget.CompoundButton
import android.widget.SeekBar
import app.common.clicks
import app.login2.LoginModule
import app.media.music.databinding.MusicSettingsBinding
import app.media.music.dialog.base.BaseMusicDialog
import app.media.music.ids.StringIds
import app.settings.Settings

public class MusicSettingsDialog(context: Context) : BaseMusicDialog(context) {

    /**
     * Receives preview volumes, the saved volume on cancel, and onConfirm; may be null.
     */
    public var listener: VolumeListener? = null

    private val binding: MusicSettingsBinding = MusicSettingsBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)

        clicks(binding.clipLayout) {
            LoginModule.instance.dismissDialog(this)
        }

        clicks(binding.confirmButton) {
            // The seek bar runs 0 to 100 and volume 0.0 to 1.0; for example, progress 35 gives
            // 0.35.
            val newVolume = binding.volumeSeekBar.progress / 100f
            val settings = Settings.instance
            // onVolumeChanged fires only when the value differs, so an unchanged volume is not
            // sent again.
            if (newVolume != settings.volume) {
                settings.volume = newVolume
                listener?.onVolumeChanged(newVolume)
            }
            // The switch state is saved every time, even when unchanged.
            settings.musicEnabled = binding.enableSwitch.isChecked
            listener?.onConfirm()
            dismiss()
        }

        binding.enableSwitch.isChecked = Settings.instance.musicEnabled
        // The listener is attached after the initial isChecked, so loading the saved value does
        // not call updateConfirmText.
        binding.enableSwitch.setOnCheckedChangeListener(::onSwitchChanged)

        // Truncates; for example, 0.357 becomes 35, and confirming then saves 0.35, which counts
        // as a change.
        binding.volumeSeekBar.progress = (Settings.instance.volume * 100).toInt()
        binding.volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Only the end of a drag previews the volume; intermediate progress is ignored.
                onSeekStopped()
            }
        })

        // Cancel fires on back press or outside touch, not on the dismiss() after confirm.
        setOnCancelListener(::notifyCancel)
    }

    private fun notifyCancel(di: DialogInterface?) {
        val volume = Settings.instance.volume
        listener?.onVolumeChanged(volume)
    }

    private fun onSeekStopped() {
        val volume = binding.volumeSeekBar.progress / 100f
        listener?.onVolumeChanged(volume)
        updateConfirmText()
    }

    private fun updateConfirmText() {
        val switchChanged = binding.enableSwitch.isChecked != Settings.instance.musicEnabled
        // Float equality is exact, so a stored volume that is not on a 0.01 step never counts as
        // unchanged.
        val volumeUnchanged = binding.volumeSeekBar.progress / 100f == Settings.instance.volume
        if (!switchChanged && volumeUnchanged)
            binding.confirmButton.text = context.getString(StringIds.close)
        else
            binding.confirmButton.text = context.getString(StringIds.confirm)
    }

    private fun onSwitchChanged(buttonView: CompoundButton?, boolean: Boolean) {
        updateConfirmText()
    }

    override fun onStart() {
        super.onStart()
        // Outside-touch cancel follows LoginModule's isEnabled, read again each time the dialog
        // starts.
        setCanceledOnTouchOutside(LoginModule.instance.isEnabled)
    }

    public interface VolumeListener {

        public fun onConfirm()

        public fun onVolumeChanged(newVolume: Float)
    }
}
