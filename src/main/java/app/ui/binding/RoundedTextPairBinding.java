/*
 * Binds the two text views of a rounded text-pair layout and can inflate that layout first.
 * inflate always hands the fresh root to bind. bind finds primaryText and then secondaryText, and
 * throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;

import res.LayoutIds;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

public final class RoundedTextPairBinding implements androidx.viewbinding.ViewBinding {
   private final DJRoundConstraintLayout rootLayout;

   @Override
   public DJRoundConstraintLayout getRoot() {
       return rootLayout;
   }

   public final TextView secondaryText;

   public final TextView primaryText;

   private RoundedTextPairBinding(DJRoundConstraintLayout rootLayout, TextView primaryText, TextView secondaryText) {
      this.rootLayout = rootLayout;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }

   public static RoundedTextPairBinding bind(View view) {
      int id;
      id = ResourceIds.textPairPrimaryText;
      TextView primaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (primaryText != null) {
         id = ResourceIds.textPairSecondaryText;
         TextView secondaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (secondaryText != null) {
            // The root is cast to DJRoundConstraintLayout only after both texts are found, so a
            // wrong root type throws ClassCastException only when neither child is missing.
            return new RoundedTextPairBinding((DJRoundConstraintLayout) view, primaryText, secondaryText);
         }
      }
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
   }

   public static RoundedTextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false still uses parent to build the root's layout params; the
      // attaching, if any, is done by hand below.
      View root = inflater.inflate(LayoutIds.roundedTextPair, parent, false);
      if (attachToParent) {
         // When attachToParent is true, parent must be non-null or this throws
         // NullPointerException. When it is false, parent may be null.
         parent.addView(root);
      }
      return bind(root);
   }

}
