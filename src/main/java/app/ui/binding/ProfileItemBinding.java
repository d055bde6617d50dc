/*
 * Binds an already inflated profile row whose root is a ConstraintLayout, exposing text, icon,
 * avatar, animation, nested layout and divider views. There is no inflate, so callers supply the
 * root to bind. bind resolves the children in a fixed order and takes cardLayout as the root
 * itself. It either returns a complete binding or throws with the resource name of the first
 * missing child.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import com.cytevex.widget.CircleImageView;

public final class ProfileItemBinding implements ViewBinding {
  /**
   * Set by bind to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final CircleImageView circleAvatar;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View footerView;

  /**
   * Parameters follow bind's lookup order, which differs from the field declaration order. Many
   * parameters share a type, so reordering either side can compile while wiring the wrong views.
   */
  private ProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout cardLayout,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatImageView thirdIcon, @NonNull CircleImageView circleAvatar,
      @NonNull ConstraintLayout layoutContainer, @NonNull AppCompatTextView subtitleText,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout contentLayout,
      @NonNull View separatorView, @NonNull View dividerView, @NonNull View footerView) {
    this.root = rootView;
    this.titleText = titleText;
    this.cardLayout = cardLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.circleAvatar = circleAvatar;
    this.layoutContainer = layoutContainer;
    this.subtitleText = subtitleText;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.separatorView = separatorView;
    this.dividerView = dividerView;
    this.footerView = footerView;
  }

  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up by profileTitleText, which is distinct from the titleLabel id used for the
      // subtitle below.
      id = ResourceIds.profileTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is not searchable by findChildViewById, so it is obtained by cast. This step does
      // not update id, and a root of another class throws ClassCastException here.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = ResourceIds.firstIcon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ResourceIds.secondIcon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.thirdIcon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ResourceIds.circleAvatar;
      CircleImageView circleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (circleAvatar == null) {
        break missingId;
      }

      id = ResourceIds.layoutContainer;
      // layoutContainer and contentLayout are nested ConstraintLayouts found by id, unlike
      // cardLayout, which is the root.
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // The subtitle field reads the titleLabel id, so renaming that id in the layout must be
      // matched here.
      id = ResourceIds.titleLabel;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ResourceIds.profileContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.separatorView;
      // separatorView, dividerView and footerView are typed as plain View, so they accept any view
      // class with their ids.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ResourceIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new ProfileItemBinding((ConstraintLayout) rootView, titleText, cardLayout, firstIcon,
          secondIcon, thirdIcon, circleAvatar, layoutContainer, subtitleText, animationView,
          contentLayout, separatorView, dividerView, footerView);
    }
    // id holds the failing lookup. For example, a row missing circleAvatar reports the name of
    // ResourceIds.circleAvatar, since the title and three icons before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
