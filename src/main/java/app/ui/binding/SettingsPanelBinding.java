/*
 * Binds a settings panel layout whose root is a DJRoundConstraintLayout. It collects eleven child
 * views, including the ConstraintLayout helpers Layer and Group, two switches and a seek bar. bind
 * looks them up in a fixed order starting with the layer and stops at the first missing one,
 * throwing a NullPointerException that names it. The root is cast only after all eleven are found.
 * There is no inflate method, so the layout must already be inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Group;

import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

public final class SettingsPanelBinding implements androidx.viewbinding.ViewBinding {
   private final DJRoundConstraintLayout rootLayout;

   public final ImageView image;

   public final LinearLayout buttonRow;

   public final TextView footerText;

   public final TextView label;

   public final SeekBar seekBar;

   public final SwitchCompat primarySwitch;

   public final SwitchCompat secondarySwitch;

   public final TextView valueText;

   public final TextView hintText;

   /**
    * A ConstraintLayout Group helper found by id like any child. Changing its visibility applies
    * to the widgets it references.
    */
   public final Group group;

   /**
    * A ConstraintLayout Layer helper. It is looked up first, so a layout without it fails before
    * any other child is checked.
    */
   public final Layer layer;

   /**
    * Private so that instances come only from bind. The parameters follow bind's lookup order, not
    * the field order. Four are TextView and two are SwitchCompat, so swapping same-typed arguments
    * such as primarySwitch and secondarySwitch would compile but bind the wrong widgets.
    */
   private SettingsPanelBinding(
           DJRoundConstraintLayout rootLayout, Layer layer, Group group, TextView label, ImageView image, SeekBar seekBar,
           SwitchCompat primarySwitch, SwitchCompat secondarySwitch, TextView valueText, TextView hintText, LinearLayout buttonRow,
           TextView footerText) {
      this.rootLayout = rootLayout;
      this.layer = layer;
      this.group = group;
      this.label = label;
      this.image = image;
      this.seekBar = seekBar;
      this.primarySwitch = primarySwitch;
      this.secondarySwitch = secondarySwitch;
      this.valueText = valueText;
      this.hintText = hintText;
      this.buttonRow = buttonRow;
      this.footerText = footerText;
   }

   public static SettingsPanelBinding bind(View view) {
      // Assigned before each lookup so that a failed lookup is reported by the missing child's id,
      // not by one already found.
      int id;
      id = ResourceIds.settingsLayer;
      Layer layer = (Layer) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (layer != null) {
         id = ResourceIds.settingsGroup;
         Group group = (Group) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (group != null) {
            id = ResourceIds.settingsLabel;
            TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (label != null) {
               id = ResourceIds.settingsImage;
               ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if (image != null) {
                  id = ResourceIds.settingsSeekBar;
                  SeekBar seekBar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                  if (seekBar != null) {
                     id = ResourceIds.settingsPrimarySwitch;
                     // SwitchCompat is the appcompat class, so a framework Switch carrying this id
                     // fails the cast with ClassCastException.
                     SwitchCompat primarySwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                     if (primarySwitch != null) {
                        id = ResourceIds.settingsSecondarySwitch;
                        SwitchCompat secondarySwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (secondarySwitch != null) {
                           id = ResourceIds.settingsValueText;
                           TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                           if (valueText != null) {
                              id = ResourceIds.settingsHintText;
                              TextView hintText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                              if (hintText != null) {
                                 id = ResourceIds.settingsButtonRow;
                                 LinearLayout buttonRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                 if (buttonRow != null) {
                                    id = ResourceIds.settingsFooterText;
                                    TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (footerText != null) {
                                       // The root cast comes last, so missing children are
                                       // reported before a wrong root type is.
                                       return new SettingsPanelBinding((DJRoundConstraintLayout) view, layer, group, label, image, seekBar, primarySwitch, secondarySwitch, valueText, hintText, buttonRow, footerText);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Example: if every view through seekBar is found but primarySwitch is not, id is
      // settingsPrimarySwitch. Its full resource name is appended to the result of
      // StringDecoder.decode to form the exception message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
   }

   public DJRoundConstraintLayout getRoot() {
      return rootLayout;
   }
}
