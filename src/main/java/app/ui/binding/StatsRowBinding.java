/*
 * Inflates or binds a stats row layout rooted in a ConstraintLayout, holding four text views, a
 * LinearLayout and a HorizontalScrollView. inflate builds the layout, adds it to parent when
 * asked, and hands the new root to bind. bind looks the six children up in order and throws a
 * NullPointerException naming the first missing one. The root is cast only once all six are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

public final class StatsRowBinding implements androidx.viewbinding.ViewBinding {
   private final ConstraintLayout rootLayout;

   public final LinearLayout container;

   public final TextView firstText;

   public final TextView thirdText;

   public final TextView fourthText;

   public final HorizontalScrollView scrollView;

   /**
    * Unlike the other texts, this one is an AppCompatTextView. The view with its id must be that
    * class or a subclass, or bind throws ClassCastException.
    */
   public final AppCompatTextView secondText;

   /**
    * The parameter order matches bind's lookup order. firstText, thirdText and fourthText are all
    * plain TextView, so swapping any of them at the call site would compile but attach the wrong
    * views.
    */
   private StatsRowBinding(
           ConstraintLayout rootLayout, TextView firstText, AppCompatTextView secondText, LinearLayout container,
           HorizontalScrollView scrollView, TextView thirdText, TextView fourthText) {
      this.rootLayout = rootLayout;
      this.firstText = firstText;
      this.secondText = secondText;
      this.container = container;
      this.scrollView = scrollView;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
   }

   public static StatsRowBinding bind(View view) {
      int id;
      id = ResourceIds.statsFirstText;
      TextView firstText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (firstText != null) {
         id = ResourceIds.statsSecondText;
         AppCompatTextView secondText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (secondText != null) {
            id = ResourceIds.statsContainer;
            LinearLayout container = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (container != null) {
               id = ResourceIds.statsScrollView;
               HorizontalScrollView scrollView = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if (scrollView != null) {
                  id = ResourceIds.statsThirdText;
                  TextView thirdText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                  if (thirdText != null) {
                     id = ResourceIds.statsFourthText;
                     TextView fourthText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                     if (fourthText != null) {
                        return new StatsRowBinding((ConstraintLayout) view, firstText, secondText, container, scrollView, thirdText, fourthText);
                     }
                  }
               }
            }
         }
      }
      // Reached with id set to the first child whose lookup returned null. For example, if
      // scrollView is absent, id is statsScrollView.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
   }

   public static StatsRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false gives the root layout params from parent without
      // attaching it. addView below does the attaching, so parent must be non-null when
      // attachToParent is true.
      View root = inflater.inflate(LayoutIds.statsRow, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public ConstraintLayout getRoot() {
      return rootLayout;
   }
}
