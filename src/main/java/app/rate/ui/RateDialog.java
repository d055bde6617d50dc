/*
 * Builds and runs a five-star rating dialog. showDialog inflates one of two layouts, stores its
 * views in the fields, wires the star taps to StarClickListener and shows the dialog, so it must
 * run before any tap is handled. StarClickListener moves currentLevel between 0 and 5 and checks
 * the matching stars, and updateStars then redraws the icon, hint texts and button for that level.
 * A level of 5 confirmed by the button, or reached while rateImmediately is set, marks the app
 * rated in RateStore; a lower level reports onLowRating. Locales matched by shouldSkipRate
 * suppress the dialog.
 */
package app.rate.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.resource2.ColorIds;
import app.resource2.DrawableRes;
import app.resource2.ResourceIds;
import app.resource2.ResourceIds2;
import app.resource2.StringDecoder;
import app.resource2.StringRes;

import com.obrobex.rate.view.StarCheckGroup;
import com.obrobex.rate.view.StarCheckView;

import storage.RateStore;
import model.RateConfig;
import ui.StarDialogBuilder;
import event.RateEventListener;

import java.util.ArrayList;
import java.util.Locale;

public class RateDialog {
    /**
     * Selected rating, from 0 for none up to 5; StarClickListener sets it, and updateStars and the
     * button's click handler read it.
     */
    private int currentLevel = 0;
    /**
     * The five star toggles. In the normal layout order starChecker is level 1, dialog level 2,
     * iconView level 3, ratingLevel level 4 and starOne level 5; in the reversed layout the order
     * runs the other way.
     */
    private StarCheckView starChecker;
    private StarCheckView dialog;
    private StarCheckView iconView;
    private StarCheckView ratingLevel;
    private StarCheckView starOne;
    /**
     * Icon image that animateIconImage swaps for each level.
     */
    private ImageView starFive;
    /**
     * starTwo shows the app title while no star is selected; starThree and starFour show the two
     * hint lines once a level is chosen.
     */
    private TextView starTwo;
    private TextView starThree;
    private TextView starFour;
    /**
     * Serves as the dialog's action button: it is disabled and half transparent until a star is
     * selected.
     */
    private TextView titleText;
    /**
     * The created dialog; both the button handler and updateStars dismiss it.
     */
    private Dialog animateIcon;
    private LinearLayout buttonLayout;
    /**
     * Holds the stars in level order, with index 0 as level 1, for selectLevel and the entry
     * animation.
     */
    private StarCheckGroup starGroup;

    /**
     * Swaps the icon in two steps. It shrinks to 0.2 scale and alpha over 120 ms, then on end sets
     * the new image and grows back to full over another 120 ms, so the image changes at its
     * smallest point. starCount is a drawable resource id, not a count. It does nothing until
     * showDialog has found the icon view.
     */
    private void animateIconImage(final int starCount) {
        if (starFive != null) {
            starFive.animate()
                    .scaleX(0.2f)
                    .scaleY(0.2f)
                    .alpha(0.2f)
                    .setDuration(120)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Any exception from setting the image or restarting the animation is
                            // printed and swallowed here.
                            try {
                                starFive.setImageResource(starCount);
                                starFive.animate()
                                        .scaleX(1f)
                                        .scaleY(1f)
                                        .alpha(1f)
                                        .setDuration(120);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        }
    }

    /**
     * Reports whether a locale's country equals a decoded country code, ignoring case, or whether
     * its lowercased language starts with a decoded prefix. A null locale, or any exception while
     * checking, gives false, so a failure counts as not excluded.
     */
    private boolean isExcludedLocale(Locale locale) {
        if (locale == null) {
            return false;
        }
        try {
            final String country = locale.getCountry();
            final String language = locale.getLanguage();
            // An empty country or language field is skipped rather than compared.
            if (!TextUtils.isEmpty(country)) {
                String c = StringDecoder.decode("", "");
                if (country.equalsIgnoreCase(c)) {
                    return true;
                }
            }
            if (!TextUtils.isEmpty(language)) {
                String p = StringDecoder.decode("", "");
                if (language.toLowerCase().startsWith(p)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true when either the default locale or the locale in the context's resource
     * configuration is excluded. The default locale is checked first and short-circuits. Example:
     * if the default locale passes but the resource locale matches, the dialog is still skipped.
     */
    public boolean shouldSkipRate(Context context) {
        if (isExcludedLocale(Locale.getDefault())) {
            return true;
        }
        Configuration config = context.getResources().getConfiguration();
        if (config != null && isExcludedLocale(config.locale)) {
            return true;
        }
        return false;
    }

    /**
     * Called by RateManager.showRateDialog with the config built there. It returns silently for
     * skipped locales. Every other step runs inside one try, so an exception, such as a view id
     * missing from the layout, is passed to callback.onError instead of being thrown.
     */
    void showDialog(Context activity, final RateConfig ratingDialogConfig, final RateEventListener callback) {
        try {
            if (shouldSkipRate(activity)) {
                return;
            }
            if (callback != null) {
                callback.onLog(StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
            }
            AlertDialog.Builder builder;
            builder = new StarDialogBuilder(activity);

            View view;
            // Picks the layout from two config flags: the reversed layout only when
            // supportedLanguage is true and largeHeap is false, otherwise the normal layout. The
            // same test sets the star order for StarCheckGroup and in StarClickListener, so all
            // three must stay in step.
            if (!ratingDialogConfig.supportedLanguage || ratingDialogConfig.largeHeap) {
                view = LayoutInflater.from(activity).inflate(ResourceIds2.rateDialogLayout, null);

                // With both flags set, the normal layout is flipped horizontally, by scaling the
                // icon and one layout to -1 on X, instead of loading the reversed layout.
                if (ratingDialogConfig.supportedLanguage) {
                    ((ImageView) view.findViewById(ResourceIds.mirrorIconId)).setScaleX(-1f);
                    view.findViewById(ResourceIds.mirrorLayoutId).setScaleX(-1f);
                }
            } else {
                view = LayoutInflater.from(activity).inflate(ResourceIds2.rateDialogLayoutReversed, null);
            }

            starFive = view.findViewById(ResourceIds.starFiveId);
            starTwo = view.findViewById(ResourceIds.starTwoId);
            buttonLayout = view.findViewById(ResourceIds.buttonLayoutId);
            titleText = view.findViewById(ResourceIds.titleTextId);
            starThree = view.findViewById(ResourceIds.starThreeId);
            starFour = view.findViewById(ResourceIds.starFourId);

            // Dark theme swaps the background and recolors the three text views; otherwise the
            // layout's own colors stay.
            if (ratingDialogConfig.darkTheme) {
                view.setBackgroundResource(DrawableRes.dialogBackground);
                starTwo.setTextColor(ContextCompat.getColor(activity, ColorIds.textColor));
                starThree.setTextColor(ContextCompat.getColor(activity, ColorIds.textColor));
                starFour.setTextColor(ContextCompat.getColor(activity, ColorIds.textColor));
            }

            // The initial state is the level-0 state: default icon, title shown, hints hidden and
            // the button disabled at half alpha. updateStars restores this same state when the
            // level drops back to 0.
            starFive.setImageResource(DrawableRes.starDefault);
            starTwo.setText(ratingDialogConfig.appTitle);
            starTwo.setVisibility(View.VISIBLE);
            starThree.setVisibility(View.INVISIBLE);
            starFour.setVisibility(View.INVISIBLE);

            titleText.setEnabled(false);
            titleText.setAlpha(0.5f);
            buttonLayout.setAlpha(0.5f);
            // The button label is the config's string resource, upper-cased with the default
            // locale.
            titleText.setText(activity.getString(ratingDialogConfig.buttonTextRes).toUpperCase());

            starChecker = view.findViewById(ResourceIds.starCheckerId);
            dialog = view.findViewById(ResourceIds.dialogId);
            iconView = view.findViewById(ResourceIds.iconViewId);
            ratingLevel = view.findViewById(ResourceIds.ratingLevelId);
            starOne = view.findViewById(ResourceIds.starOneId);

            // One shared listener handles all five stars and tells them apart by view id.
            StarClickListener listener = new StarClickListener(ratingDialogConfig, callback);
            starChecker.setOnClickListener(listener);
            dialog.setOnClickListener(listener);
            iconView.setOnClickListener(listener);
            ratingLevel.setOnClickListener(listener);
            starOne.setOnClickListener(listener);

            builder.setView(view);

            animateIcon = builder.create();
            // Cancelling the dialog reports onDialogCanceled(1) and a log entry. Inside the
            // handler, dialog is the DialogInterface parameter, which shadows the star field of
            // the same name.
            animateIcon.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (callback != null) {
                        callback.onDialogCanceled(1);
                        callback.onLog(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                    dialog.dismiss();
                }
            });
            // The button dismisses the dialog first, then branches on the level. Only level 5
            // (currentLevel > 4) marks the app rated through RateStore and reports
            // onRateConfirmed; levels 1 to 4 report onLowRating. Level 0 never reaches this
            // handler, because a disabled view gets no clicks and the button stays disabled until
            // a star is chosen.
            titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateIcon.dismiss();
                    if (currentLevel > 4) {
                        RateStore.markRated(activity, ratingDialogConfig);
                        if (callback != null) {
                            callback.onRateConfirmed();
                            callback.onLog(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        }
                        if (animateIcon != null && animateIcon.isShowing()) {
                            animateIcon.dismiss();
                        }
                    } else {
                        if (callback != null) {
                            callback.onLowRating();
                        }
                    }
                }
            });
            // Closing by cancel or by the button both end in dismiss, so onDialogDismissed(1) is
            // reported after those callbacks.
            animateIcon.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (callback != null) {
                        callback.onDialogDismissed(1);
                    }
                }
            });
            animateIcon.show();

            // Stars are listed in level order, so index i in StarCheckGroup is level i+1, which
            // matches the selectLevel(level - 1) calls in updateStars. The reversed layout lists
            // them backwards for that reason.
            ArrayList<StarCheckView> items = new ArrayList<>();

            if (!ratingDialogConfig.supportedLanguage || ratingDialogConfig.largeHeap) {
                items.add(starChecker);
                items.add(dialog);
                items.add(iconView);
                items.add(ratingLevel);
                items.add(starOne);

            } else {
                items.add(starOne);
                items.add(ratingLevel);
                items.add(iconView);
                items.add(dialog);
                items.add(starChecker);
            }

            starGroup = new StarCheckGroup(items);

            // The star animation starts 1200 ms after the dialog is shown. It is posted on the
            // dialog's view, so it runs on that view's UI thread.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    starGroup.startAnimation();
                }
            }, 1200);
        } catch (Exception e) {
            // Failures are reported to the caller as well as printed.
            if (callback != null) {
                callback.onError(e);
            }
            e.printStackTrace();
        }
    }

    /**
     * Redraws the dialog for currentLevel. Levels 1 to 5 select group index level-1 and that
     * level's icon. Levels 1 to 3 show the secondary and quaternary hints, levels 4 and 5 the
     * primary and tertiary ones, and only level 5 labels the button as submit. Level 0 matches no
     * case, so the defaults apply. Example: level 3 selects index 2 and shows the starThree icon,
     * hintSecondary, hintQuaternary and the next label.
     */
    private void updateStars(Context activity, RateConfig ratingDialogConfig, boolean isJustPick, RateEventListener callback) {
        int draw = DrawableRes.starDefault;
        int buttonText = StringRes.buttonNext;
        int starThreeText = StringRes.hintPrimary;
        int starFourText = StringRes.hintTertiary;
        switch (currentLevel) {
            case 1:
                starGroup.selectLevel(0);
                draw = DrawableRes.starOne;
                buttonText = StringRes.buttonNext;
                starThreeText = StringRes.hintSecondary;
                starFourText = StringRes.hintQuaternary;
                break;
            case 2:
                starGroup.selectLevel(1);
                draw = DrawableRes.starTwo;
                buttonText = StringRes.buttonNext;
                starThreeText = StringRes.hintSecondary;
                starFourText = StringRes.hintQuaternary;
                break;
            case 3:
                starGroup.selectLevel(2);
                draw = DrawableRes.starThree;
                buttonText = StringRes.buttonNext;
                starThreeText = StringRes.hintSecondary;
                starFourText = StringRes.hintQuaternary;
                break;
            case 4:
                starGroup.selectLevel(3);
                draw = DrawableRes.starFour;
                buttonText = StringRes.buttonNext;
                starThreeText = StringRes.hintPrimary;
                starFourText = StringRes.hintTertiary;
                break;
            case 5:
                starGroup.selectLevel(4);
                draw = DrawableRes.starFive;
                buttonText = StringRes.buttonSubmit;
                starThreeText = StringRes.hintPrimary;
                starFourText = StringRes.hintTertiary;
                break;
        }
        // At level 0 the button is disabled again so nothing can be submitted without a rating;
        // the click listener has already cleared the star checks.
        if (currentLevel == 0) {
            animateIconImage(draw);
            starTwo.setVisibility(View.VISIBLE);
            starThree.setVisibility(View.INVISIBLE);
            starFour.setVisibility(View.INVISIBLE);
            titleText.setEnabled(false);
            titleText.setAlpha(0.5f);
            buttonLayout.setAlpha(0.5f);
        } else {
            animateIconImage(draw);
            starTwo.setVisibility(View.INVISIBLE);
            starThree.setVisibility(View.VISIBLE);
            starFour.setVisibility(View.VISIBLE);
            starThree.setText(starThreeText);
            starFour.setText(starFourText);

            titleText.setText(buttonText);
            titleText.setEnabled(true);
            titleText.setAlpha(1f);
            buttonLayout.setAlpha(1f);

            // With rateImmediately, reaching level 5 completes the rating at once, without the
            // button: it marks the app rated, reports onRateConfirmed and closes the dialog. Lower
            // levels still wait for the button.
            if (ratingDialogConfig.rateImmediately) {
                if (currentLevel == 5) {
                    RateStore.markRated(activity, ratingDialogConfig);
                    if (callback != null) {
                        callback.onRateConfirmed();
                        callback.onLog(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                    if (animateIcon != null && animateIcon.isShowing()) {
                        animateIcon.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Turns a tap on one of the five stars into a new currentLevel and check states, then calls
     * updateStars. Tapping the star whose level equals currentLevel steps the level down by one
     * and unchecks only that star. Tapping any other star sets the level to that star's number,
     * checks it and every lower star, and unchecks the rest. Example in the normal order: at level
     * 3, tapping iconView gives level 2, while tapping ratingLevel gives level 4 with four stars
     * checked. firstTimeSelected is true only when the level was 0 before the tap.
     */
    private class StarClickListener implements View.OnClickListener {
        RateConfig config;
        RateEventListener callback;

        public StarClickListener(RateConfig ratingDialogConfig, RateEventListener ratingDialogCallback) {
            config = ratingDialogConfig;
            callback = ratingDialogCallback;
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            boolean firstTimeSelected;
            // Same layout test as in showDialog; in this branch starChecker is level 1 and starOne
            // is level 5.
            if (!config.supportedLanguage || config.largeHeap) {
                if (viewId == ResourceIds.starCheckerId) {
                    firstTimeSelected = false;
                    // Tapping the level-1 star at level 1 clears the rating to 0, so updateStars
                    // disables the button again.
                    if (currentLevel == 1) {
                        currentLevel = 0;
                        starChecker.setCheck(false);
                    } else {
                        firstTimeSelected = currentLevel == 0;
                        currentLevel = 1;
                        starChecker.setCheck(true);
                        dialog.setCheck(false);
                        iconView.setCheck(false);
                        ratingLevel.setCheck(false);
                        starOne.setCheck(false);
                    }
                    updateStars(view.getContext(), config, firstTimeSelected, callback);
                } else if (viewId == ResourceIds.dialogId) {
                    firstTimeSelected = false;
                    if (currentLevel == 2) {
                        currentLevel = 1;
                        dialog.setCheck(false);
                    } else {
                        firstTimeSelected = currentLevel == 0;
                        currentLevel = 2;
                        starChecker.setCheck(true);
                        dialog.setCheck(true);
                        iconView.setCheck(false);
                        ratingLevel.setCheck(false);
                        starOne.setCheck(false);
                    }
                    updateStars(view.getContext(), config, firstTimeSelected, callback);
                } else if (viewId == ResourceIds.iconViewId) {
                    firstTimeSelected = false;
                    if (currentLevel == 3) {
                        currentLevel = 2;
                        iconView.setCheck(false);
                    } else {
                        firstTimeSelected = currentLevel == 0;
                        currentLevel = 3;
                        starChecker.setCheck(true);
                        dialog.setCheck(true);
                        iconView.setCheck(true);
                        ratingLevel.setCheck(false);
                        starOne.setCheck(false);
                    }
                    updateStars(view.getContext(), config, firstTimeSelected, callback);
                } else if (viewId == ResourceIds.ratingLevelId) {
                    firstTimeSelected = false;
                    if (currentLevel == 4) {
                        currentLevel = 3;
                        ratingLevel.setCheck(false);
                    } else {
                        firstTimeSelected = currentLevel == 0;
                        currentLevel = 4;
                        starChecker.setCheck(true);
                        dialog.setCheck(true);
                        iconView.setCheck(true);
                        ratingLevel.setCheck(true);
                        starOne.setCheck(false);
                    }
                    updateStars(view.getContext(), config, firstTimeSelected, callback);
                } else if (viewId == ResourceIds.starOneId) {
                    firstTimeSelected = false;
                    if (currentLevel == 5) {
                        currentLevel = 4;
                        starOne.setCheck(false);
                    } else {
                        firstTimeSelected = currentLevel == 0;
                        currentLevel = 5;
                        starChecker.setCheck(true);
                        dialog.setCheck(true);
                        iconView.setCheck(true);
                        ratingLevel.setCheck(true);
                        starOne.setCheck(true);
                    }
                    updateStars(view.getContext(), config, firstTimeSelected, callback);
                }
            } else {
                // Reversed layout: starChecker is level 5 and starOne is level 1, so each tap also
                // checks the views of the lower levels on the starOne side. Example: tapping
                // iconView at level 0 sets level 3 and checks iconView, ratingLevel and starOne.
                if (viewId == ResourceIds.starCheckerId) {
                    firstTimeSelected = false;
                    if (currentLevel == 5) {
                        currentLevel = 4;
                        starChecker.setCheck(false);
                    } else {
                        firstTimeSelected = currentLevel == 0;
                        currentLevel = 5;
                        starChecker.setCheck(true);
                        dialog.setCheck(true);
                        iconView.setCheck(true);
                        ratingLevel.setCheck(true);
                        starOne.setCheck(true);
                    }
                    updateStars(view.getContext(), config, firstTimeSelected, callback);
                } else if (viewId == ResourceIds.dialogId) {
                    firstTimeSelected = false;
                    if (currentLevel == 4) {
                        currentLevel = 3;
                        dialog.setCheck(false);
                    } else {
                        firstTimeSelected = currentLevel == 0;
                        currentLevel = 4;
                        starChecker.setCheck(false);
                        dialog.setCheck(true);
                        iconView.setCheck(true);
                        ratingLevel.setCheck(true);
                        starOne.setCheck(true);
                    }
                    updateStars(view.getContext(), config, firstTimeSelected, callback);
                } else if (viewId == ResourceIds.iconViewId) {
                    firstTimeSelected = false;
                    if (currentLevel == 3) {
                        currentLevel = 2;
                        iconView.setCheck(false);
                    } else {
                        firstTimeSelected = currentLevel == 0;
                        currentLevel = 3;
                        starChecker.setCheck(false);
                        dialog.setCheck(false);
                        iconView.setCheck(true);
                        ratingLevel.setCheck(true);
                        starOne.setCheck(true);
                    }
                    updateStars(view.getContext(), config, firstTimeSelected, callback);
                } else if (viewId == ResourceIds.ratingLevelId) {
                    firstTimeSelected = false;
                    if (currentLevel == 2) {
                        currentLevel = 1;
                        ratingLevel.setCheck(false);
                    } else {
                        firstTimeSelected = currentLevel == 0;
                        currentLevel = 2;
                        starChecker.setCheck(false);
                        dialog.setCheck(false);
                        iconView.setCheck(false);
                        ratingLevel.setCheck(true);
                        starOne.setCheck(true);
                    }
                    updateStars(view.getContext(), config, firstTimeSelected, callback);
                } else if (viewId == ResourceIds.starOneId) {
                    firstTimeSelected = false;
                    // At level 1 the level-1 star here is starOne, and tapping it clears the
                    // rating to 0.
                    if (currentLevel == 1) {
                        currentLevel = 0;
                        starOne.setCheck(false);
                    } else {
                        firstTimeSelected = currentLevel == 0;
                        currentLevel = 1;
                        starChecker.setCheck(false);
                        dialog.setCheck(false);
                        iconView.setCheck(false);
                        ratingLevel.setCheck(false);
                        starOne.setCheck(true);
                    }
                    updateStars(view.getContext(), config, firstTimeSelected, callback);
                }
            }
        }
    }
}
