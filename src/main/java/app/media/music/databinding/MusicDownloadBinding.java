package app.media.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.media.music.view.MusicDownloadFailView;
import app.media.music.view.MusicDownloadingView;
import renrenex.heightincreaseexercise.tallerexercise.R;

/** Views of R.layout.dialog_music_download. */
public final class MusicDownloadBinding implements ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final MusicDownloadingView musicDownloadingView;
    @NonNull
    public final MusicDownloadFailView musicDownloadFailView;

    private MusicDownloadBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.musicDownloadingView = rootView.findViewById(R.id.music_downloading_view);
        this.musicDownloadFailView = rootView.findViewById(R.id.music_download_fail_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_music_download, null, false);
        return new MusicDownloadBinding((FrameLayout) root);
    }
}
