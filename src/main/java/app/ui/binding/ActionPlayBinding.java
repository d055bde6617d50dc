/*
 * Binds an already inflated screen layout to typed view references. bind looks up each child by
 * its resource id and stops at the first one it cannot find, reporting that view. When every
 * lookup succeeds it builds an immutable holder whose public fields give direct access to each
 * view. Callers must inflate or obtain the root view themselves and then call bind, and getRoot
 * hands back that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.cytevex.widget.ActionPlayView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.process.view.ProgressLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

/**
 * Each field is final and set once by the private constructor, so an instance only exists after
 * every lookup in bind has succeeded.
 */
public final class ActionPlayBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; it is the same object as
   * contentLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ActionPlayView actionPlayView;

  @NonNull
  public final ImageView coverImage;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so this field and
   * getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Private so that bind is the only way to create an instance, which keeps every field non-null.
   */
  private ActionPlayBinding(@NonNull ConstraintLayout root, @NonNull ImageButton backButton,
      @NonNull TextView titleText, @NonNull ActionPlayView actionPlayView,
      @NonNull ImageView coverImage, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull ProgressLayout progressLayout, @NonNull View dividerView,
      @NonNull AppCompatTextView counterText, @NonNull RecyclerView recyclerView,
      @NonNull Guideline guideline, @NonNull AppCompatTextView hintText,
      @NonNull TextView timeText, @NonNull TextView durationText, @NonNull View topDivider,
      @NonNull View bottomDivider) {
    this.root = root;
    this.backButton = backButton;
    this.titleText = titleText;
    this.actionPlayView = actionPlayView;
    this.coverImage = coverImage;
    this.contentLayout = contentLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.progressLayout = progressLayout;
    this.dividerView = dividerView;
    this.counterText = counterText;
    this.recyclerView = recyclerView;
    this.guideline = guideline;
    this.hintText = hintText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Walks the ids in a fixed order, each lookup searching the root's descendants. The first null
   * result jumps out of the labeled block with id still naming the view that was not found.
   */
  @NonNull
  public static ActionPlayBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block and falls through to the error path after it; reaching the
    // return inside means all lookups succeeded.
    missingId: {
      // id is written before each lookup so that after a break it holds exactly the id that
      // failed; for example, a missing title view leaves id equal to actionPlayTitleText.
      id = ResourceIds.actionPlayBackButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.actionPlayTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.actionPlayView;
      ActionPlayView actionPlayView = ViewBindings.findChildViewById(rootView, id);
      if (actionPlayView == null) {
        break missingId;
      }

      id = ResourceIds.actionPlayCoverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.actionPlayLeftPanel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ResourceIds.actionPlayRightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = ResourceIds.actionPlayProgressLayout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = ResourceIds.actionPlayDividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.actionPlayCounterText;
      AppCompatTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = ResourceIds.actionPlayRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.actionPlayGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.actionPlayHintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.actionPlayTimeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ResourceIds.actionPlayDurationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ResourceIds.actionPlayTopDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ResourceIds.actionPlayBottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as the private root and once as the public field.
      return new ActionPlayBinding(contentLayout, backButton, titleText, actionPlayView, coverImage, contentLayout, leftPanel, rightPanel, progressLayout, dividerView, counterText, recyclerView, guideline, hintText, timeText, durationText, topDivider, bottomDivider);
    }
    // Turns the failing id back into its resource name for the message; this line is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view; the message is the decoded prefix followed by
    // the resource name of that view.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
