/*
 * Maps letter-keyed names and layout names to integer resource ids held in public static,
 * non-final fields, set once in declaration order when the class first initializes. Two R classes
 * feed it: bare R means the imported class, while app.resource2.R must be spelled out in full to
 * reach the package's own one. The hard-coded part is a letter table whose values ascend tier by
 * tier and never repeat. The layout part copies ids from whichever R class each line names.
 * Callers read the fields directly, and any reassignment is seen by every other reader.
 */
package app.resource2;

import renrenex.heightincreaseexercise.tallerexercise.R;

/**
 * Being final only blocks subclassing; with no declared constructor the implicit public one still
 * allows new ResourceIds2(), but such an instance carries no state because every field is static.
 */
public final class ResourceIds2 {
    /**
     * Each upper-case letter has a base field and numbered variants whose values rise with the
     * suffix, for A going 2131558468, 2131558651, 2131558783, 2131559008; only A through E declare
     * a 2 variant.
     */
    public static int resourceIdUpperA = 2131558468;
    public static int resourceIdUpperA0 = 2131558651;
    public static int resourceIdUpperA1 = 2131558783;
    public static int resourceIdUpperA2 = 2131559008;
    public static int resourceIdUpperB = 2131558470;
    public static int resourceIdUpperB0 = 2131558652;
    public static int resourceIdUpperB1 = 2131558784;
    public static int resourceIdUpperB2 = 2131559010;
    public static int resourceIdUpperC = 2131558471;
    public static int resourceIdUpperC0 = 2131558654;
    public static int resourceIdUpperC1 = 2131558786;
    public static int resourceIdUpperC2 = 2131559012;
    public static int resourceIdUpperD = 2131558472;
    public static int resourceIdUpperD0 = 2131558655;
    public static int resourceIdUpperD1 = 2131558787;
    public static int resourceIdUpperD2 = 2131559013;
    public static int resourceIdUpperE = 2131558473;
    public static int resourceIdUpperE0 = 2131558657;
    public static int resourceIdUpperE1 = 2131558789;
    public static int resourceIdUpperE2 = 2131559014;
    /**
     * From F through Z each upper-case letter stops at the 1 variant; no field with suffix 2
     * exists for these letters.
     */
    public static int resourceIdUpperF = 2131558474;
    public static int resourceIdUpperF0 = 2131558658;
    public static int resourceIdUpperF1 = 2131558792;
    public static int resourceIdUpperG = 2131558476;
    public static int resourceIdUpperG0 = 2131558660;
    public static int resourceIdUpperG1 = 2131558793;
    public static int resourceIdUpperH = 2131558477;
    public static int resourceIdUpperH0 = 2131558662;
    public static int resourceIdUpperH1 = 2131558794;
    public static int resourceIdUpperI = 2131558484;
    public static int resourceIdUpperI0 = 2131558663;
    public static int resourceIdUpperI1 = 2131558795;
    public static int resourceIdUpperJ = 2131558486;
    public static int resourceIdUpperJ0 = 2131558665;
    /**
     * The 1 tier has gaps as well, here from I1 at 2131558795 to J1 at 2131558845.
     */
    public static int resourceIdUpperJ1 = 2131558845;
    public static int resourceIdUpperK = 2131558487;
    public static int resourceIdUpperK0 = 2131558679;
    public static int resourceIdUpperK1 = 2131558848;
    public static int resourceIdUpperL = 2131558489;
    public static int resourceIdUpperL0 = 2131558684;
    public static int resourceIdUpperL1 = 2131558896;
    public static int resourceIdUpperM = 2131558490;
    public static int resourceIdUpperM0 = 2131558685;
    public static int resourceIdUpperM1 = 2131558897;
    public static int resourceIdUpperN = 2131558491;
    public static int resourceIdUpperN0 = 2131558686;
    public static int resourceIdUpperN1 = 2131558898;
    public static int resourceIdUpperO = 2131558492;
    public static int resourceIdUpperO0 = 2131558687;
    public static int resourceIdUpperO1 = 2131558900;
    public static int resourceIdUpperP = 2131558493;
    public static int resourceIdUpperP0 = 2131558697;
    public static int resourceIdUpperP1 = 2131558901;
    public static int resourceIdUpperQ = 2131558494;
    public static int resourceIdUpperQ0 = 2131558698;
    public static int resourceIdUpperQ1 = 2131558903;
    public static int resourceIdUpperR = 2131558495;
    public static int resourceIdUpperR0 = 2131558700;
    public static int resourceIdUpperR1 = 2131558907;
    public static int resourceIdUpperS = 2131558500;
    public static int resourceIdUpperS0 = 2131558701;
    public static int resourceIdUpperS1 = 2131558908;
    public static int resourceIdUpperT = 2131558501;
    public static int resourceIdUpperT0 = 2131558702;
    public static int resourceIdUpperT1 = 2131558909;
    public static int resourceIdUpperU = 2131558503;
    public static int resourceIdUpperU0 = 2131558703;
    public static int resourceIdUpperU1 = 2131558910;
    public static int resourceIdUpperV = 2131558513;
    public static int resourceIdUpperV0 = 2131558704;
    public static int resourceIdUpperV1 = 2131558912;
    public static int resourceIdUpperW = 2131558515;
    public static int resourceIdUpperW0 = 2131558705;
    public static int resourceIdUpperW1 = 2131558913;
    public static int resourceIdUpperX = 2131558516;
    public static int resourceIdUpperX0 = 2131558706;
    public static int resourceIdUpperX1 = 2131558914;
    public static int resourceIdUpperY = 2131558517;
    public static int resourceIdUpperY0 = 2131558707;
    public static int resourceIdUpperY1 = 2131558915;
    public static int resourceIdUpperZ = 2131558518;
    public static int resourceIdUpperZ0 = 2131558708;
    public static int resourceIdUpperZ1 = 2131558916;
    /**
     * Across the whole table values strictly ascend in this order: lower-case base a to z,
     * upper-case base A to Z, then the 0 variants lower then upper, then 1, then 2. For example,
     * lower z0 is 2131558650 and upper A0 is 2131558651, and no two letter fields share a value.
     */
    public static int resourceIdLowerA = 2131558400;
    public static int resourceIdLowerA0 = 2131558520;
    public static int resourceIdLowerA1 = 2131558709;
    public static int resourceIdLowerA2 = 2131558918;
    public static int resourceIdLowerB = 2131558401;
    public static int resourceIdLowerB0 = 2131558521;
    public static int resourceIdLowerB1 = 2131558722;
    public static int resourceIdLowerB2 = 2131558919;
    public static int resourceIdLowerC = 2131558402;
    public static int resourceIdLowerC0 = 2131558523;
    public static int resourceIdLowerC1 = 2131558723;
    public static int resourceIdLowerC2 = 2131558920;
    public static int resourceIdLowerD = 2131558403;
    public static int resourceIdLowerD0 = 2131558524;
    public static int resourceIdLowerD1 = 2131558726;
    public static int resourceIdLowerD2 = 2131558929;
    public static int resourceIdLowerE = 2131558404;
    public static int resourceIdLowerE0 = 2131558526;
    public static int resourceIdLowerE1 = 2131558732;
    public static int resourceIdLowerE2 = 2131558930;
    public static int resourceIdLowerF = 2131558405;
    public static int resourceIdLowerF0 = 2131558547;
    public static int resourceIdLowerF1 = 2131558733;
    public static int resourceIdLowerF2 = 2131558953;
    public static int resourceIdLowerG = 2131558406;
    public static int resourceIdLowerG0 = 2131558549;
    public static int resourceIdLowerG1 = 2131558736;
    public static int resourceIdLowerG2 = 2131558973;
    public static int resourceIdLowerH = 2131558407;
    public static int resourceIdLowerH0 = 2131558550;
    public static int resourceIdLowerH1 = 2131558738;
    public static int resourceIdLowerH2 = 2131558976;
    /**
     * Lower-case bases jump from h at 2131558407 to i at 2131558436, matching the gaps seen in the
     * upper-case run.
     */
    public static int resourceIdLowerI = 2131558436;
    public static int resourceIdLowerI0 = 2131558551;
    public static int resourceIdLowerI1 = 2131558739;
    public static int resourceIdLowerI2 = 2131558981;
    public static int resourceIdLowerJ = 2131558440;
    public static int resourceIdLowerJ0 = 2131558553;
    public static int resourceIdLowerJ1 = 2131558741;
    public static int resourceIdLowerJ2 = 2131558983;
    public static int resourceIdLowerK = 2131558441;
    public static int resourceIdLowerK0 = 2131558558;
    public static int resourceIdLowerK1 = 2131558743;
    public static int resourceIdLowerK2 = 2131558988;
    public static int resourceIdLowerL = 2131558442;
    public static int resourceIdLowerL0 = 2131558560;
    public static int resourceIdLowerL1 = 2131558744;
    public static int resourceIdLowerL2 = 2131558989;
    public static int resourceIdLowerM = 2131558443;
    public static int resourceIdLowerM0 = 2131558564;
    public static int resourceIdLowerM1 = 2131558748;
    public static int resourceIdLowerM2 = 2131558990;
    public static int resourceIdLowerN = 2131558445;
    public static int resourceIdLowerN0 = 2131558565;
    public static int resourceIdLowerN1 = 2131558749;
    public static int resourceIdLowerN2 = 2131558991;
    public static int resourceIdLowerO = 2131558448;
    public static int resourceIdLowerO0 = 2131558570;
    public static int resourceIdLowerO1 = 2131558750;
    public static int resourceIdLowerO2 = 2131558993;
    public static int resourceIdLowerP = 2131558449;
    public static int resourceIdLowerP0 = 2131558571;
    public static int resourceIdLowerP1 = 2131558751;
    public static int resourceIdLowerP2 = 2131558994;
    public static int resourceIdLowerQ = 2131558451;
    public static int resourceIdLowerQ0 = 2131558572;
    public static int resourceIdLowerQ1 = 2131558754;
    public static int resourceIdLowerQ2 = 2131558995;
    public static int resourceIdLowerR = 2131558452;
    public static int resourceIdLowerR0 = 2131558573;
    public static int resourceIdLowerR1 = 2131558760;
    public static int resourceIdLowerR2 = 2131558996;
    public static int resourceIdLowerS = 2131558454;
    public static int resourceIdLowerS0 = 2131558574;
    public static int resourceIdLowerS1 = 2131558762;
    public static int resourceIdLowerS2 = 2131558997;
    public static int resourceIdLowerT = 2131558457;
    public static int resourceIdLowerT0 = 2131558575;
    public static int resourceIdLowerT1 = 2131558765;
    public static int resourceIdLowerT2 = 2131558998;
    public static int resourceIdLowerU = 2131558458;
    public static int resourceIdLowerU0 = 2131558576;
    public static int resourceIdLowerU1 = 2131558775;
    public static int resourceIdLowerU2 = 2131558999;
    /**
     * The 2 tier crosses into a new thousand here, 2131558999 for u2 to 2131559000 for v2, and
     * still ascends without a break in order.
     */
    public static int resourceIdLowerV = 2131558459;
    public static int resourceIdLowerV0 = 2131558578;
    public static int resourceIdLowerV1 = 2131558776;
    public static int resourceIdLowerV2 = 2131559000;
    public static int resourceIdLowerW = 2131558460;
    public static int resourceIdLowerW0 = 2131558579;
    public static int resourceIdLowerW1 = 2131558777;
    public static int resourceIdLowerW2 = 2131559001;
    public static int resourceIdLowerX = 2131558461;
    public static int resourceIdLowerX0 = 2131558580;
    public static int resourceIdLowerX1 = 2131558778;
    public static int resourceIdLowerX2 = 2131559002;
    public static int resourceIdLowerY = 2131558466;
    public static int resourceIdLowerY0 = 2131558649;
    public static int resourceIdLowerY1 = 2131558780;
    public static int resourceIdLowerY2 = 2131559003;
    public static int resourceIdLowerZ = 2131558467;
    public static int resourceIdLowerZ0 = 2131558650;
    public static int resourceIdLowerZ1 = 2131558782;
    /**
     * Lower-case z2 at 2131559004 is the last lower-case value; upper-case A2 at 2131559008
     * continues the order.
     */
    public static int resourceIdLowerZ2 = 2131559004;
    /**
     * The layout fields that carry the full app.resource2 prefix read the package's own R; each
     * value is copied once at class initialization, so reassigning one of these fields later never
     * changes R itself.
     */
    public static int fragmentPlan = app.resource2.R.layout.fragment_plan;
    public static int activityThirtyDayPlan = app.resource2.R.layout.activity_thirty_day_plan;
    /**
     * loadingLayout holds the id of the plan_header layout.
     */
    public static int loadingLayout = app.resource2.R.layout.plan_header;
    public static int itemDay = app.resource2.R.layout.item_plan_day;
    /**
     * Day, count and training items come in pairs with an _rtl counterpart; nothing here picks
     * between a pair, so each caller must read the field for the direction it wants.
     */
    public static int itemDayRtl = app.resource2.R.layout.item_plan_day_rtl;
    public static int itemCount = app.resource2.R.layout.item_plan_count;
    public static int itemCountRtl = app.resource2.R.layout.item_plan_count_rtl;
    /**
     * Like view_list_item below, this field is named in the layout's own snake_case form rather
     * than camel case.
     */
    public static int dialog_weight_set = app.resource2.R.layout.dialog_weight_set;
    public static int fragmentReport = app.resource2.R.layout.fragment_report;
    public static int trainingListLayout = app.resource2.R.layout.fragment_training_list;
    public static int trainingItemLayout = app.resource2.R.layout.item_training;
    public static int trainingItemLayoutRtl = app.resource2.R.layout.item_training_rtl;
    public static int addTrainingItemLayout = app.resource2.R.layout.item_add_training;
    /**
     * Bare R from here on resolves through the import, so these ids come from a different class
     * than the prefixed layouts above.
     */
    public static int exitPlanBLayout = R.layout.exit_plan_b_layout;
    public static int chipGroupLayout = R.layout.chip_group_layout;
    /**
     * This entry sits among imported-R fields yet reads the package's own R; dropping its prefix
     * would make it resolve to the imported class instead.
     */
    public static int view_list_item = app.resource2.R.layout.view_list_item;
    /**
     * The five history item layouts (ad, summary, title, workout, record) come from the imported R
     * and are kept together here.
     */
    public static int adItem = R.layout.item_history_ad;
    public static int summaryItem = R.layout.item_history_summary;
    public static int titleItem = R.layout.item_history_title;
    public static int workoutItem = R.layout.item_history_workout;
    public static int activityRecordItem = R.layout.item_history_record;
    public static int firstExcitationLayout = R.layout.first_excitation_layout;
    public static int itemCardLayout = R.layout.item_card;
    public static int itemActionId = R.layout.item_action_id;
    /**
     * The full prefix names the same class the import already brings in, so this resolves exactly
     * as a bare R would.
     */
    public static int dialog_notification_permission = renrenex.heightincreaseexercise.tallerexercise.R.layout.dialog_notification_permission;
    public static int bmiLayout = R.layout.bmi_layout;
    public static int carView = R.layout.car_view;
    public static int calendarPicker = R.layout.calendar_picker;
    public static int dualInput = R.layout.dual_input;
    public static int editCard = R.layout.edit_card;
    public static int frameFrame = R.layout.frame_frame;
    public static int linearRowLayout = R.layout.linear_row_layout;
    public static int linearLinear = R.layout.linear_linear;
    public static int bottomSheet = R.layout.bottom_sheet;
    public static int pickerDialogLayout = R.layout.picker_dialog_layout;
    public static int progressCardLayout = R.layout.progress_card_layout;
    public static int roundCardLayout = R.layout.round_card_layout;
    public static int roundTextviewLayout = R.layout.round_textview_layout;
    public static int swipeExerciseItem = R.layout.swipe_exercise_item;
    public static int trophyProgressLayout = R.layout.trophy_progress_layout;
    /**
     * The plain and reversed rate dialog layouts are separate fields; callers read whichever of
     * the pair they need.
     */
    public static int rateDialogLayout = R.layout.rate_dialog_layout;
    public static int rateDialogLayoutReversed = R.layout.rate_dialog_layout_reversed;
    public static int videoPlayerLayout = R.layout.video_player_portrait;
    public static int downloadDialogLayout = R.layout.download_progress_dialog;
    /**
     * Like dialog_notification_permission, this is fully qualified yet reads the imported R class,
     * the same as a bare R.
     */
    public static int itemAnimType = renrenex.heightincreaseexercise.tallerexercise.R.layout.item_anim_type;
}
