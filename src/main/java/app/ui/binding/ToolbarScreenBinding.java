/*
 * Binds a screen whose LinearLayout root holds three included sections plus a logo, a rounded
 * container, an androidx Toolbar and a title. For each section, bind finds the section's root view
 * and passes it to that section's own binding class. The nested bindings are built while this bind
 * runs, and their contents are reached through headerSection, footerSection and bodySection. Only
 * bind is offered, so the caller supplies a root that is already inflated. Any required view that
 * is absent stops the chain and produces an exception naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarScreenBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Holds a nested binding object rather than a view; the section's child views are reached
     * through its fields.
     */
    public final LottieControlBinding headerSection;

    public final SettingsPanelBinding footerSection;

    public final IconLabelBinding bodySection;

    public final ImageView logoImage;

    public final DJRoundConstraintLayout roundLayout;

    /**
     * This is androidx.appcompat.widget.Toolbar, so the cast in bind fails if the layout declares
     * the platform Toolbar at this id.
     */
    public final Toolbar toolbar;

    public final TextView titleText;

    private ToolbarScreenBinding(LinearLayout rootView, LottieControlBinding headerSection,
            SettingsPanelBinding footerSection, IconLabelBinding bodySection, ImageView logoImage,
            DJRoundConstraintLayout roundLayout, Toolbar toolbar, TextView titleText) {
        this.rootView = rootView;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.bodySection = bodySection;
        this.logoImage = logoImage;
        this.roundLayout = roundLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public static ToolbarScreenBinding bind(View view) {
        // Holds the id of the last lookup in this layout, so the exception names the view that was
        // missing here.
        int id;

        id = ResourceIds.headerSection;
        // Only the section's root is checked here; the section's own children are handled by its
        // nested bind, which runs before the next id of this layout is looked up.
        View headerSectionView = ViewBindings.findChildViewById(view, id);
        if (headerSectionView != null) {
          LottieControlBinding headerSection = LottieControlBinding.bind(headerSectionView);
          id = ResourceIds.footerSection;
          View footerSectionView = ViewBindings.findChildViewById(view, id);
          if (footerSectionView != null) {
            SettingsPanelBinding footerSection = SettingsPanelBinding.bind(footerSectionView);
            id = ResourceIds.bodySection;
            View bodySectionView = ViewBindings.findChildViewById(view, id);
            if (bodySectionView != null) {
              IconLabelBinding bodySection = IconLabelBinding.bind(bodySectionView);
              id = ResourceIds.logoImage;
              ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, id);
              if (logoImage != null) {
                id = ResourceIds.toolbarRoundLayout;
                DJRoundConstraintLayout roundLayout = (DJRoundConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (roundLayout != null) {
                  id = ResourceIds.toolbar;
                  Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                  if (toolbar != null) {
                    id = ResourceIds.toolbarTitleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                      // Reached only when all seven lookups succeeded; the cast requires the bound
                      // view itself to be a LinearLayout.
                      return new ToolbarScreenBinding((LinearLayout) view, headerSection, footerSection, bodySection, logoImage, roundLayout, toolbar, titleText);
                    }
                  }
                }
              }
            }
          }
        }
        // For example, if the footer section is absent, id equals ResourceIds.footerSection when
        // the chain stops, and headerSection has already been bound by then.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed to bind.
        return rootView;
    }

}
