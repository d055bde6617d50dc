/*
 * Binds a search screen whose root is a ConstraintLayout, gathering its chip group, text input,
 * icons, scroll and list views and texts in one pass. bind tries each ResourceIds entry in a fixed
 * order and constructs the binding only after all eleven are found, so callers can use any public
 * field without a null check. The first absent view ends bind with a NullPointerException carrying
 * that view's resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundLinearLayout;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchListBinding implements ViewBinding {
  /**
   * No public field here aliases the root; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final Layer layer;

  /**
   * DJRoundLinearLayout comes from the app's roundview package and is found like any platform
   * widget.
   */
  @NonNull
  public final DJRoundLinearLayout box;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed only as View, so any widget class with this id is accepted without a ClassCastException.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  private SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull AppCompatEditText input, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull Layer layer,
      @NonNull DJRoundLinearLayout box, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull View divider, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.input = input;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.layer = layer;
    this.box = box;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View view) {
    // id is rewritten before every lookup; after a break it holds the id that was just tried.
    int id;
    missingId: {
      id = ResourceIds.searchChipGroup;
      // ChipGroup is a Material component. Like every lookup here, this one searches below view
      // and yields null when the id is absent.
      ChipGroup chipGroup = ViewBindings.findChildViewById(view, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ResourceIds.searchInput;
      AppCompatEditText input = ViewBindings.findChildViewById(view, id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.searchFirstIcon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(view, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ResourceIds.searchSecondIcon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(view, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.searchLayer;
      Layer layer = ViewBindings.findChildViewById(view, id);
      if (layer == null) {
        break missingId;
      }

      id = ResourceIds.searchBox;
      DJRoundLinearLayout box = ViewBindings.findChildViewById(view, id);
      if (box == null) {
        break missingId;
      }

      id = ResourceIds.searchScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.searchRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      // The RecyclerView is only located. No adapter or layout manager is set here, so the caller
      // must do that before it shows anything.
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.searchDivider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.searchFirstText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(view, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.searchSecondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(view, id);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups pass, so a wrong root
      // type surfaces as ClassCastException and never as a missing-view error.
      return new SearchListBinding((ConstraintLayout) view, chipGroup, input, firstIcon, secondIcon,
          layer, box, scrollView, recyclerView, divider, firstText, secondText);
    }
    // Reached when a required child view is missing.
    String missingId = view.getResources().getResourceName(id);
    // For a layout lacking the recycler view, the first seven lookups pass, the eighth breaks out,
    // and this line reports ResourceIds.searchRecyclerView by its resource name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
