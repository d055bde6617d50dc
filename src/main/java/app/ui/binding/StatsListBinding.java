/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes eleven child views, found
 * by resource id, plus the root as public final fields. bind looks the children up in a fixed
 * order, casting each to its field type. It returns an instance only when every lookup succeeds,
 * and otherwise throws naming the first missing id. The root is stored twice: behind getRoot and
 * as bodyLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatsListBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final AppCompatImageView coverImage;

  /**
   * Found at id f7, the same id constant that CoordinatorRecyclerBinding uses for its
   * contentLayout.
   */
  public final ConstraintLayout headerLayout;

  public final LinearLayout tabLayout;

  /**
   * Not looked up: bind assigns the root view itself, so bodyLayout and getRoot return the same
   * object.
   */
  public final ConstraintLayout bodyLayout;

  /**
   * Declared as plain View because bind does no cast for id J8.
   */
  public final View separator;

  public final RecyclerView listView;

  /**
   * The first of six text views, filled from ids cd, nd, od, Rd, Vd and Zd in that order; bind
   * requires all six.
   */
  public final AppCompatTextView statLabel1;

  public final AppCompatTextView statLabel2;

  public final AppCompatTextView statLabel3;

  public final AppCompatTextView statLabel4;

  public final AppCompatTextView statLabel5;

  public final AppCompatTextView statLabel6;

  /**
   * Private and called only from bind once every lookup has succeeded; rootLayout and bodyLayout
   * receive the same reference.
   */
  private StatsListBinding(ConstraintLayout rootLayout, AppCompatImageView coverImage,
      ConstraintLayout headerLayout, LinearLayout tabLayout, ConstraintLayout bodyLayout,
      View separator, RecyclerView listView, AppCompatTextView statLabel1,
      AppCompatTextView statLabel2, AppCompatTextView statLabel3, AppCompatTextView statLabel4,
      AppCompatTextView statLabel5, AppCompatTextView statLabel6) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.bodyLayout = bodyLayout;
    this.separator = separator;
    this.listView = listView;
    this.statLabel1 = statLabel1;
    this.statLabel2 = statLabel2;
    this.statLabel3 = statLabel3;
    this.statLabel4 = statLabel4;
    this.statLabel5 = statLabel5;
    this.statLabel6 = statLabel6;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Before each lookup, its id is stored so that a null result breaks out with that id still set.
   * Example: if u5, f7 and S7 are found but J8 is not, the method stops with id equal to
   * ResourceIds.J8, and ha and the six label ids are never looked up.
   */
  public static StatsListBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.u5;
      AppCompatImageView coverImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ResourceIds.f7;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.S7;
      LinearLayout tabLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast between the S7 and J8 lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here, before the remaining ids are checked.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      id = ResourceIds.J8;
      // No cast here, so any view class under J8 is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.ha;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ResourceIds.cd;
      AppCompatTextView statLabel1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statLabel1 == null) {
        break missingId;
      }

      id = ResourceIds.nd;
      AppCompatTextView statLabel2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statLabel2 == null) {
        break missingId;
      }

      id = ResourceIds.od;
      AppCompatTextView statLabel3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statLabel3 == null) {
        break missingId;
      }

      id = ResourceIds.Rd;
      AppCompatTextView statLabel4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statLabel4 == null) {
        break missingId;
      }

      id = ResourceIds.Vd;
      AppCompatTextView statLabel5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statLabel5 == null) {
        break missingId;
      }

      id = ResourceIds.Zd;
      AppCompatTextView statLabel6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statLabel6 == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it and bodyLayout are the same view.
      return new StatsListBinding((ConstraintLayout) rootView, coverImage, headerLayout,
          tabLayout, bodyLayout, separator, listView, statLabel1, statLabel2, statLabel3,
          statLabel4, statLabel5, statLabel6);
    }
    // Reached only through a break; id holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a decoded prefix with the resource name of the first missing view.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

}
