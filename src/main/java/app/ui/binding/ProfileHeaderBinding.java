/*
 * Wraps an already inflated profile header layout by finding nine child views beneath the given
 * root and holding them in public final fields. Only bind creates instances. It looks the children
 * up one at a time in a fixed order, stops at the first one it cannot find, and throws a
 * NullPointerException naming that child's resource. The root is cast to ConstraintLayout and
 * stored twice: as the private root returned by getRoot and as the public content field, so both
 * refer to the same object. There is no inflate method, so callers inflate the layout themselves
 * before calling bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import com.cytevex.widget.CircleImageView;

public final class ProfileHeaderBinding implements androidx.viewbinding.ViewBinding {
   private final ConstraintLayout rootLayout;

   public final LinearLayout buttonRow;

   public final Barrier barrier;

   public final CircleImageView avatar;

   /**
    * This is the bound root view itself, not a child found by id, so it is the same reference
    * getRoot returns.
    */
   public final ConstraintLayout content;

   public final AppCompatImageView icon;

   public final View divider;

   public final View separator;

   public final AppCompatTextView footerText;

   public final AppCompatTextView subtitleText;

   public final TextView titleText;

   /**
    * Private so that bind is the only way to get an instance, and bind passes only non-null views.
    * The parameter order differs from the field order. divider and separator are both View, and
    * subtitleText and footerText are both AppCompatTextView, so swapping either pair at the call
    * site would compile but bind the wrong views.
    */
   private ProfileHeaderBinding(
           ConstraintLayout rootLayout, Barrier barrier, ConstraintLayout content, LinearLayout buttonRow,
           AppCompatImageView icon, CircleImageView avatar, View divider, View separator, TextView titleText,
           AppCompatTextView subtitleText, AppCompatTextView footerText) {
      this.rootLayout = rootLayout;
      this.barrier = barrier;
      this.content = content;
      this.buttonRow = buttonRow;
      this.icon = icon;
      this.avatar = avatar;
      this.divider = divider;
      this.separator = separator;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.footerText = footerText;
   }

   public static ProfileHeaderBinding bind(View view) {
      // This is reassigned before every lookup, so when a lookup returns null it still holds that
      // child's id for the error message.
      int id;
      id = ResourceIds.profileHeaderBarrier;
      // findChildViewById searches beneath view, not view itself, and returns null when nothing
      // has the id. A view that has the id but is another class fails the cast with
      // ClassCastException and never reaches the message below.
      Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (barrier != null) {
         // The root is cast only after the barrier is found, so a missing barrier is reported
         // before a wrong root type. A root that is not a ConstraintLayout throws
         // ClassCastException here.
         ConstraintLayout content = (ConstraintLayout) view;
         id = ResourceIds.profileHeaderButtonRow;
         LinearLayout buttonRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (buttonRow != null) {
            id = ResourceIds.profileHeaderIcon;
            AppCompatImageView icon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (icon != null) {
               id = ResourceIds.profileHeaderAvatar;
               CircleImageView avatar = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if (avatar != null) {
                  id = ResourceIds.profileHeaderDivider;
                  View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                  if (divider != null) {
                     id = ResourceIds.profileHeaderSeparator;
                     View separator = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                     if (separator != null) {
                        id = ResourceIds.profileHeaderTitleText;
                        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                           id = ResourceIds.profileHeaderSubtitleText;
                           AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                           if (subtitleText != null) {
                              id = ResourceIds.profileHeaderFooterText;
                              AppCompatTextView footerText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                              if (footerText != null) {
                                 return new ProfileHeaderBinding(content, barrier, content, buttonRow, icon, avatar, divider, separator, titleText, subtitleText, footerText);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only after a null lookup. For example, if barrier, buttonRow and icon are found
      // but avatar is not, id is profileHeaderAvatar and getResourceName yields its full
      // package:type/entry name for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
   }

   public ConstraintLayout getRoot() {
      return rootLayout;
   }
}
