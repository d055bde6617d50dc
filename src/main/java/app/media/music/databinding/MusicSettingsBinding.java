package app.media.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Views of R.layout.dialog_music_settings. */
public final class MusicSettingsBinding implements ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final View clipLayout;
    @NonNull
    public final SwitchCompat enableSwitch;
    @NonNull
    public final SeekBar volumeSeekBar;
    @NonNull
    public final Button confirmButton;

    private MusicSettingsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.clipLayout = rootView;
        this.enableSwitch = rootView.findViewById(R.id.enable_switch);
        this.volumeSeekBar = rootView.findViewById(R.id.volume_seek_bar);
        this.confirmButton = rootView.findViewById(R.id.confirm_button);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_music_settings, null, false);
        return new MusicSettingsBinding((FrameLayout) root);
    }
}
