/*
 * Binds a search bar whose layout is inflated straight into a parent supplied by the caller, so
 * the binding's root is that parent rather than a view of its own. inflate adds the layout's views
 * to the parent and then calls bind on the parent. bind finds four children by id in order and
 * throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;

import res.LayoutIds;
import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

public final class SearchBarBinding implements androidx.viewbinding.ViewBinding {
   /**
    * Typed as plain View because bind stores the view it was given without a cast. After inflate,
    * this is the parent ViewGroup.
    */
   private final View rootView;

   @Override
   public View getRoot() {
       return rootView;
   }

   public final EditText input;

   public final ImageView leadingIcon;

   public final ImageView trailingIcon;

   public final RoundKornerRelativeLayout container;

   private SearchBarBinding(View rootView, EditText input, ImageView leadingIcon, ImageView trailingIcon,
           RoundKornerRelativeLayout container) {
      this.rootView = rootView;
      this.input = input;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.container = container;
   }

   public static SearchBarBinding bind(View view) {
      int id;
      id = ResourceIds.searchBarInput;
      EditText input = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (input != null) {
         id = ResourceIds.searchBarLeadingIcon;
         ImageView leadingIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (leadingIcon != null) {
            id = ResourceIds.searchBarTrailingIcon;
            ImageView trailingIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (trailingIcon != null) {
               id = ResourceIds.searchBarContainer;
               RoundKornerRelativeLayout container = (RoundKornerRelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if (container != null) {
                  return new SearchBarBinding(view, input, leadingIcon, trailingIcon, container);
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
   }

   public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         // The parent is required because the layout's views are added directly to it and it
         // becomes the binding's root.
         throw new NullPointerException(StringDecoder.decode("", ""));
      }
      // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
      // parent. bind then searches all of parent's children, so if parent already held views with
      // the same ids, a match may come from those instead.
      inflater.inflate(LayoutIds.searchBar, parent);
      return bind(parent);
   }
}
