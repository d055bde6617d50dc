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

public final class WorkoutDetailBinding implements w2.a_2 {
   private final RelativeLayout rootLayout;

   public final CoordinatorLayout coordinator;

   public final LinearLayout headerBar;

   public final LinearLayout bottomBar;

   public final LinearLayout footerRow;

   public final LinearLayout progressRow;

   public final LinearLayout tabRow;

   public final RelativeLayout contentRoot;

   public final AppBarLayout appBar;

   public final CollapsingToolbarLayout collapsingToolbar;

   public final ConstraintLayout infoPanel;

   public final ConstraintLayout statsPanel;

   public final DJRoundConstraintLayout actionCard;

   public final DJRoundConstraintLayout timerCard;

   public final DJRoundImageView avatarImage;

   public final DJRoundImageView coverImage;

   public final DJRoundTextView badgeText;

   public final RecyclerView exerciseList;

   public final View divider;

   public final View overlayView;

   public final View scrim;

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

   public final ImageView backgroundImage;

   public final ImageView badgeImage;

   public final ImageView iconImage;

   public final ImageView playIcon;

   public final ImageView thumbnail;

   public final Toolbar secondaryToolbar;

   public final Toolbar toolbar;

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
      int id;
      id = ResourceIds.workoutHeaderBar;
      LinearLayout headerBar = (LinearLayout) w2.b_2.a(view, id);
      if (headerBar != null) {
         id = ResourceIds.workoutAppBar;
         AppBarLayout appBar = (AppBarLayout) w2.b_2.a(view, id);
         if (appBar != null) {
            id = ResourceIds.workoutBackgroundImage;
            ImageView backgroundImage = (ImageView) w2.b_2.a(view, id);
            if (backgroundImage != null) {
               id = ResourceIds.workoutScrim;
               View scrim = w2.b_2.a(view, id);
               if (scrim != null) {
                  id = ResourceIds.workoutSubtitleText;
                  AppCompatTextView subtitleText = (AppCompatTextView) w2.b_2.a(view, id);
                  if (subtitleText != null) {
                     id = ResourceIds.workoutInfoPanel;
                     ConstraintLayout infoPanel = (ConstraintLayout) w2.b_2.a(view, id);
                     if (infoPanel != null) {
                        id = ResourceIds.workoutCollapsingToolbar;
                        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) w2.b_2.a(view, id);
                        if (collapsingToolbar != null) {
                           id = ResourceIds.workoutTitleText;
                           TextView titleText = (TextView) w2.b_2.a(view, id);
                           if (titleText != null) {
                              RelativeLayout contentRoot = (RelativeLayout) view;
                              id = ResourceIds.workoutBottomBar;
                              LinearLayout bottomBar = (LinearLayout) w2.b_2.a(view, id);
                              if (bottomBar != null) {
                                 id = ResourceIds.workoutThumbnail;
                                 ImageView thumbnail = (ImageView) w2.b_2.a(view, id);
                                 if (thumbnail != null) {
                                    id = ResourceIds.workoutBadgeImage;
                                    ImageView badgeImage = (ImageView) w2.b_2.a(view, id);
                                    if (badgeImage != null) {
                                       id = ResourceIds.workoutAvatarImage;
                                       DJRoundImageView avatarImage = (DJRoundImageView) w2.b_2.a(view, id);
                                       if (avatarImage != null) {
                                          id = ResourceIds.workoutCoverImage;
                                          DJRoundImageView coverImage = (DJRoundImageView) w2.b_2.a(view, id);
                                          if (coverImage != null) {
                                             id = ResourceIds.workoutPlayIcon;
                                             ImageView playIcon = (ImageView) w2.b_2.a(view, id);
                                             if (playIcon != null) {
                                                id = ResourceIds.workoutDivider;
                                                View divider = w2.b_2.a(view, id);
                                                if (divider != null) {
                                                   id = ResourceIds.workoutMenuIcon;
                                                   AppCompatImageView menuIcon = (AppCompatImageView) w2.b_2.a(view, id);
                                                   if (menuIcon != null) {
                                                      id = ResourceIds.workoutStatsPanel;
                                                      ConstraintLayout statsPanel = (ConstraintLayout) w2.b_2.a(view, id);
                                                      if (statsPanel != null) {
                                                         id = ResourceIds.workoutActionCard;
                                                         DJRoundConstraintLayout actionCard = (DJRoundConstraintLayout) w2.b_2.a(view, id);
                                                         if (actionCard != null) {
                                                            id = ResourceIds.workoutTabRow;
                                                            LinearLayout tabRow = (LinearLayout) w2.b_2.a(view, id);
                                                            if (tabRow != null) {
                                                               id = ResourceIds.workoutCoordinator;
                                                               CoordinatorLayout coordinator = (CoordinatorLayout) w2.b_2.a(view, id);
                                                               if (coordinator != null) {
                                                                  id = ResourceIds.workoutFooterRow;
                                                                  LinearLayout footerRow = (LinearLayout) w2.b_2.a(view, id);
                                                                  if (footerRow != null) {
                                                                     id = ResourceIds.workoutTimerCard;
                                                                     DJRoundConstraintLayout timerCard = (DJRoundConstraintLayout) w2.b_2.a(view, id);
                                                                     if (timerCard != null) {
                                                                        id = ResourceIds.workoutProgressRow;
                                                                        LinearLayout progressRow = (LinearLayout) w2.b_2.a(view, id);
                                                                        if (progressRow != null) {
                                                                           id = ResourceIds.workoutOverlayView;
                                                                           View overlayView = w2.b_2.a(view, id);
                                                                           if (overlayView != null) {
                                                                              id = ResourceIds.workoutIconImage;
                                                                              ImageView iconImage = (ImageView) w2.b_2.a(view, id);
                                                                              if (iconImage != null) {
                                                                                 id = ResourceIds.workoutProgressBar;
                                                                                 ProgressBar progressBar = (ProgressBar) w2.b_2.a(view, id);
                                                                                 if (progressBar != null) {
                                                                                    id = ResourceIds.workoutExerciseList;
                                                                                    RecyclerView exerciseList = (RecyclerView) w2.b_2.a(view, id);
                                                                                    if (exerciseList != null) {
                                                                                       id = ResourceIds.workoutDurationText;
                                                                                       TextView durationText = (TextView) w2.b_2.a(view, id);
                                                                                       if (durationText != null) {
                                                                                          id = ResourceIds.workoutToolbar;
                                                                                          Toolbar toolbar = (Toolbar) w2.b_2.a(view, id);
                                                                                          if (toolbar != null) {
                                                                                             id = ResourceIds.workoutSecondaryToolbar;
                                                                                             Toolbar secondaryToolbar = (Toolbar) w2.b_2.a(view, id);
                                                                                             if (secondaryToolbar != null) {
                                                                                                id = ResourceIds.workoutCaloriesText;
                                                                                                TextView caloriesText = (TextView) w2.b_2.a(view, id);
                                                                                                if (caloriesText != null) {
                                                                                                   id = ResourceIds.workoutHeartRateText;
                                                                                                   TextView heartRateText = (TextView) w2.b_2.a(view, id);
                                                                                                   if (heartRateText != null) {
                                                                                                      id = ResourceIds.workoutGoalText;
                                                                                                      AppCompatTextView goalText = (AppCompatTextView) w2.b_2.a(view, id);
                                                                                                      if (goalText != null) {
                                                                                                         id = ResourceIds.workoutBadgeText;
                                                                                                         DJRoundTextView badgeText = (DJRoundTextView) w2.b_2.a(view, id);
                                                                                                         if (badgeText != null) {
                                                                                                            id = ResourceIds.workoutActionText;
                                                                                                            AppCompatTextView actionText = (AppCompatTextView) w2.b_2.a(view, id);
                                                                                                            if (actionText != null) {
                                                                                                               id = ResourceIds.workoutStatusText;
                                                                                                               TextView statusText = (TextView) w2.b_2.a(view, id);
                                                                                                               if (statusText != null) {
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
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
   }

   public RelativeLayout getRoot() {
      return rootLayout;
   }
}
