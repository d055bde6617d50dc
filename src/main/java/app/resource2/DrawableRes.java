/*
 * Maps the names the code reads to drawable resource ids, drawing from two generated R classes.
 * Fields written as app.resource2.R take this package's R. Fields written as plain R take the
 * imported renrenex.heightincreaseexercise.tallerexercise.R, because a single-type import shadows
 * a class of the same package. Each value is copied once when the class initializes, and since the
 * fields are not final they cannot serve as switch case labels. Moving a field from one form to
 * the other changes which class, and so which id, it reads.
 */
package app.resource2;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class DrawableRes {
    /**
     * The cover fields read this package's R; the plan covers come as a large and a small pair for
     * each of two plans.
     */
    public static int myTrainingCover = app.resource2.R.drawable.my_training_cover;
    public static int planZeroLargeCover = app.resource2.R.drawable.plan_zero_large_cover;
    public static int planZeroSmallCover = app.resource2.R.drawable.plan_zero_small_cover;
    public static int planOneLargeCover = app.resource2.R.drawable.plan_one_large_cover;
    public static int planOneSmallCover = app.resource2.R.drawable.plan_one_small_cover;
    /**
     * Sixteen gender drawables: title, subtitle, icon and colour, each in a male and a female
     * form, each with a selected and an unselected variant.
     */
    public static int title_male_selected = app.resource2.R.drawable.title_male_selected;
    public static int title_male = app.resource2.R.drawable.title_male;
    public static int title_female_selected = app.resource2.R.drawable.title_female_selected;
    public static int title_female = app.resource2.R.drawable.title_female;
    public static int subtitle_male_selected = app.resource2.R.drawable.subtitle_male_selected;
    public static int subtitle_male = app.resource2.R.drawable.subtitle_male;
    public static int subtitle_female_selected = app.resource2.R.drawable.subtitle_female_selected;
    public static int subtitle_female = app.resource2.R.drawable.subtitle_female;
    public static int icon_male_selected = app.resource2.R.drawable.icon_male_selected;
    public static int icon_male = app.resource2.R.drawable.icon_male;
    public static int icon_female_selected = app.resource2.R.drawable.icon_female_selected;
    public static int icon_female = app.resource2.R.drawable.icon_female;
    public static int color_male_selected = app.resource2.R.drawable.color_male_selected;
    public static int color_male = app.resource2.R.drawable.color_male;
    public static int color_female_selected = app.resource2.R.drawable.color_female_selected;
    public static int color_female = app.resource2.R.drawable.color_female;
    public static int H = app.resource2.R.drawable.day_state_done;
    public static int g = app.resource2.R.drawable.day_bg_current;
    public static int h = app.resource2.R.drawable.day_bg;
    public static int p0 = app.resource2.R.drawable.day_icon_current;
    public static int q0 = app.resource2.R.drawable.day_icon_rest;

    /**
     * The settings and account icons use camel-case resource names as written, unlike the
     * underscore names of most other entries.
     */
    public static int icLoginSuccess = app.resource2.R.drawable.icLoginSuccess;

    public static int icGeneralSettings = app.resource2.R.drawable.icGeneralSettings;

    public static int icShare = app.resource2.R.drawable.icShare;

    public static int icRate = app.resource2.R.drawable.icRate;

    public static int icInvite = app.resource2.R.drawable.icInvite;

    public static int icFeedback = app.resource2.R.drawable.icFeedback;

    public static int icLanguage = app.resource2.R.drawable.icLanguage;

    /**
     * This and every other field written as plain R reads the imported class, not this package's
     * R.
     */
    public static int icAccountSignedIn = R.drawable.icAccountSignedIn;
    /**
     * The field names say unit, but the resources are the tab backgrounds bg_tab_selected and
     * bg_tab_unselected; bg_unit_normal further down is a separate resource from the imported R.
     */
    public static int bg_unit_selected = app.resource2.R.drawable.bg_tab_selected;
    public static int bg_unit_unselected = app.resource2.R.drawable.bg_tab_unselected;

    public static int notificationIcon = R.drawable.notificationIcon;

    public static int toastIconDefault = R.drawable.toastIconDefault;

    public static int toastIconInfo = R.drawable.toastIconInfo;

    public static int toastIconError = R.drawable.toastIconError;
    /**
     * Numbered tip images come in three runs of different length: seven workout tips, six day tips
     * and five finish tips. An index into any of these runs has only that many entries.
     */
    public static int workoutTip1 = app.resource2.R.drawable.workout_tip_1;
    public static int workoutTip2 = app.resource2.R.drawable.workout_tip_2;
    public static int workoutTip3 = app.resource2.R.drawable.workout_tip_3;
    public static int workoutTip4 = app.resource2.R.drawable.workout_tip_4;
    public static int workoutTip5 = app.resource2.R.drawable.workout_tip_5;
    public static int workoutTip6 = app.resource2.R.drawable.workout_tip_6;
    public static int workoutTip7 = app.resource2.R.drawable.workout_tip_7;
    public static int dayTip1 = app.resource2.R.drawable.day_tip_1;
    public static int dayTip2 = app.resource2.R.drawable.day_tip_2;
    public static int dayTip3 = app.resource2.R.drawable.day_tip_3;
    public static int dayTip4 = app.resource2.R.drawable.day_tip_4;
    public static int dayTip5 = app.resource2.R.drawable.day_tip_5;
    public static int dayTip6 = app.resource2.R.drawable.day_tip_6;
    public static int finishTip1 = app.resource2.R.drawable.finish_tip_1;
    public static int finishTip2 = app.resource2.R.drawable.finish_tip_2;
    public static int finishTip3 = app.resource2.R.drawable.finish_tip_3;
    public static int finishTip4 = app.resource2.R.drawable.finish_tip_4;
    public static int finishTip5 = app.resource2.R.drawable.finish_tip_5;
    public static int exitPlanBackground = R.drawable.exit_plan_background;
    /**
     * Four age images, named by bracket: up to 6, up to 12, up to 16 and over 16.
     */
    public static int ageImageUpTo6 = R.drawable.age_image_up_to_6;
    public static int ageImageUpTo12 = R.drawable.age_image_up_to_12;
    public static int ageImageUpTo16 = R.drawable.age_image_up_to_16;
    public static int ageImageOver16 = R.drawable.age_image_over_16;
    public static int icDownload = app.resource2.R.drawable.icDownload;
    public static int icTts = app.resource2.R.drawable.icTts;
    public static int icCheck = app.resource2.R.drawable.icCheck;
    public static int icVoiceSwitch = app.resource2.R.drawable.icVoiceSwitch;
    public static int icOptions = app.resource2.R.drawable.icOptions;
    /**
     * The history backgrounds are named by role (summary, middle, bottom), while the resources are
     * bg_history_summary, bg_history_card and bg_history_card_bottom.
     */
    public static int summaryBackground = R.drawable.bg_history_summary;
    public static int middleBackground = R.drawable.bg_history_card;
    public static int bottomBackground = R.drawable.bg_history_card_bottom;
    /**
     * Result icons for two groups, each with a young and an adult form.
     */
    public static int resultIconGroup1Young = R.drawable.result_icon_group1_young;
    public static int resultIconGroup1Adult = R.drawable.result_icon_group1_adult;
    public static int resultIconGroup2Young = R.drawable.result_icon_group2_young;
    public static int resultIconGroup2Adult = R.drawable.result_icon_group2_adult;
    public static int bg_unit_normal = renrenex.heightincreaseexercise.tallerexercise.R.drawable.bg_unit_normal;
    public static int ic_age = renrenex.heightincreaseexercise.tallerexercise.R.drawable.ic_age;
    public static int ic_gender = renrenex.heightincreaseexercise.tallerexercise.R.drawable.ic_gender;
    public static int ic_height = renrenex.heightincreaseexercise.tallerexercise.R.drawable.ic_height;
    public static int ic_weight = renrenex.heightincreaseexercise.tallerexercise.R.drawable.ic_weight;
    public static int selectedIcon = app.resource2.R.drawable.selected_icon;
    public static int dialogBackground = R.drawable.dialog_background;
    /**
     * Six star drawables: a default one and one for each count from one to five.
     */
    public static int starDefault = R.drawable.star_default;
    public static int starOne = R.drawable.star_one;
    public static int starTwo = R.drawable.star_two;
    public static int starThree = R.drawable.star_three;
    public static int starFour = R.drawable.star_four;
    public static int starFive = R.drawable.star_five;
    /**
     * The anim type backgrounds read the imported R by its full name, the same class the plain R
     * names.
     */
    public static int bgAnimTypeSelected = renrenex.heightincreaseexercise.tallerexercise.R.drawable.bg_anim_type_selected;
    public static int bgAnimTypeNormal = renrenex.heightincreaseexercise.tallerexercise.R.drawable.bg_anim_type_normal;
    /**
     * checkedIcon and uncheckedIcon read this package's R, like selectedIcon above.
     */
    public static int checkedIcon = app.resource2.R.drawable.checked_icon;
    public static int uncheckedIcon = app.resource2.R.drawable.unchecked_icon;
}
