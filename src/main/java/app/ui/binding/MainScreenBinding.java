/*
 * Gathers twenty-five child views of a screen with a FrameLayout root into final fields, so screen
 * code can use them without id lookups. Only bind is offered, so callers inflate or otherwise get
 * the root view themselves and pass it in. bind runs every lookup in one nested chain, where each
 * step runs only if the previous view was found. A single absent view stops the whole binding with
 * an exception naming that view's resource. getRoot then returns the same FrameLayout that was
 * bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import com.cytevex.widget.ActionPlayView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundImageView;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding implements ViewBinding {
    /**
     * Stored as the concrete FrameLayout so that getRoot can return it without a cast at the call
     * site.
     */
    private final FrameLayout rootView;

    public final RecyclerView recyclerView;

    public final DJRoundConstraintLayout roundLayout;

    public final TextView titleText;

    public final ActionPlayView actionPlayView;

    public final ConstraintLayout contentLayout;

    public final TextView subtitleText;

    public final ImageView iconImage;

    public final TextView captionText;

    public final ConstraintLayout bottomLayout;

    /**
     * This is the androidx.appcompat SearchView, not android.widget.SearchView, so code that
     * configures it must use the androidx API.
     */
    public final SearchView searchView;

    public final DJRoundConstraintLayout roundFooterLayout;

    public final RecyclerView listView;

    public final DJRoundImageView roundImage;

    public final ImageView badgeImage;

    public final AppCompatImageView arrowImage;

    public final View dividerView;

    public final DJRoundTextView roundTitleText;

    public final TextView valueText;

    /**
     * The four Space fields are bound as required views, so each one must exist in the layout even
     * though a Space draws nothing.
     */
    public final Space spaceOne;

    public final Space spaceTwo;

    public final Space spaceThree;

    public final Space spaceFour;

    public final TextView minText;

    public final TextView maxText;

    public final ImageView statusImage;

    /**
     * Parameters follow the order of the lookups in bind. Many share a type (six TextView, four
     * Space, two RecyclerView), so swapping two arguments of the same type would still compile and
     * go unnoticed.
     */
    private MainScreenBinding(FrameLayout rootView, RecyclerView recyclerView,
            DJRoundConstraintLayout roundLayout, TextView titleText,
            ActionPlayView actionPlayView, ConstraintLayout contentLayout, TextView subtitleText,
            ImageView iconImage, TextView captionText, ConstraintLayout bottomLayout,
            SearchView searchView, DJRoundConstraintLayout roundFooterLayout, RecyclerView listView,
            DJRoundImageView roundImage, ImageView badgeImage, AppCompatImageView arrowImage,
            View dividerView, DJRoundTextView roundTitleText, TextView valueText, Space spaceOne,
            Space spaceTwo, Space spaceThree, Space spaceFour, TextView minText, TextView maxText,
            ImageView statusImage) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.roundLayout = roundLayout;
        this.titleText = titleText;
        this.actionPlayView = actionPlayView;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.bottomLayout = bottomLayout;
        this.searchView = searchView;
        this.roundFooterLayout = roundFooterLayout;
        this.listView = listView;
        this.roundImage = roundImage;
        this.badgeImage = badgeImage;
        this.arrowImage = arrowImage;
        this.dividerView = dividerView;
        this.roundTitleText = roundTitleText;
        this.valueText = valueText;
        this.spaceOne = spaceOne;
        this.spaceTwo = spaceTwo;
        this.spaceThree = spaceThree;
        this.spaceFour = spaceFour;
        this.minText = minText;
        this.maxText = maxText;
        this.statusImage = statusImage;
    }

    public static MainScreenBinding bind(View view) {
        // Holds the id of the most recent lookup. The chain stops at the first null, so when
        // control falls through to the throw, this is exactly the missing view.
        int id;

        id = ResourceIds.mainRecyclerView;
        // Lookups run strictly in this order, so when several views are absent, only the first one
        // in this order is reported.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
          id = ResourceIds.mainRoundLayout;
          DJRoundConstraintLayout roundLayout = (DJRoundConstraintLayout) ViewBindings.findChildViewById(view, id);
          if (roundLayout != null) {
            id = ResourceIds.mainTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
              id = ResourceIds.actionPlayView;
              ActionPlayView actionPlayView = (ActionPlayView) ViewBindings.findChildViewById(view, id);
              if (actionPlayView != null) {
                id = ResourceIds.mainContentLayout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (contentLayout != null) {
                  id = ResourceIds.mainSubtitleText;
                  TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                  if (subtitleText != null) {
                    id = ResourceIds.mainIconImage;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (iconImage != null) {
                      id = ResourceIds.mainCaptionText;
                      TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
                      if (captionText != null) {
                        id = ResourceIds.mainBottomLayout;
                        ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (bottomLayout != null) {
                          id = ResourceIds.searchView;
                          // The cast succeeds only if the layout declares the androidx SearchView
                          // at this id; the platform widget of the same name would throw a
                          // ClassCastException.
                          SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, id);
                          if (searchView != null) {
                            id = ResourceIds.mainRoundFooterLayout;
                            DJRoundConstraintLayout roundFooterLayout = (DJRoundConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (roundFooterLayout != null) {
                              id = ResourceIds.mainListView;
                              RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                              if (listView != null) {
                                id = ResourceIds.mainRoundImage;
                                DJRoundImageView roundImage = (DJRoundImageView) ViewBindings.findChildViewById(view, id);
                                if (roundImage != null) {
                                  id = ResourceIds.thumbImage;
                                  // badgeImage is found through ResourceIds.thumbImage, the same
                                  // id ItemCardBinding uses for its thumbnail, so changing that id
                                  // affects both bindings.
                                  ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                  if (badgeImage != null) {
                                    id = ResourceIds.mainArrowImage;
                                    AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (arrowImage != null) {
                                      id = ResourceIds.mainDividerView;
                                      // Kept as a plain View with no cast, so any view type at
                                      // this id is accepted.
                                      View dividerView = ViewBindings.findChildViewById(view, id);
                                      if (dividerView != null) {
                                        id = ResourceIds.mainRoundTitleText;
                                        DJRoundTextView roundTitleText = (DJRoundTextView) ViewBindings.findChildViewById(view, id);
                                        if (roundTitleText != null) {
                                          id = ResourceIds.mainValueText;
                                          TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
                                          if (valueText != null) {
                                            id = ResourceIds.spaceOne;
                                            Space spaceOne = (Space) ViewBindings.findChildViewById(view, id);
                                            if (spaceOne != null) {
                                              id = ResourceIds.spaceTwo;
                                              Space spaceTwo = (Space) ViewBindings.findChildViewById(view, id);
                                              if (spaceTwo != null) {
                                                id = ResourceIds.spaceThree;
                                                Space spaceThree = (Space) ViewBindings.findChildViewById(view, id);
                                                if (spaceThree != null) {
                                                  id = ResourceIds.spaceFour;
                                                  Space spaceFour = (Space) ViewBindings.findChildViewById(view, id);
                                                  if (spaceFour != null) {
                                                    id = ResourceIds.mainMinText;
                                                    TextView minText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (minText != null) {
                                                      id = ResourceIds.mainMaxText;
                                                      TextView maxText = (TextView) ViewBindings.findChildViewById(view, id);
                                                      if (maxText != null) {
                                                        id = ResourceIds.mainStatusImage;
                                                        ImageView statusImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (statusImage != null) {
                                                          // Reached only when all twenty-five lookups returned
                                                          // non-null; the cast requires the bound view itself
                                                          // to be a FrameLayout.
                                                          return new MainScreenBinding((FrameLayout) view, recyclerView, roundLayout, titleText, actionPlayView, contentLayout, subtitleText, iconImage, captionText, bottomLayout, searchView, roundFooterLayout, listView, roundImage, badgeImage, arrowImage, dividerView, roundTitleText, valueText, spaceOne, spaceTwo, spaceThree, spaceFour, minText, maxText, statusImage);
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
            }
          }
        }
        // Worked case: if every view exists except spaceTwo, the chain stops at that check with id
        // equal to ResourceIds.spaceTwo, and getResourceName yields its "package:type/entry" name
        // for the message.
        String missingId = view.getResources().getResourceName(id);
        // Throwing instead of returning null makes a layout that lacks a view fail at bind time
        // rather than later, on the field's first use.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the same FrameLayout that was passed to bind.
        return rootView;
    }

}
