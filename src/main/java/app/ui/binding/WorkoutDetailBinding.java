/*
 * Binds a large workout detail layout whose root is a RelativeLayout, collecting thirty-six
 * descendants found by id. These include an app bar with a collapsing toolbar, two toolbars, a
 * coordinator layout, rounded cards and images, a RecyclerView, a progress bar and many text and
 * image views. bind checks each id in a fixed order and throws a NullPointerException naming the
 * first missing one. The root is cast after the first eight lookups and stored twice, as the
 * private root returned by getRoot and as the public contentRoot field. There is no inflate
 * method, so callers must inflate the layout themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundConstraintLayout;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundImageView;
import renrenex.heightincreaseexercise.tallerexercise.views.roundview.DJRoundTextView;

import app.resource2.ResourceIds;
import app.resource2.StringDecoder;

public final class WorkoutDetailBinding implements androidx.viewbinding.ViewBinding {
   /**
    * This is the same object as contentRoot, because bind passes the cast root for both.
    */
   private final RelativeLayout rootLayout;

   public final CoordinatorLayout coordinator;

   /**
    * This is the first lookup in bind, so a layout lacking it fails before anything else is
    * checked.
    */
   public final LinearLayout headerBar;

   public final LinearLayout bottomBar;

   public final LinearLayout footerRow;

   public final LinearLayout progressRow;

   public final LinearLayout tabRow;

   /**
    * The bound root itself rather than a child looked up by id.
    */
   public final RelativeLayout contentRoot;

   /**
    * Looked up second. AppBarLayout comes from the Material components library, so the view with
    * this id must be that class or a subclass.
    */
   public final AppBarLayout appBar;

   public final CollapsingToolbarLayout collapsingToolbar;

   public final ConstraintLayout infoPanel;

   public final ConstraintLayout statsPanel;

   /**
    * actionCard and timerCard are both DJRoundConstraintLayout under different ids. Because they
    * share a type, mixing them up in the constructor call would still compile.
    */
   public final DJRoundConstraintLayout actionCard;

   public final DJRoundConstraintLayout timerCard;

   /**
    * avatarImage and coverImage share the type DJRoundImageView and are adjacent constructor
    * parameters, so their order in the call alone decides which field gets which view.
    */
   public final DJRoundImageView avatarImage;

   public final DJRoundImageView coverImage;

   public final DJRoundTextView badgeText;

   public final RecyclerView exerciseList;

   /**
    * divider, overlayView and scrim are typed as plain View and bind does not cast them, so a view
    * of any class with these ids is accepted.
    */
   public final View divider;

   public final View overlayView;

   public final View scrim;

   /**
    * An AppCompatImageView, which is stricter than the ImageView fields below: a plain ImageView
    * with this id fails the cast.
    */
   public final AppCompatImageView menuIcon;

   public final AppCompatTextView actionText;

   public final AppCompatTextView goalText;

   public final AppCompatTextView subtitleText;

   public final ProgressBar progressBar;

   public final TextView caloriesText;

   public final TextView durationText;

   public final TextView heartRateText;

   public final TextView statusText;

   public final TextView titleText;

   /**
    * Looked up third. Like the other ImageView fields, it accepts ImageView or any subclass,
    * AppCompatImageView included.
    */
   public final ImageView backgroundImage;

   public final ImageView badgeImage;

   public final ImageView iconImage;

   public final ImageView playIcon;

   public final ImageView thumbnail;

   /**
    * Both toolbars are androidx.appcompat.widget.Toolbar, so a framework android.widget.Toolbar
    * carrying either id throws ClassCastException in bind.
    */
   public final Toolbar secondaryToolbar;

   public final Toolbar toolbar;

   /**
    * Private so that only bind constructs an instance. The parameters follow bind's lookup order,
    * with the root inserted where bind casts it, rather than the field order. Many adjacent
    * parameters share a type, such as thumbnail and badgeImage, toolbar and secondaryToolbar, or
    * caloriesText and heartRateText. A swap at the call site would compile silently and bind views
    * to the wrong fields.
    */
   private WorkoutDetailBinding(
           RelativeLayout rootLayout, LinearLayout headerBar, AppBarLayout appBar, ImageView backgroundImage, View scrim,
           AppCompatTextView subtitleText, ConstraintLayout infoPanel, CollapsingToolbarLayout collapsingToolbar, TextView titleText,
           RelativeLayout contentRoot, LinearLayout bottomBar, ImageView thumbnail, ImageView badgeImage, DJRoundImageView avatarImage, DJRoundImageView coverImage,
           ImageView playIcon, View divider, AppCompatImageView menuIcon, ConstraintLayout statsPanel,
           DJRoundConstraintLayout actionCard, LinearLayout tabRow, CoordinatorLayout coordinator, LinearLayout footerRow, DJRoundConstraintLayout timerCard,
           LinearLayout progressRow, View overlayView, ImageView iconImage, ProgressBar progressBar, RecyclerView exerciseList,
           TextView durationText, Toolbar toolbar, Toolbar secondaryToolbar, TextView caloriesText, TextView heartRateText,
           AppCompatTextView goalText, DJRoundTextView badgeText, AppCompatTextView actionText, TextView statusText) {
      this.rootLayout = rootLayout;
      this.headerBar = headerBar;
      this.appBar = appBar;
      this.backgroundImage = backgroundImage;
      this.scrim = scrim;
      this.subtitleText = subtitleText;
      this.infoPanel = infoPanel;
      this.collapsingToolbar = collapsingToolbar;
      this.titleText = titleText;
      this.contentRoot = contentRoot;
      this.bottomBar = bottomBar;
      this.thumbnail = thumbnail;
      this.badgeImage = badgeImage;
      this.avatarImage = avatarImage;
      this.coverImage = coverImage;
      this.playIcon = playIcon;
      this.divider = divider;
      this.menuIcon = menuIcon;
      this.statsPanel = statsPanel;
      this.actionCard = actionCard;
      this.tabRow = tabRow;
      this.coordinator = coordinator;
      this.footerRow = footerRow;
      this.timerCard = timerCard;
      this.progressRow = progressRow;
      this.overlayView = overlayView;
      this.iconImage = iconImage;
      this.progressBar = progressBar;
      this.exerciseList = exerciseList;
      this.durationText = durationText;
      this.toolbar = toolbar;
      this.secondaryToolbar = secondaryToolbar;
      this.caloriesText = caloriesText;
      this.heartRateText = heartRateText;
      this.goalText = goalText;
      this.badgeText = badgeText;
      this.actionText = actionText;
      this.statusText = statusText;
   }

   public static WorkoutDetailBinding bind(View view) {
      // Holds the id of the lookup in progress. Each nested check assigns it first, so on failure
      // it still names the missing child for the message at the end.
      int id;
      id = ResourceIds.workoutHeaderBar;
      // findChildViewById searches the descendants of view through its children and never matches
      // view itself. It returns null when view is not a ViewGroup, which sends control straight to
      // the error path.
      LinearLayout headerBar = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (headerBar != null) {
         id = ResourceIds.workoutAppBar;
         AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (appBar != null) {
            id = ResourceIds.workoutBackgroundImage;
            ImageView backgroundImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (backgroundImage != null) {
               id = ResourceIds.workoutScrim;
               // No cast is made, so only absence can fail here, not a type mismatch.
               View scrim = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if (scrim != null) {
                  id = ResourceIds.workoutSubtitleText;
                  AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                  if (subtitleText != null) {
                     id = ResourceIds.workoutInfoPanel;
                     ConstraintLayout infoPanel = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                     if (infoPanel != null) {
                        id = ResourceIds.workoutCollapsingToolbar;
                        // The lookups run top to bottom in this order. Rearranging them changes
                        // which child is reported when several are missing, but not the result
                        // when all are present.
                        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (collapsingToolbar != null) {
                           id = ResourceIds.workoutTitleText;
                           TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                           if (titleText != null) {
                              // The root is cast only after the first eight lookups succeed. If it
                              // is not a RelativeLayout this throws ClassCastException, but a
                              // missing earlier child is reported first as a NullPointerException.
                              // This reference becomes both rootLayout and contentRoot.
                              RelativeLayout contentRoot = (RelativeLayout) view;
                              id = ResourceIds.workoutBottomBar;
                              LinearLayout bottomBar = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                              if (bottomBar != null) {
                                 id = ResourceIds.workoutThumbnail;
                                 ImageView thumbnail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                 if (thumbnail != null) {
                                    id = ResourceIds.workoutBadgeImage;
                                    ImageView badgeImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (badgeImage != null) {
                                       id = ResourceIds.workoutAvatarImage;
                                       // The view with this id must be a DJRoundImageView or a
                                       // subclass, or the cast throws ClassCastException.
                                       DJRoundImageView avatarImage = (DJRoundImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                       if (avatarImage != null) {
                                          id = ResourceIds.workoutCoverImage;
                                          DJRoundImageView coverImage = (DJRoundImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                          if (coverImage != null) {
                                             id = ResourceIds.workoutPlayIcon;
                                             ImageView playIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                             if (playIcon != null) {
                                                id = ResourceIds.workoutDivider;
                                                View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (divider != null) {
                                                   id = ResourceIds.workoutMenuIcon;
                                                   AppCompatImageView menuIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                   if (menuIcon != null) {
                                                      id = ResourceIds.workoutStatsPanel;
                                                      ConstraintLayout statsPanel = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                      if (statsPanel != null) {
                                                         id = ResourceIds.workoutActionCard;
                                                         // Like timerCard later, this must be a
                                                         // DJRoundConstraintLayout; a plain ConstraintLayout
                                                         // with this id fails the cast.
                                                         DJRoundConstraintLayout actionCard = (DJRoundConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                         if (actionCard != null) {
                                                            id = ResourceIds.workoutTabRow;
                                                            LinearLayout tabRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (tabRow != null) {
                                                               id = ResourceIds.workoutCoordinator;
                                                               // The CoordinatorLayout is a descendant found by id,
                                                               // not the root, so the RelativeLayout stays the
                                                               // outermost view of the binding.
                                                               CoordinatorLayout coordinator = (CoordinatorLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                               if (coordinator != null) {
                                                                  id = ResourceIds.workoutFooterRow;
                                                                  LinearLayout footerRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                  if (footerRow != null) {
                                                                     id = ResourceIds.workoutTimerCard;
                                                                     DJRoundConstraintLayout timerCard = (DJRoundConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                     if (timerCard != null) {
                                                                        id = ResourceIds.workoutProgressRow;
                                                                        // Five fields are LinearLayout: headerBar,
                                                                        // bottomBar, tabRow, footerRow and progressRow. Only
                                                                        // their ids, not their types, keep them apart.
                                                                        LinearLayout progressRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                        if (progressRow != null) {
                                                                           id = ResourceIds.workoutOverlayView;
                                                                           View overlayView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                           if (overlayView != null) {
                                                                              id = ResourceIds.workoutIconImage;
                                                                              ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                              if (iconImage != null) {
                                                                                 id = ResourceIds.workoutProgressBar;
                                                                                 ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                 if (progressBar != null) {
                                                                                    id = ResourceIds.workoutExerciseList;
                                                                                    // The list is only located here. bind sets no
                                                                                    // adapter or layout manager, so the caller must
                                                                                    // supply both before it shows items.
                                                                                    RecyclerView exerciseList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                    if (exerciseList != null) {
                                                                                       id = ResourceIds.workoutDurationText;
                                                                                       TextView durationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                       if (durationText != null) {
                                                                                          id = ResourceIds.workoutToolbar;
                                                                                          // toolbar is checked before secondaryToolbar, so if
                                                                                          // both ids are missing, only workoutToolbar appears
                                                                                          // in the exception message.
                                                                                          Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                          if (toolbar != null) {
                                                                                             id = ResourceIds.workoutSecondaryToolbar;
                                                                                             Toolbar secondaryToolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                             if (secondaryToolbar != null) {
                                                                                                id = ResourceIds.workoutCaloriesText;
                                                                                                TextView caloriesText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                if (caloriesText != null) {
                                                                                                   id = ResourceIds.workoutHeartRateText;
                                                                                                   TextView heartRateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                   if (heartRateText != null) {
                                                                                                      id = ResourceIds.workoutGoalText;
                                                                                                      AppCompatTextView goalText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                      if (goalText != null) {
                                                                                                         id = ResourceIds.workoutBadgeText;
                                                                                                         // Must be a DJRoundTextView or a subclass; a plain
                                                                                                         // TextView with this id throws ClassCastException.
                                                                                                         DJRoundTextView badgeText = (DJRoundTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                         if (badgeText != null) {
                                                                                                            id = ResourceIds.workoutActionText;
                                                                                                            AppCompatTextView actionText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                            if (actionText != null) {
                                                                                                               id = ResourceIds.workoutStatusText;
                                                                                                               TextView statusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                               if (statusText != null) {
                                                                                                                  // Reached only when all thirty-six lookups succeed.
                                                                                                                  // contentRoot is passed twice, first as the root and
                                                                                                                  // again in the tenth position, so getRoot and
                                                                                                                  // contentRoot return the same view.
                                                                                                                  return new WorkoutDetailBinding(contentRoot, headerBar, appBar, backgroundImage, scrim, subtitleText, infoPanel, collapsingToolbar, titleText, contentRoot, bottomBar, thumbnail, badgeImage, avatarImage, coverImage, playIcon, divider, menuIcon, statsPanel, actionCard, tabRow, coordinator, footerRow, timerCard, progressRow, overlayView, iconImage, progressBar, exerciseList, durationText, toolbar, secondaryToolbar, caloriesText, heartRateText, goalText, badgeText, actionText, statusText);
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
      // Reached after the first null lookup. For example, if the first twenty-two lookups succeed
      // and progressRow is absent, id is workoutProgressRow and the message ends with its full
      // resource name. If several views are absent, only the first in lookup order is named.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
   }

   /**
    * Satisfies ViewBinding with a narrower return type, so callers get a RelativeLayout without a
    * cast.
    */
   public RelativeLayout getRoot() {
      return rootLayout;
   }
}
