/*
 * A view binding for the splash layout. inflate builds the layout and passes it to bind, which
 * finds the seven required child views by id and stores them with the root FrameLayout. If any
 * child is missing, bind throws with the resource name of the first missing id, so a layout that
 * lacks one of these views fails when it is bound rather than on later use.
 */
package renrenex.heightincreaseexercise.tallerexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renrenex.heightincreaseexercise.tallerexercise.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final ProgressBar progressBar;

  private SplashBinding(@NonNull FrameLayout root, @NonNull ImageView ivBg,
      @NonNull ImageView ivCover, @NonNull ImageView ivIcon, @NonNull TextView titleView,
      @NonNull View lineView, @NonNull TextView tvSlogan, @NonNull ProgressBar progressBar) {
    this.root = root;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.titleView = titleView;
    this.lineView = lineView;
    this.tvSlogan = tvSlogan;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the layout's own root is returned, and it is added
    // to parent by hand afterwards; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a lookup fails and breaks out of this
    // labeled block, id still names the view that was not found.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new SplashBinding((FrameLayout) rootView, ivBg, ivCover, ivIcon, titleView, lineView,
          tvSlogan, progressBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
