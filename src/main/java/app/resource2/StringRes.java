package app.resource2;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class StringRes {
    public static int userAgreement = R.string.userAgreement;
    public static int planTitle = R.string.planTitle;
    public static int planZeroTitle = R.string.planZeroTitle;
    public static int planOneTitle = R.string.planOneTitle;
    public static int myTrainingTitle = R.string.myTrainingTitle;
    public static int sectionTitle = R.string.sectionTitle;
    public static int v8 = R.string.week_finished;
    public static int dayLabel = R.string.dayLabel;
    public static int dayLabelOneOrMany = R.string.dayLabelOneOrMany;
    public static int dayLabelFew = R.string.dayLabelFew;
    public static int textWithValue = R.string.textWithValue;

    public static int settingsTitle = R.string.settingsTitle;

    public static int ttsTestText = R.string.ttsTestText;

    public static int headerFontFamily = R.string.headerFontFamily;

    public static int loginSuccess = R.string.loginSuccess;

    public static int loginFailed = R.string.loginFailed;

    public static int accountTitle = R.string.accountTitle;

    public static int accountStatusMessage = R.string.accountStatusMessage;

    public static int generalSettings = R.string.generalSettings;

    public static int generalSectionTitle = R.string.generalSectionTitle;

    public static int supportSectionTitle = R.string.supportSectionTitle;

    public static int shareTitle = R.string.shareTitle;

    public static int rateTitle = R.string.rateTitle;

    public static int inviteFriends = R.string.inviteFriends;

    public static int feedback = R.string.feedback;

    public static int language = R.string.language;

    public static int versionSuffix = R.string.versionSuffix;

    public static int updateCheckUnavailable = R.string.updateCheckUnavailable;

    public static int updateInProgress = R.string.updateInProgress;

    public static int shareAppText = R.string.shareAppText;

    public static int shareMessage = R.string.shareMessage;

    public static int feedback_tag_1 = R.string.feedback_tag_1;

    public static int feedback_tag_2 = R.string.feedback_tag_2;

    public static int feedback_tag_3 = R.string.feedback_tag_3;

    public static int feedback_tag_4 = R.string.feedback_tag_4;

    public static int feedback_tag_5 = R.string.feedback_tag_5;

    public static int feedback_tag_6 = R.string.feedback_tag_6;
    public static int save = app.resource2.R.string.save;
    public static int cancel = app.resource2.R.string.cancel;
    public static int invalid_weight = app.resource2.R.string.invalid_weight;
    public static int enter_weight_prompt = app.resource2.R.string.enter_weight_prompt;
    public static int weight_unit_suffix = app.resource2.R.string.weight_unit_suffix;
    public static int weight_unit_suffix_alt = app.resource2.R.string.weight_unit_suffix_alt;
}
