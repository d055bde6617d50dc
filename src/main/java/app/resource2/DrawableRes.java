package app.resource2;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class DrawableRes {
    public static int myTrainingCover = R.drawable.my_training_cover;
    public static int planZeroLargeCover = R.drawable.plan_zero_large_cover;
    public static int planZeroSmallCover = R.drawable.plan_zero_small_cover;
    public static int planOneLargeCover = R.drawable.plan_one_large_cover;
    public static int planOneSmallCover = R.drawable.plan_one_small_cover;
    public static int title_male_selected = R.drawable.title_male_selected;
    public static int title_male = R.drawable.title_male;
    public static int title_female_selected = R.drawable.title_female_selected;
    public static int title_female = R.drawable.title_female;
    public static int subtitle_male_selected = R.drawable.subtitle_male_selected;
    public static int subtitle_male = R.drawable.subtitle_male;
    public static int subtitle_female_selected = R.drawable.subtitle_female_selected;
    public static int subtitle_female = R.drawable.subtitle_female;
    public static int icon_male_selected = R.drawable.icon_male_selected;
    public static int icon_male = R.drawable.icon_male;
    public static int icon_female_selected = R.drawable.icon_female_selected;
    public static int icon_female = R.drawable.icon_female;
    public static int color_male_selected = R.drawable.color_male_selected;
    public static int color_male = R.drawable.color_male;
    public static int color_female_selected = R.drawable.color_female_selected;
    public static int color_female = R.drawable.color_female;
    public static int H = R.drawable.day_state_done;
    public static int g = R.drawable.day_bg_current;
    public static int h = R.drawable.day_bg;
    public static int p0 = R.drawable.day_icon_current;
    public static int q0 = R.drawable.day_icon_rest;

    public static int icLoginSuccess = R.drawable.icLoginSuccess;

    public static int icGeneralSettings = R.drawable.icGeneralSettings;

    public static int icShare = R.drawable.icShare;

    public static int icRate = R.drawable.icRate;

    public static int icInvite = R.drawable.icInvite;

    public static int icFeedback = R.drawable.icFeedback;

    public static int icLanguage = R.drawable.icLanguage;

    public static int icAccountSignedIn = R.drawable.icAccountSignedIn;

    public static int notificationIcon = R.drawable.notificationIcon;

    public static int toastIconDefault = R.drawable.toastIconDefault;

    public static int toastIconInfo = R.drawable.toastIconInfo;

    public static int toastIconError = R.drawable.toastIconError;
    public static int bg_unit_selected = app.resource2.R.drawable.bg_tab_selected;
    public static int bg_unit_unselected = app.resource2.R.drawable.bg_tab_unselected;
}
