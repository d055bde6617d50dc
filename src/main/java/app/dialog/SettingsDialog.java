/*
 * Builds a themed dialog with three voice-related switches, initialises them from TtsPrefs and
 * VoiceSettings, and writes each change back to those stores. The voice switch excludes the other
 * two. Checking it saves and clears the other two, unchecking it restores them, and checking
 * either of the others clears it. The suppressChanges flag lets those programmatic clears happen
 * without restoring the saved states. User taps are logged in onClick, while every state change,
 * whether user or programmatic, reaches SettingsCallback.onChanged.
 */
package app.dialog;

import app.lang.LanguageRepo;
import app.langdefault.DefaultLocales;
import app.res.Ids;
import app.res.Layouts;
import app.res.Strings;
import app.voice.VoiceSettings;
import app.analytics.Analytics2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.zj.lib.tts.TtsPrefs;

public class SettingsDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
    private Context context;

    private androidx.appcompat.app.AlertDialog dialog;

    private SwitchCompat voiceSwitch;
    private SwitchCompat muteSwitch;
    private SwitchCompat featureSwitch;
    /**
     * True except while the mute or feature branch clears voiceSwitch. The voice branch saves or
     * restores the other switches only while it is true.
     */
    private boolean suppressChanges = true;

    private SettingsCallback callback;

    public void setCallback(final SettingsCallback callback) {
        this.callback = callback;
    }

    private final String voiceStatusKey = "VOICE_STATUS_BEFORE_MUTE";
    private final String coachStatusKey = "COACH_STATUS_BEFORE_MUTE";

    /**
     * The dialog is built once here; show only displays it.
     */
    public SettingsDialog(Context context) {
        this.context = context;
        androidx.appcompat.app.AlertDialog.Builder builder = new DialogBuilder(context);
        View contentView = LayoutInflater.from(context)
                .inflate(Layouts.settingsDialog,null);

        voiceSwitch = contentView.findViewById(Ids.voiceSwitch);
        muteSwitch = contentView.findViewById(Ids.muteSwitch);
        featureSwitch = contentView.findViewById(Ids.featureSwitch);

        LinearLayout voiceContainer = contentView.findViewById(Ids.voiceContainer);
        // The voice row is hidden when no language is available for the default locale.
        if (LanguageRepo.INSTANCE.getAvailable(context, DefaultLocales.INSTANCE.getDefault()).isEmpty()) {
            voiceContainer.setVisibility(View.GONE);
        }

        // voiceSwitch mirrors TtsPrefs.isMute, which the voice branch writes back; muteSwitch
        // shows the negation of isVoiceDisabled.
        boolean isVoiceOn = TtsPrefs.isMute(context);
        boolean isMute = !TtsPrefs.getInstance().isVoiceDisabled(context.getApplicationContext());
        boolean isFeatureOn = VoiceSettings.INSTANCE.isFeatureOn();

        voiceSwitch.setChecked(isVoiceOn);
        muteSwitch.setChecked(isMute);
        featureSwitch.setChecked(isFeatureOn);

        voiceSwitch.setOnClickListener(this);
        muteSwitch.setOnClickListener(this);
        featureSwitch.setOnClickListener(this);

        // Listeners are attached after the initial setChecked calls, so initialisation neither
        // runs onCheckedChanged nor notifies the callback.
        voiceSwitch.setOnCheckedChangeListener(this);
        muteSwitch.setOnCheckedChangeListener(this);
        featureSwitch.setOnCheckedChangeListener(this);

        builder.setView(contentView);
        builder.setNegativeButton(Strings.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Dismissal goes through the dismiss listener below, which notifies the
                    // callback.
                    if (SettingsDialog.this.dialog != null && SettingsDialog.this.dialog.isShowing()) {
                        SettingsDialog.this.dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });

        this.dialog = builder.create();
    }

    public void show() {
        try {
            // The analytics event is logged even when the dialog was already showing.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
            Analytics2.logEventWithParams(context, "", "");
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Runs for both user and programmatic changes. Nested setChecked calls re-enter it
     * synchronously, so one toggle can call onChanged several times.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == Ids.voiceSwitch) {
            
            TtsPrefs.setMute(context,isChecked);
            if (suppressChanges) {
                // Example: with mute and feature both on, checking voice saves true and true and
                // unchecks both, each uncheck re-entering this method. Unchecking voice later
                // checks both again.
                if (isChecked) {
                    VoiceSettings.INSTANCE.saveMuteState(muteSwitch.isChecked());
                    VoiceSettings.INSTANCE.saveCoachState(featureSwitch.isChecked());

                    muteSwitch.setChecked(false);
                    featureSwitch.setChecked(false);
                } else {
                    boolean savedMuteState = VoiceSettings.INSTANCE.restoreMuteState();
                    boolean savedCoachState = VoiceSettings.INSTANCE.restoreCoachState();

                    muteSwitch.setChecked(savedMuteState);
                    featureSwitch.setChecked(savedCoachState);
                }
            }
            // Re-arms the flag after a nested call from the mute or feature branch, which arrives
            // with it false.
            suppressChanges = true;
        } else if (id == Ids.muteSwitch) {
            if (isChecked) {
                // Clearing the flag first makes the nested voice branch only write the preference.
                // Otherwise it would restore saved states that could uncheck this switch again.
                suppressChanges = false;
                voiceSwitch.setChecked(false);
                suppressChanges = true;
            }
            TtsPrefs.getInstance().refreshVoice(context.getApplicationContext(), true);;
        } else if (id == Ids.featureSwitch) {
            if (isChecked) {
                suppressChanges = false;
                voiceSwitch.setChecked(false);
                suppressChanges = true;
            }
            VoiceSettings.INSTANCE.setFeatureOn(isChecked);
        }

        if (callback != null){
            callback.onChanged();
        }
    }

    /**
     * Called only for taps, not for programmatic changes; logs one event per switch.
     */
    public void onClick(View v) {
        int id = v.getId();
        boolean isChecked = ((SwitchCompat) v).isChecked();

        if (id == Ids.voiceSwitch) {
            Analytics2.logEvent(context, "");
        } else if (id == Ids.featureSwitch) {
            Analytics2.logEvent(context, "");
        } else if (id == Ids.muteSwitch) {
            Analytics2.logEvent(context, "");
        }
    }

    /**
     * onChanged follows every switch state change, and onDismiss follows every dismissal of the
     * dialog.
     */
    public interface SettingsCallback {
        void onChanged();

        void onDismiss();
    }


}
