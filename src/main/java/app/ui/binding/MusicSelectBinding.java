/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes four child views, found by
 * resource id, as public final fields. bind looks them up in order and returns an instance only if
 * all four are present, and otherwise throws naming the first absent id. It uses the same id
 * constants Q1, n3 and ga as MusicListBinding but casts the results to different view classes.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.music.view.MusicCommonAppBar;
import app.media.music.view.MusicSelectListEmptyView;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renrenex.heightincreaseexercise.tallerexercise.music.view.HeightMusicSelectRecyclerView;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundTextView;

public final class MusicSelectBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final DJRoundTextView roundText;

  public final MusicCommonAppBar appBar;

  public final MusicSelectListEmptyView emptyView;

  public final HeightMusicSelectRecyclerView recyclerView;

  private MusicSelectBinding(ConstraintLayout rootLayout, DJRoundTextView roundText,
      MusicCommonAppBar appBar, MusicSelectListEmptyView emptyView,
      HeightMusicSelectRecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.roundText = roundText;
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Each id is recorded before its lookup, so a null result breaks out with id naming that view;
   * for example, a missing n3 view stops here with id equal to ResourceIds.n3, before ga is
   * checked.
   */
  public static MusicSelectBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.S;
      DJRoundTextView roundText = (DJRoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (roundText == null) {
        break missingId;
      }

      id = ResourceIds.Q1;
      MusicCommonAppBar appBar = (MusicCommonAppBar) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.n3;
      MusicSelectListEmptyView emptyView = (MusicSelectListEmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ResourceIds.ga;
      // The ga view must be a HeightMusicSelectRecyclerView; a view of another class under this id
      // fails with ClassCastException.
      HeightMusicSelectRecyclerView recyclerView =
          (HeightMusicSelectRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast comes last, after all four lookups succeed.
      return new MusicSelectBinding((ConstraintLayout) rootView, roundText, appBar, emptyView,
          recyclerView);
    }
    // Only a break reaches this; the message is a decoded prefix plus the resource name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

}
