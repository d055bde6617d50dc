/*
 * Binds the voice card's layout to typed fields. inflate builds the layout and hands it to bind,
 * and the private constructor looks up each child view by id once. Callers then reach the two
 * switches, the seek bar, the settings row and the options row through these fields instead of
 * searching the tree themselves.
 */
package tm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** The views of the workout settings' voice card (layout voice_guide_card). */
public final class VoiceGuideBinding implements ViewBinding {
  private final LinearLayout root;
  @NonNull public final TextView tvVoiceTitle;
  @NonNull public final SwitchCompat tmSwTts;
  @NonNull public final SwitchCompat tmSwVoiceGuide;
  @NonNull public final LinearLayout llVoguideVoiceSettings;
  @NonNull public final SeekBar voiceSeekBar;
  @NonNull public final TextView tvVoiceOptions;
  @NonNull public final RelativeLayout rlAiCoachVoiceOptions;

  private VoiceGuideBinding(LinearLayout root) {
    this.root = root;
    this.tvVoiceTitle = root.findViewById(R.id.tv_voice_title);
    this.tmSwTts = root.findViewById(R.id.tm_sw_tts);
    this.tmSwVoiceGuide = root.findViewById(R.id.tm_sw_voice_guide);
    this.llVoguideVoiceSettings = root.findViewById(R.id.ll_voguide_voice_settings);
    this.voiceSeekBar = root.findViewById(R.id.voice_seek_bar);
    this.tvVoiceOptions = root.findViewById(R.id.tv_voice_options);
    this.rlAiCoachVoiceOptions = root.findViewById(R.id.rl_ai_coach_voice_options);
  }

  /**
   * Returns the card's top view, which callers place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VoiceGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.voice_guide_card, parent, attachToParent);
    return bind(view);
  }

  @NonNull
  public static VoiceGuideBinding bind(@NonNull View view) {
    // The view must be the LinearLayout root of voice_guide_card; any other view type fails this
    // cast with a ClassCastException.
    return new VoiceGuideBinding((LinearLayout) view);
  }
}
