/*
 * Drives a settings card with a voice switch, a guide switch, a volume slider and a voice-options
 * entry. The voice switch mirrors TtsManager's mute state and the guide switch a VoicePrefs flag
 * that defaults to on. The volume controls are dimmed and disabled unless at least one switch is
 * on. Switch changes log events, write prefs and adjust mute through applyVoiceSettings. c(owner)
 * re-reads the label and both switches from the same sources as initView.
 */
package renrenex.heightincreaseexercise.tallerexercise.viewholder

import android.content.Context
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.LifecycleOwner
import com.zj.lib.tts.TtsEngine
import com.zj.lib.tts.TtsManager
import com.cylalor.thirtydaylib.base.BaseLifeCycleViewHolder
import hl.EventTracker
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.VoiceOptionsActivity
import jk.SpeechFeedback
import kn.TtsSupport
import nm.VoiceGuideBinding
import qj.GuideTracker
import qj.VoicePrefs
import qj.VoiceStatus
import qn.VoiceGuideCallback
import ij.ConfigHelper
import app.resource2.StringDecoder as StringCipher
import ext.clickWithDebounce

class VoiceGuideCardViewHolder(context: Context, lifeCycleOwner: LifecycleOwner, itemView: View) :
    BaseLifeCycleViewHolder(context, lifeCycleOwner, itemView) {
    private var callback: VoiceGuideCallback? = null
    private val binding: VoiceGuideBinding by lazy { VoiceGuideBinding.bind(itemView) }
    /**
     * Forwarded to VoiceOptionsActivity.start, so setVoiceEnabled has to be called before the
     * options row is tapped.
     */
    private var voiceEnabled = false

    fun setVoiceEnabled(enabled: Boolean) {
        voiceEnabled = enabled
    }

    fun setCallback(callback: VoiceGuideCallback?) {
        this.callback = callback
    }

    override fun initView(view: View) {
        binding.apply {
            tvVoiceOption.text =
                getString(if (TtsSupport.isAvailable()) R.string.voice_choose else R.string.language)
            // Checked means not muted.
            switchVoice.isChecked = !TtsManager.getInstance().isMuted(getHostContext())
            switchGuide.isChecked = VoicePrefs.getBoolean(getContext(), StringCipher.decrypt("", ""), true)
            voiceOptionsMark.visibility =
                if (ConfigHelper.getInstance(getContext()).isEnabled()) View.VISIBLE else View.GONE
            // The switches are set before their listeners are attached, so this call is what sets
            // the initial enabled state of the volume controls.
            setControlsEnabled(switchVoice.isChecked || switchGuide.isChecked)
            layerVoiceOptions.clickWithDebounce {
                VoiceOptionsActivity.start(getActivity(), voiceEnabled)
            }
            switchVoice.setOnCheckedChangeListener { buttonView, isChecked ->
                EventTracker.logEvent(getContext(), StringCipher.decrypt("", ""))
                setControlsEnabled(isChecked || switchGuide.isChecked)
                // Flip the mute state only when it does not already match the switch (onResume sets it)
                if (TtsManager.getInstance().isMuted(getContext()) == isChecked) {
                    TtsManager.getInstance().toggleMute(getContext().applicationContext, true)
                    GuideTracker.track(StringCipher.decrypt("", ""))
                }
                // Voice settings are applied only when turning voice on and TTS is available.
                if (TtsManager.isTtsAvailable(getContext()) && isChecked) {
                    applyVoiceSettings(switchGuide.isChecked, true)
                }
            }
            switchGuide.setOnCheckedChangeListener { buttonView, isChecked ->
                EventTracker.logEvent(getContext(), StringCipher.decrypt("", ""))
                // Turning the guide on always enables the volume controls; turning it off keeps
                // them only while voice is on.
                if (isChecked) {
                    setControlsEnabled(true)
                    TtsManager.updateStatus(getHostContext(), false)
                } else {
                    setControlsEnabled(switchVoice.isChecked)
                }
                // The pref is saved before the early return, so switching the guide off is stored
                // even when TTS is unavailable.
                VoicePrefs.putBoolean(getContext(), StringCipher.decrypt("", ""), isChecked)
                if (!TtsManager.isTtsAvailable(getContext()) || !isChecked) return@setOnCheckedChangeListener
                applyVoiceSettings(true, switchVoice.isChecked)
            }
            // Volume is held as 0..1 and shown as 0..100, so 0.75 becomes progress 75.
            seekBarVolume.progress = (TtsEngine.getVolume() * 100).toInt()
            seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Left empty, so dragging changes nothing until the thumb is released.
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                }

                // Stops any speech in progress before the user drags.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    if (TtsSupport.isAvailable()) {
                        SpeechFeedback.stop(getHostContext())
                    }
                    TtsManager.getInstance().stop(getHostContext())
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Progress 40 becomes volume 0.4; a null seekBar sets volume 0.
                    TtsEngine.setVolume((seekBar?.progress ?: 0) / 100f)
                    // Plays a test sentence at the new volume through SpeechFeedback when
                    // TtsSupport is available, otherwise through TtsEngine.
                    if (TtsSupport.isAvailable()) {
                        SpeechFeedback.speak(
                            getContext(), getContext().getString(R.string.longseat_test_str),
                            true
                        )
                    } else {
                        TtsEngine.getInstance(getContext())
                            .speak(getContext().getString(R.string.longseat_test_str), false)
                    }
                }
            })
        }
    }

    /**
     * Unlike initView, this runs after the listeners are attached, so assigning a switch a
     * different value fires its listener and updates the volume controls through it.
     */
    override fun c(owner: LifecycleOwner) {
        super.c(owner)
        binding.apply {
            tvVoiceOption.text =
                getString(if (TtsSupport.isAvailable()) R.string.voice_choose else R.string.language)
            switchVoice.isChecked = !TtsManager.getInstance().isMuted(getHostContext())
            switchGuide.isChecked = VoicePrefs.getBoolean(getContext(), StringCipher.decrypt("", ""), true)
        }
    }

    /**
     * Turns status updates off, stores guideOn in VoicePrefs and toggles mute if needed so the
     * unmuted state matches voiceOn.
     */
    private fun applyVoiceSettings(guideOn: Boolean, voiceOn: Boolean) {
        TtsManager.updateStatus(getContext(), false)
        VoiceStatus.getInstance(getContext()).setEnabled(false)
        GuideTracker.track(StringCipher.decrypt("", ""))
        VoicePrefs.putBoolean(getContext(), StringCipher.decrypt("", ""), guideOn)
        // Flip the mute state only when it does not already match the requested voice state
        if (!TtsManager.getInstance().isMuted(getContext()) != voiceOn) {
            TtsManager.getInstance().toggleMute(getContext(), true)
            GuideTracker.track(StringCipher.decrypt("", ""))
        }
    }

    private fun setControlsEnabled(enabled: Boolean) {
        binding.apply {
            // Disabled controls stay visible at 30% opacity rather than being hidden.
            layoutVolume.alpha = if (enabled) 1f else 0.3f
            seekBarVolume.isEnabled = enabled
        }
    }
}
