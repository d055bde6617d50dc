/*
 * Maps the names the screens read to generated string ids, each a public static int set once when
 * the class first loads. The ids come from two generated R classes. Inside this package the bare
 * name R means the imported class of the app package, because a single-type import shadows a
 * same-package type. The R class of this package must therefore be written in full as
 * app.resource2.R. No field is final, so none is a compile-time constant, and none can serve as a
 * switch case label.
 */
package app.resource2;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** Resource ids by the names the code reads; each field holds the generated R value. */
public final class StringRes {
    /**
     * From userAgreement to textWithValue, every field reads the imported R.
     */
    public static int userAgreement = R.string.userAgreement;
    public static int planTitle = R.string.planTitle;
    public static int planZeroTitle = R.string.planZeroTitle;
    public static int planOneTitle = R.string.planOneTitle;
    public static int myTrainingTitle = R.string.myTrainingTitle;
    public static int sectionTitle = R.string.sectionTitle;
    /**
     * The field is named v8 but holds the id of the resource week_finished. To trace it, search by
     * the resource name, not the field name.
     */
    public static int v8 = R.string.week_finished;
    /**
     * dayLabel, dayLabelOneOrMany and dayLabelFew are three distinct ids. Whichever field a caller
     * reads is the string it gets, so choosing among them is the caller's job.
     */
    public static int dayLabel = R.string.dayLabel;
    public static int dayLabelOneOrMany = R.string.dayLabelOneOrMany;
    public static int dayLabelFew = R.string.dayLabelFew;
    public static int textWithValue = R.string.textWithValue;

    /**
     * From settingsTitle to feedback_tag_5, each id is read from app.resource2.R. It is written
     * out in full because the bare R would name the imported class.
     */
    public static int settingsTitle = app.resource2.R.string.settingsTitle;

    public static int ttsTestText = app.resource2.R.string.ttsTestText;

    public static int headerFontFamily = app.resource2.R.string.headerFontFamily;

    public static int loginSuccess = app.resource2.R.string.loginSuccess;

    public static int loginFailed = app.resource2.R.string.loginFailed;

    public static int accountTitle = app.resource2.R.string.accountTitle;

    public static int accountStatusMessage = app.resource2.R.string.accountStatusMessage;

    public static int generalSettings = app.resource2.R.string.generalSettings;

    public static int generalSectionTitle = app.resource2.R.string.generalSectionTitle;

    public static int supportSectionTitle = app.resource2.R.string.supportSectionTitle;

    public static int shareTitle = app.resource2.R.string.shareTitle;

    public static int rateTitle = app.resource2.R.string.rateTitle;

    public static int inviteFriends = app.resource2.R.string.inviteFriends;

    public static int feedback = app.resource2.R.string.feedback;

    public static int language = app.resource2.R.string.language;

    public static int versionSuffix = app.resource2.R.string.versionSuffix;

    public static int updateCheckUnavailable = app.resource2.R.string.updateCheckUnavailable;

    public static int updateInProgress = app.resource2.R.string.updateInProgress;

    public static int shareAppText = app.resource2.R.string.shareAppText;

    public static int shareMessage = app.resource2.R.string.shareMessage;

    public static int feedback_tag_1 = app.resource2.R.string.feedback_tag_1;

    public static int feedback_tag_2 = app.resource2.R.string.feedback_tag_2;

    public static int feedback_tag_3 = app.resource2.R.string.feedback_tag_3;

    public static int feedback_tag_4 = app.resource2.R.string.feedback_tag_4;

    public static int feedback_tag_5 = app.resource2.R.string.feedback_tag_5;

    /**
     * feedback_tag_6 uses the bare R, so its id comes from the imported class of the app package,
     * while tags 1 to 5 come from app.resource2.R. Moving or renaming the resource means checking
     * which R it lives in.
     */
    public static int feedback_tag_6 = R.string.feedback_tag_6;
    /**
     * From save to tips_tab_title, the fields go back to app.resource2.R and keep the underscored
     * names of their resources.
     */
    public static int save = app.resource2.R.string.save;
    public static int cancel = app.resource2.R.string.cancel;
    public static int invalid_weight = app.resource2.R.string.invalid_weight;
    public static int enter_weight_prompt = app.resource2.R.string.enter_weight_prompt;
    public static int weight_unit_suffix = app.resource2.R.string.weight_unit_suffix;
    public static int weight_unit_suffix_alt = app.resource2.R.string.weight_unit_suffix_alt;
    public static int tips_header = app.resource2.R.string.tips_header;
    public static int tips_more = app.resource2.R.string.tips_more;
    public static int tips_tab_title = app.resource2.R.string.tips_tab_title;

    /**
     * notificationTitle, notificationText and upgradeHint read the bare, imported R.
     */
    public static int notificationTitle = R.string.notificationTitle;

    public static int notificationText = R.string.notificationText;

    public static int upgradeHint = R.string.upgradeHint;
    /**
     * The splash and result ids alternate by number from 1 to 10, so splashTextN and resultTextN
     * sit side by side. All twenty read app.resource2.R.
     */
    public static int splashText1 = app.resource2.R.string.splashText1;
    public static int resultText1 = app.resource2.R.string.resultText1;
    public static int splashText2 = app.resource2.R.string.splashText2;
    public static int resultText2 = app.resource2.R.string.resultText2;
    public static int splashText3 = app.resource2.R.string.splashText3;
    public static int resultText3 = app.resource2.R.string.resultText3;
    public static int splashText4 = app.resource2.R.string.splashText4;
    public static int resultText4 = app.resource2.R.string.resultText4;
    public static int splashText5 = app.resource2.R.string.splashText5;
    public static int resultText5 = app.resource2.R.string.resultText5;
    public static int splashText6 = app.resource2.R.string.splashText6;
    public static int resultText6 = app.resource2.R.string.resultText6;
    public static int splashText7 = app.resource2.R.string.splashText7;
    public static int resultText7 = app.resource2.R.string.resultText7;
    public static int splashText8 = app.resource2.R.string.splashText8;
    public static int resultText8 = app.resource2.R.string.resultText8;
    public static int splashText9 = app.resource2.R.string.splashText9;
    public static int resultText9 = app.resource2.R.string.resultText9;
    public static int splashText10 = app.resource2.R.string.splashText10;
    public static int resultText10 = app.resource2.R.string.resultText10;
    /**
     * reportText runs from 1 to 11, one more than the splash and result sets. Each number is its
     * own field, so code that picks a text by number has to map that number to the field itself.
     */
    public static int reportText1 = app.resource2.R.string.reportText1;
    public static int reportText2 = app.resource2.R.string.reportText2;
    public static int reportText3 = app.resource2.R.string.reportText3;
    public static int reportText4 = app.resource2.R.string.reportText4;
    public static int reportText5 = app.resource2.R.string.reportText5;
    public static int reportText6 = app.resource2.R.string.reportText6;
    public static int reportText7 = app.resource2.R.string.reportText7;
    public static int reportText8 = app.resource2.R.string.reportText8;
    public static int reportText9 = app.resource2.R.string.reportText9;
    public static int reportText10 = app.resource2.R.string.reportText10;
    public static int reportText11 = app.resource2.R.string.reportText11;
    /**
     * The five report title ids are separate fields in app.resource2.R. Whichever one a caller
     * reads decides the title it shows.
     */
    public static int reportTitleDefault = app.resource2.R.string.reportTitleDefault;
    public static int reportTitleMany = app.resource2.R.string.reportTitleMany;
    public static int reportTitleManyAlt = app.resource2.R.string.reportTitleManyAlt;
    public static int reportTitleManyExtra = app.resource2.R.string.reportTitleManyExtra;
    public static int reportTitleSingle = app.resource2.R.string.reportTitleSingle;
    /**
     * The three heightUnit ids read app.resource2.R. They are distinct from unit_cm, unit_ft and
     * unit_in further down, which read the imported R, even though the names look alike.
     */
    public static int heightUnitCm = app.resource2.R.string.heightUnitCm;
    public static int heightUnitFeet = app.resource2.R.string.heightUnitFeet;
    public static int heightUnitInch = app.resource2.R.string.heightUnitInch;
    /**
     * From stringExerciseSingular to upgradeUnavailable, the fields use the bare R, meaning the
     * imported class.
     */
    public static int stringExerciseSingular = R.string.stringExerciseSingular;
    public static int stringExercisePlural = R.string.stringExercisePlural;
    public static int lastDayTitle = R.string.lastDayTitle;
    public static int lastDayMessage = R.string.lastDayMessage;
    public static int finalDaysTitle = R.string.finalDaysTitle;
    public static int daysLeftMessage = R.string.daysLeftMessage;
    public static int earlyDaysTitle = R.string.earlyDaysTitle;
    public static int earlyDaysMessage = R.string.earlyDaysMessage;
    public static int middleDaysTitle = R.string.middleDaysTitle;
    public static int middleDaysMessage = R.string.middleDaysMessage;
    public static int firstDayTitle = R.string.firstDayTitle;
    /**
     * titleDelete, messageDelete, positiveButton and negativeButton are four separate ids from the
     * imported R.
     */
    public static int titleDelete = R.string.titleDelete;
    public static int messageDelete = R.string.messageDelete;
    public static int positiveButton = R.string.positiveButton;
    public static int negativeButton = R.string.negativeButton;
    public static int titleDays = R.string.titleDays;
    public static int defaultLanguage = R.string.defaultLanguage;
    public static int languageTitle = R.string.languageTitle;
    public static int testVoiceText = R.string.testVoiceText;
    public static int downloadTitle = R.string.downloadTitle;
    public static int ttsTitle = R.string.ttsTitle;
    public static int checkTitle = R.string.checkTitle;
    public static int voiceSwitchTitle = R.string.voiceSwitchTitle;
    public static int optionsTitle = R.string.optionsTitle;
    /**
     * durationMinutes and durationHoursMinutes are two distinct ids. Which one a caller reads
     * decides which text it formats.
     */
    public static int durationMinutes = R.string.durationMinutes;
    public static int durationHoursMinutes = R.string.durationHoursMinutes;
    public static int distanceLabel = R.string.distanceLabel;
    public static int caloriesLabel = R.string.caloriesLabel;
    public static int workoutsPlural = R.string.workoutsPlural;
    public static int workoutSingular = R.string.workoutSingular;
    public static int confirmMessage = R.string.confirmMessage;
    public static int confirmYes = R.string.confirmYes;
    public static int confirmNo = R.string.confirmNo;
    public static int ratingSummary = R.string.ratingSummary;
    public static int upgradePromptMessage = R.string.upgradePromptMessage;
    public static int upgradeUnavailable = R.string.upgradeUnavailable;
    /**
     * From here to notification_permission_desc_alt, the class is written with its full package
     * name. It is the same class as the bare R above, so these ids come from the same table as
     * those fields.
     */
    public static int age = renrenex.heightincreaseexercise.tallerexercise.R.string.age;
    public static int font_family = renrenex.heightincreaseexercise.tallerexercise.R.string.font_family;
    public static int gender = renrenex.heightincreaseexercise.tallerexercise.R.string.gender;
    public static int gender_option_1 = renrenex.heightincreaseexercise.tallerexercise.R.string.gender_option_1;
    public static int gender_option_2 = renrenex.heightincreaseexercise.tallerexercise.R.string.gender_option_2;
    /**
     * gender_option_1 and gender_option_2 are ids separate from gender_value_1 and gender_value_2.
     * Each of the four is its own resource.
     */
    public static int gender_value_1 = renrenex.heightincreaseexercise.tallerexercise.R.string.gender_value_1;
    public static int gender_value_2 = renrenex.heightincreaseexercise.tallerexercise.R.string.gender_value_2;
    public static int height = renrenex.heightincreaseexercise.tallerexercise.R.string.height;
    public static int title_height = renrenex.heightincreaseexercise.tallerexercise.R.string.title_height;
    public static int title_imperial_height = renrenex.heightincreaseexercise.tallerexercise.R.string.title_imperial_height;
    public static int title_weight = renrenex.heightincreaseexercise.tallerexercise.R.string.title_weight;
    public static int unit_cm = renrenex.heightincreaseexercise.tallerexercise.R.string.unit_cm;
    public static int unit_ft = renrenex.heightincreaseexercise.tallerexercise.R.string.unit_ft;
    public static int unit_in = renrenex.heightincreaseexercise.tallerexercise.R.string.unit_in;
    public static int unit_kg = renrenex.heightincreaseexercise.tallerexercise.R.string.unit_kg;
    public static int unit_lb = renrenex.heightincreaseexercise.tallerexercise.R.string.unit_lb;
    public static int unit_lbs = renrenex.heightincreaseexercise.tallerexercise.R.string.unit_lbs;
    public static int weight = renrenex.heightincreaseexercise.tallerexercise.R.string.weight;
    /**
     * labelFirstItem and labelOtherItem are camel-case fields that read the resources
     * label_first_item and label_other_item.
     */
    public static int labelFirstItem = renrenex.heightincreaseexercise.tallerexercise.R.string.label_first_item;
    public static int labelOtherItem = renrenex.heightincreaseexercise.tallerexercise.R.string.label_other_item;
    public static int ok = renrenex.heightincreaseexercise.tallerexercise.R.string.ok;
    public static int notification_permission_desc = renrenex.heightincreaseexercise.tallerexercise.R.string.notification_permission_desc;
    public static int notification_permission_desc_alt = renrenex.heightincreaseexercise.tallerexercise.R.string.notification_permission_desc_alt;
    /**
     * From appTitle to hintQuaternary, the fields use the bare, imported R.
     */
    public static int appTitle = R.string.appTitle;
    public static int buttonNext = R.string.buttonNext;
    public static int buttonSubmit = R.string.buttonSubmit;
    public static int hintPrimary = R.string.hintPrimary;
    public static int hintSecondary = R.string.hintSecondary;
    public static int hintTertiary = R.string.hintTertiary;
    public static int hintQuaternary = R.string.hintQuaternary;

    /**
     * These camel-case fields read underscored resources of the imported R. For example,
     * secondsUnit holds seconds_unit and extraSecondsUnit holds extra_seconds_unit, so search by
     * the underscored name.
     */
    public static int secondsUnit = R.string.seconds_unit;
    public static int minutesUnit = R.string.minutes_unit;
    public static int minuteUnit = R.string.minute_unit;
    public static int extraSecondsUnit = R.string.extra_seconds_unit;
    /**
     * halfTimeTip, finishTip and startTip hold the ids of half_time_tip, finish_tip and start_tip.
     */
    public static int halfTimeTip = R.string.half_time_tip;
    public static int finishTip = R.string.finish_tip;
    public static int startTip = R.string.start_tip;
    public static int eachSide = R.string.each_side;
    /**
     * The four download fields, from downloadFailed to downloadSuccessMessage, read
     * download_failed, download_error_message, downloading and download_success_message.
     */
    public static int downloadFailed = R.string.download_failed;
    public static int downloadErrorMessage = R.string.download_error_message;
    public static int downloading = R.string.downloading;
    public static int downloadSuccessMessage = R.string.download_success_message;
    /**
     * The anim type fields and date_picker_title spell out the full package name of the same R the
     * bare name refers to here.
     */
    public static int animTypeTitleAnimation = renrenex.heightincreaseexercise.tallerexercise.R.string.anim_type_title_animation;
    public static int animTypeTitleGym = renrenex.heightincreaseexercise.tallerexercise.R.string.anim_type_title_gym;
    public static int animTypeDescChecked = renrenex.heightincreaseexercise.tallerexercise.R.string.anim_type_desc_checked;
    public static int animTypeDescUnchecked = renrenex.heightincreaseexercise.tallerexercise.R.string.anim_type_desc_unchecked;
    public static int date_picker_title = renrenex.heightincreaseexercise.tallerexercise.R.string.date_picker_title;
}
