/*
 * Binds a weight-chart list item whose root is a LinearLayout, and can inflate that item itself.
 * The root holds an image, several text views, two dividers, a WeightChartLayout and two
 * constraint containers. inflate creates the item detached, optionally adds it to the parent and
 * calls bind. bind fetches all fifteen children by id in a fixed order and either wraps them with
 * the root or throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import renrenex.heightincreaseexercise.tallerexercise.views.weightchart.WeightChartLayout;

/**
 * The root is typed as LinearLayout; bind casts the view it receives to that class.
 */
public final class WeightChartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final AppCompatTextView weightText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * A custom chart view found by id like the others; bind assigns the lookup to this type, so a
   * view of another class under that id fails with ClassCastException.
   */
  @NonNull
  public final WeightChartLayout weightChart;

  /**
   * chartContainer and statsContainer are children found by id, not the root, which is a
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout chartContainer;

  @NonNull
  public final ConstraintLayout statsContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  private WeightChartItemBinding(@NonNull LinearLayout root, @NonNull ImageView image,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView unitText, @NonNull AppCompatTextView weightText,
      @NonNull TextView heightText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView noteText, @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull WeightChartLayout weightChart, @NonNull ConstraintLayout chartContainer,
      @NonNull ConstraintLayout statsContainer, @NonNull TextView statusText,
      @NonNull TextView countText) {
    this.root = root;
    this.image = image;
    this.labelText = labelText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.weightText = weightText;
    this.heightText = heightText;
    this.dateText = dateText;
    this.noteText = noteText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.weightChart = weightChart;
    this.chartContainer = chartContainer;
    this.statsContainer = statsContainer;
    this.statusText = statusText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * rootView should be the item's LinearLayout. The lookups search its descendants in the declared
   * order, and the first null breaks out with id on that view.
   */
  @NonNull
  public static WeightChartItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so the error path names the view that failed; if dateText is
      // absent, id equals weightChartItemDateText.
      id = ResourceIds.weightChartItemImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.weightChartItemLabelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.weightChartItemValueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.weightChartItemUnitText;
      AppCompatTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = ResourceIds.weightChartItemWeightText;
      AppCompatTextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = ResourceIds.weightChartItemHeightText;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = ResourceIds.weightChartItemDateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.weightChartItemNoteText;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ResourceIds.weightChartItemDividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ResourceIds.weightChartItemDividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ResourceIds.weightChartItemChart;
      WeightChartLayout weightChart = ViewBindings.findChildViewById(rootView, id);
      if (weightChart == null) {
        break missingId;
      }

      id = ResourceIds.weightChartItemChartContainer;
      ConstraintLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = ResourceIds.weightChartItemStatsContainer;
      ConstraintLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = ResourceIds.weightChartItemStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.weightChartItemCountText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The LinearLayout cast follows all fifteen lookups, so a root of another class raises
      // ClassCastException only once every child has been found.
      return new WeightChartItemBinding((LinearLayout) rootView, image, labelText, valueText,
          unitText, weightText, heightText, dateText, noteText, dividerTop, dividerBottom,
          weightChart, chartContainer, statsContainer, statusText, countText);
    }
    // Only a break gets here; the failing id is mapped to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the decoded prefix followed by that name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called.
   */
  @NonNull
  public static WeightChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root itself, and a non-null parent
    // still supplies its layout parameters.
    View root = inflater.inflate(LayoutIds.weightChartItem, parent, false);
    if (attachToParent) {
      // Adds the item as the last child of parent before binding.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws while the item is already in
    // parent.
    return bind(root);
  }
}
