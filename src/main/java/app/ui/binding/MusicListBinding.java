/*
 * Wraps an inflated layout whose root is a ConstraintLayout and gives typed access to seven child
 * views, found by resource id, as public final fields. bind looks each one up in order and casts
 * it to its field type. It returns an instance only when all seven are present, and otherwise
 * throws naming the first absent id. getRoot returns the rootView given to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.music.view.MusicCommonAppBar;
import app.media.music.view.MusicListEmptyView;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renrenex.heightincreaseexercise.tallerexercise.music.view.HeightMusicPlayView;
import renrenex.heightincreaseexercise.tallerexercise.music.view.SplitsMusicRecyclerView;

public final class MusicListBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final MusicCommonAppBar appBar;

  public final MusicListEmptyView emptyView;

  public final LinearLayout controlsLayout;

  public final HeightMusicPlayView playView;

  public final SplitsMusicRecyclerView recyclerView;

  /**
   * Declared as plain View because bind does no cast for id Bc, so any view class fits.
   */
  public final View dividerView;

  public final TextView countText;

  /**
   * Private and called only from bind, after every argument has been checked non-null.
   */
  private MusicListBinding(ConstraintLayout rootLayout, MusicCommonAppBar appBar,
      MusicListEmptyView emptyView, LinearLayout controlsLayout, HeightMusicPlayView playView,
      SplitsMusicRecyclerView recyclerView, View dividerView, TextView countText) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.controlsLayout = controlsLayout;
    this.playView = playView;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
    this.countText = countText;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * id is updated before every lookup so that a break leaves the id of the missing view. Example:
   * with Q1, n3 and L7 present but V8 absent, the method stops with id equal to ResourceIds.V8,
   * and ga, Bc and Cc are not looked up. A found view of the wrong class throws ClassCastException
   * at its cast instead.
   */
  public static MusicListBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.Q1;
      MusicCommonAppBar appBar = (MusicCommonAppBar) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.n3;
      MusicListEmptyView emptyView = (MusicListEmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ResourceIds.L7;
      LinearLayout controlsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = ResourceIds.V8;
      HeightMusicPlayView playView = (HeightMusicPlayView) ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = ResourceIds.ga;
      SplitsMusicRecyclerView recyclerView = (SplitsMusicRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.Bc;
      // The result is kept uncast, matching the View type of dividerView.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.Cc;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root of another class fails
      // here with ClassCastException.
      return new MusicListBinding((ConstraintLayout) rootView, appBar, emptyView, controlsLayout,
          playView, recyclerView, dividerView, countText);
    }
    // Only a break reaches this; getResourceName converts the failed id into its name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by the name of the first missing view.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

}
