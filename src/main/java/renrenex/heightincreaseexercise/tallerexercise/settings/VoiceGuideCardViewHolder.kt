/*
 * Drives a settings card with two voice switches and a volume slider. onViewReady fills the views
 * from the TTS mute state, a stored preference and premium status, then wires the listeners;
 * onBind refreshes the title and both switches on each bind. Both switches share one rule through
 * updateControls: the volume controls stay enabled while either switch is on. Turning either
 * switch on runs applyVoiceState once TtsSettings reports ready. The slider stops speech when a
 * drag starts and speaks a string resource at the new volume when it ends.
 */
package renrenex.heightincreaseexercise.tallerexercise.settings

import android.content.Context
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.LifecycleOwner
import app.resource2.StringDecoder as Strings
import com.zj.lib.tts.TtsEngine
import com.zj.lib.tts.TtsSettings
import com.cylalor.thirtydaylib.base.BaseLifeCycleViewHolder
import ext.clickWithDebounce
import renrenex.heightincreaseexercise.tallerexercise.activity.VoiceOptionsActivity
import kj.PremiumManager
import nl.EventLogger
import nn.ActionCallback
import pk.SpeechEngine
import pn.DeviceChecks
import sj.Analytics
import sj.PlayerManager
import sj.SpeechPrefs
import tm.VoiceGuideBinding

class VoiceGuideCardViewHolder(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    itemView: View
) : BaseLifeCycleViewHolder(context, lifecycleOwner, itemView) {

    private var callback: ActionCallback? = null

    /**
     * Passed to VoiceOptionsActivity.start on click, so setOpenedFromCard must be called before
     * the user taps the options text.
     */
    private var openedFromCard: Boolean = false


    /**
     * Lazy, so the first access in onViewReady or onBind binds itemView and both then share that
     * one binding.
     */
    private val binding by lazy {
        VoiceGuideBinding.bind(itemView)
    }

    override fun onViewReady(itemView: View) {
        with(binding) {
            tvVoiceTitle.text = getString(
                if (DeviceChecks.useAiVoice()) 2131886417
                else 2131886994
            )
            // The TTS switch shows "on" when speech is not muted.
            tmSwTts.isChecked = !TtsSettings.getInstance().isMuted(getHostContext())
            // With no stored value, the voice guide switch starts on.
            tmSwVoiceGuide.isChecked = SpeechPrefs.getBoolean(getContext(), Strings.decode("", ""), true)

            // The AI coach voice options row shows only for premium users.
            rlAiCoachVoiceOptions.visibility =
                if (PremiumManager.getInstance(getContext()).isPremium()) View.VISIBLE else View.GONE

            // Example: TTS off and guide on still leaves the controls enabled.
            updateControls(tmSwTts.isChecked || tmSwVoiceGuide.isChecked )

            tvVoiceOptions.clickWithDebounce {
                VoiceOptionsActivity.start(getActivity(), openedFromCard)
            }

            tmSwTts.setOnCheckedChangeListener { buttonView, isChecked ->
                EventLogger.log(getContext(), Strings.decode("", ""))
                updateControls(isChecked || tmSwVoiceGuide.isChecked)
                // Flip the mute state only when it does not already match the switch (onBind sets it)
                if (TtsSettings.getInstance().isMuted(getContext()) == isChecked) {
                    // Example: the switch is turned on while speech is muted, so isMuted is true
                    // and equals isChecked, and one toggle unmutes it.
                    TtsSettings.getInstance().toggleMute(getContext().applicationContext, true)
                    Analytics.log(Strings.decode("", ""))
                }
                if (TtsSettings.isReady(getContext()) && isChecked) {
                    // isNeedReset is true here, so applyVoiceState leaves speech unmuted.
                    applyVoiceState(tmSwVoiceGuide.isChecked, true)
                    return@setOnCheckedChangeListener
                }
            }
            tmSwVoiceGuide.setOnCheckedChangeListener { buttonView, isChecked ->
                EventLogger.log(getContext(), Strings.decode("", ""))
                // Turning the guide on forces the controls on and clears mute-all. Turning it off
                // keeps the controls enabled only while the TTS switch is on.
                if (isChecked) {
                    updateControls(true)
                    TtsSettings.setMuteAll(getHostContext(), false)
                } else {
                    updateControls(tmSwTts.isChecked)
                }
                SpeechPrefs.putBoolean(getContext(), Strings.decode("", ""), isChecked)
                if (TtsSettings.isReady(getContext()) && isChecked) {
                    applyVoiceState(true, tmSwTts.isChecked)
                    return@setOnCheckedChangeListener
                }
            }

            // The stored volume is scaled by 100 and truncated, so 0.75 shows as 75.
            voiceSeekBar.progress = (TtsEngine.getSpeechVolume() * 100).toInt()
            voiceSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {

                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // The AI speech engine is stopped only when AI voice is in use. The TTS engine
                    // is stopped on every drag start.
                    if (DeviceChecks.useAiVoice()) {
                        SpeechEngine.stop(getHostContext())
                    }
                    TtsSettings.getInstance().stop(getHostContext())
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Example: progress 40 becomes 0.4f. A null seekBar falls back to 0.
                    TtsEngine.setSpeechVolume((seekBar?.progress ?: 0) / 100.0f)
                    // The sample is spoken by SpeechEngine when AI voice is in use, otherwise by
                    // TtsEngine.
                    if (DeviceChecks.useAiVoice()) {
                        SpeechEngine.speak(
                            getContext(),
                            getContext().getString(2131886954),
                            true
                        )
                    } else {
                        TtsEngine.getInstance(getContext())
                            .speak(
                                getContext().getString(2131886954),
                                false
                            )
                    }
                }

            })
        }
    }

    override fun onBind(lifecycleOwner: LifecycleOwner) {
        super.onBind(lifecycleOwner)
        with(binding) {
            tvVoiceTitle.text = getString(
                if (DeviceChecks.useAiVoice()) 2131886417
                else 2131886994
            )
            // These assignments also fire the listeners wired in onViewReady whenever a value
            // actually changes.
            tmSwTts.isChecked = !TtsSettings.getInstance().isMuted(getHostContext())
            tmSwVoiceGuide.isChecked = SpeechPrefs.getBoolean(getContext(), Strings.decode("", ""), true)
        }
    }

    private fun updateControls(enable: Boolean) {
        with(binding) {
            // Disabled controls are dimmed to 30% opacity, not hidden.
            llVoguideVoiceSettings.alpha = if (enable) 1.0f else 0.3f
            voiceSeekBar.isEnabled = enable
        }
    }

    fun  setOpenedFromCard(openedFromCard: Boolean) {
        this.openedFromCard = openedFromCard
    }

    fun setCallback(callback: ActionCallback?) {
        this.callback = callback
    }

    // Turns the voice guide on or off and brings the TTS mute state in line with isNeedReset
    private fun applyVoiceState(isOn: Boolean, isNeedReset: Boolean = true) {
        TtsSettings.setMuteAll(getContext(), false)
        // Clears mute-all and disables PlayerManager before the voice guide preference is saved.
        PlayerManager.getInstance(getContext()).setEnabled(false)
        Analytics.log(Strings.decode("", ""))
        SpeechPrefs.putBoolean(getContext(), Strings.decode("", ""), isOn)
        // !isMuted means speech is audible. Example: muted with isNeedReset true gives false !=
        // true, so one toggle unmutes.
        if (!TtsSettings.getInstance().isMuted(getContext()) != isNeedReset) {
            TtsSettings.getInstance().toggleMute(getContext(), true)
            Analytics.log(Strings.decode("", ""))
        }
    }
}
