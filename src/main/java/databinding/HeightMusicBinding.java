/*
 * Binds the music card of the workout settings. It holds a background-music switch and a music
 * list entry, plus the current track's cover, name, time and playing animation. It also has
 * play-mode, previous, play and next controls, a mode tip with its arrow, and a volume SeekBar.
 * inflate creates the card from R.layout.height_music and hands the view to bind, which casts it
 * to LinearLayout. The constructor then resolves every field once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** The views of the workout settings' music card (layout height_music). */
public final class HeightMusicBinding implements ViewBinding {
  private final LinearLayout root;
  @NonNull public final SwitchCompat switchBgm;
  @NonNull public final View layerMusicList;
  @NonNull public final View viewPlayingBg;
  @NonNull public final ImageView ivCover;
  @NonNull public final LottieAnimationView lottiePlaying;
  @NonNull public final TextView tvMusicName;
  @NonNull public final TextView tvMusicTime;
  @NonNull public final ImageView ivMusicList;
  @NonNull public final View layoutController;
  @NonNull public final ImageView ivPlayMode;
  @NonNull public final ImageView ivPrevious;
  @NonNull public final ImageView ivPlay;
  @NonNull public final ImageView ivNext;
  @NonNull public final View layoutModeTip;
  @NonNull public final TextView tvModeTip;
  @NonNull public final View viewModeTipArrow;
  @NonNull public final SeekBar seekBarVolume;

  /**
   * This is the only place lookups happen. A view missing from the layout leaves its field null,
   * and one whose type differs from its field throws ClassCastException at the assignment.
   */
  private HeightMusicBinding(LinearLayout root) {
    this.root = root;
    this.switchBgm = root.findViewById(R.id.switch_bgm);
    this.layerMusicList = root.findViewById(R.id.layer_music_list);
    this.viewPlayingBg = root.findViewById(R.id.view_playing_bg);
    this.ivCover = root.findViewById(R.id.iv_cover);
    this.lottiePlaying = root.findViewById(R.id.lottie_playing);
    this.tvMusicName = root.findViewById(R.id.tv_music_name);
    this.tvMusicTime = root.findViewById(R.id.tv_music_time);
    this.ivMusicList = root.findViewById(R.id.iv_music_list);
    this.layoutController = root.findViewById(R.id.layout_controller);
    this.ivPlayMode = root.findViewById(R.id.iv_play_mode);
    this.ivPrevious = root.findViewById(R.id.iv_previous);
    this.ivPlay = root.findViewById(R.id.iv_play);
    this.ivNext = root.findViewById(R.id.iv_next);
    this.layoutModeTip = root.findViewById(R.id.layout_mode_tip);
    this.tvModeTip = root.findViewById(R.id.tv_mode_tip);
    this.viewModeTipArrow = root.findViewById(R.id.view_mode_tip_arrow);
    this.seekBarVolume = root.findViewById(R.id.seek_bar_volume);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeightMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true and parent is non-null, inflate returns parent itself, so the
    // binding is built on parent. With false or a null parent, it is built on the card's own root.
    View view = inflater.inflate(R.layout.height_music, parent, attachToParent);
    return bind(view);
  }

  @NonNull
  public static HeightMusicBinding bind(@NonNull View view) {
    return new HeightMusicBinding((LinearLayout) view);
  }
}
