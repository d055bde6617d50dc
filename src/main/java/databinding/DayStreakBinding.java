/*
 * Binds the day streak screen: two Lottie animations, a StreakCalendarView, texts for
 * congratulations, continue, days-go, tips and the day count, a GPS-off image, and plain views for
 * decoration, the day layout, return and the next-tip button. bind passes the root, cast to
 * ConstraintLayout, together with fifteen findViewById results straight to the constructor, which
 * only stores them.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import renrenex.heightincreaseexercise.tallerexercise.R;
import renrenex.heightincreaseexercise.tallerexercise.views.StreakCalendarView;

/** Views of R.layout.activity_day_streak. */
public final class DayStreakBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView anim;
    @NonNull
    public final LottieAnimationView bgLottie;
    /**
     * The calendar is the app's own StreakCalendarView. The view declared under calendar_view must
     * be of that type, or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final StreakCalendarView calendarView;
    @NonNull
    public final TextView congratulations;
    @NonNull
    public final TextView continueText;
    @NonNull
    public final TextView daysGoText;
    @NonNull
    public final TextView daysGoDescText;
    @NonNull
    public final ImageView gpsOff;
    @NonNull
    public final View layoutDays1;
    @NonNull
    public final View layoutReturn;
    @NonNull
    public final View nextTipButton;
    @NonNull
    public final View streakDecorStart;
    @NonNull
    public final View streakDecorEnd;
    @NonNull
    public final TextView tipsMessage;
    @NonNull
    public final TextView tvDays;

    /**
     * Takes every view already resolved. The parameter order must match the argument order in
     * bind: many parameters share a type, so swapping two of them, such as the decor views, would
     * compile yet bind the wrong view.
     */
    private DayStreakBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView anim,
                             @NonNull LottieAnimationView bgLottie, @NonNull StreakCalendarView calendarView,
                             @NonNull TextView congratulations, @NonNull TextView continueText,
                             @NonNull TextView daysGoText, @NonNull TextView daysGoDescText, @NonNull ImageView gpsOff,
                             @NonNull View layoutDays1, @NonNull View layoutReturn, @NonNull View nextTipButton,
                             @NonNull View streakDecorStart, @NonNull View streakDecorEnd,
                             @NonNull TextView tipsMessage, @NonNull TextView tvDays) {
        this.rootView = rootView;
        this.anim = anim;
        this.bgLottie = bgLottie;
        this.calendarView = calendarView;
        this.congratulations = congratulations;
        this.continueText = continueText;
        this.daysGoText = daysGoText;
        this.daysGoDescText = daysGoDescText;
        this.gpsOff = gpsOff;
        this.layoutDays1 = layoutDays1;
        this.layoutReturn = layoutReturn;
        this.nextTipButton = nextTipButton;
        this.streakDecorStart = streakDecorStart;
        this.streakDecorEnd = streakDecorEnd;
        this.tipsMessage = tipsMessage;
        this.tvDays = tvDays;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DayStreakBinding bind(@NonNull View rootView) {
        // Each argument is cast to the type of its matching constructor parameter, so a view of
        // another type under that id throws ClassCastException. An id not in the layout yields
        // null without any check. The root cast runs first, since Java evaluates arguments left to
        // right.
        return new DayStreakBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.anim),
                rootView.findViewById(R.id.bg_lottie),
                rootView.findViewById(R.id.calendar_view),
                rootView.findViewById(R.id.congratulations),
                rootView.findViewById(R.id.continue_text),
                rootView.findViewById(R.id.days_go_text),
                rootView.findViewById(R.id.days_go_desc_text),
                rootView.findViewById(R.id.gps_off),
                rootView.findViewById(R.id.layout_days1),
                rootView.findViewById(R.id.layout_return),
                rootView.findViewById(R.id.next_tip_button),
                rootView.findViewById(R.id.streak_decor_start),
                rootView.findViewById(R.id.streak_decor_end),
                rootView.findViewById(R.id.tips_message),
                rootView.findViewById(R.id.tv_days));
    }
}
