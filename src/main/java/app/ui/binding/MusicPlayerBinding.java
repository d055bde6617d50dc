/*
 * Binds a music player panel whose root is a MusicDJRoundClipConstraintLayout, exposing image
 * buttons, text views, a SeekBar, a background view and two guidelines. inflate builds the panel
 * from ResourceIds2.bottomSheet. bind resolves the twelve children in a fixed order and constructs
 * the binding only when all are present. A missing child ends bind with an exception that carries
 * its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.media.music.view.MusicDJRoundClipConstraintLayout;
import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;

public final class MusicPlayerBinding implements ViewBinding {
  /**
   * Typed as the custom root class, so getRoot returns it without callers needing a cast.
   */
  @NonNull
  private final MusicDJRoundClipConstraintLayout root;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView prevButton;

  /**
   * Guidelines are required here just like visible children; a layout that drops either one makes
   * bind throw.
   */
  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final ImageView loopButton;

  @NonNull
  public final TextView elapsedText;

  @NonNull
  public final TextView durationText;

  private MusicPlayerBinding(@NonNull MusicDJRoundClipConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull ImageView coverImage, @NonNull ImageView playButton,
      @NonNull TextView titleText, @NonNull ImageView prevButton, @NonNull Guideline startGuide,
      @NonNull Guideline endGuide, @NonNull ImageView shareButton, @NonNull SeekBar progressBar,
      @NonNull ImageView loopButton, @NonNull TextView elapsedText,
      @NonNull TextView durationText) {
    this.root = rootView;
    this.backgroundView = backgroundView;
    this.coverImage = coverImage;
    this.playButton = playButton;
    this.titleText = titleText;
    this.prevButton = prevButton;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.shareButton = shareButton;
    this.progressBar = progressBar;
    this.loopButton = loopButton;
    this.elapsedText = elapsedText;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public MusicDJRoundClipConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is kept in a local only for the inflate call; it plays no part in error
    // reporting.
    int id = ResourceIds2.bottomSheet;
    View root = inflater.inflate(id, parent, false);
    // Attaching happens only after inflating with attachToRoot false, so parent must be non-null
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.backgroundView;
      // Typed as plain View, so any view class with this id is accepted.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = ResourceIds.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ResourceIds.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // The title is resolved from ResourceIds.titleLabel, the same id ProfileItemBinding uses for
      // its subtitle.
      id = ResourceIds.titleLabel;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.prevButton;
      ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = ResourceIds.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = ResourceIds.endGuide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = ResourceIds.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      // Declared as SeekBar, so a view of another class with this id throws ClassCastException at
      // this assignment instead of taking the missing-id path.
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.loopButton;
      ImageView loopButton = ViewBindings.findChildViewById(rootView, id);
      if (loopButton == null) {
        break missingId;
      }

      id = ResourceIds.elapsedText;
      TextView elapsedText = ViewBindings.findChildViewById(rootView, id);
      if (elapsedText == null) {
        break missingId;
      }

      id = ResourceIds.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // All twelve children have been found; the root cast fails with ClassCastException if the
      // layout's root is a different class.
      return new MusicPlayerBinding((MusicDJRoundClipConstraintLayout) rootView, backgroundView,
          coverImage, playButton, titleText, prevButton, startGuide, endGuide, shareButton,
          progressBar, loopButton, elapsedText, durationText);
    }
    // Reached only through a break, with id holding the first failing lookup, for example
    // progressBar when every view before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
