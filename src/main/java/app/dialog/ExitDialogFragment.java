/*
 * Shows an exit confirmation dialog sized as a fraction of the screen, with one randomly chosen
 * message from six string resources, or seven on tablets. Taps on the close, quit, snooze and
 * continue controls are logged as analytics events and passed to an ExitDialogListener. Only close
 * and continue dismiss the dialog from here. In debug builds a static counter, advanced on every
 * C2 call, picks the message instead of the random choice, so the messages appear in turn.
 */
package app.dialog;

import app.analytics.Analytics2;
import app.device.TabletCheck;
import app.res.Colors;
import app.res.Config;
import app.res.Drawables;
import app.res.Ids;
import app.res.Layouts;
import app.res.Strings;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Random;

public class ExitDialogFragment extends DialogFragment implements View.OnClickListener {
    private ArrayList<Integer> messageIds = new ArrayList<>();
    /**
     * Debug-only message index cycling from 0 to 5; being static, it carries over between dialog
     * instances.
     */
    public static int rotationCounter;
    public ExitDialogListener listener;
    /**
     * Computed once per instance, on the first onCreateView where either value is still zero.
     */
    private int dialogHeight;
    private int dialogWidth;

    /**
     * onAction receives true for close and false for continue; dismiss fires on every dismissal.
     */
    public static interface ExitDialogListener {
        void dismiss();

        void onAction(boolean close);

        void onQuit();

        void onSnooze();
    }
    private void setupContent(View contentView) {
    }


    @Override
    public void C2(FragmentManager manager, String tag) {
        // The counter advances before the null and already-showing checks, so it moves even when
        // nothing is shown.
        if (Config.debug) {
            rotationCounter++;
            if (rotationCounter >= 6) {
                rotationCounter = 0;
            }
        }
        if (manager == null) {
            return;
        }
        // A dialog that is already showing is not shown a second time.
        if (t2() != null && t2().isShowing()) {
            return;
        }
        try {
            Analytics2.logEventWithParams(w(), "运动退出弹窗", "");
            // Exceptions from super.C2 are printed and swallowed, so the caller is not told that
            // the dialog failed to appear.
            super.C2(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void requestCheck() {
        s0();
    }

    public void setListener(ExitDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        messageIds.add(Strings.messageRes1);
        messageIds.add(Strings.messageRes2);
        messageIds.add(Strings.messageRes3);
        messageIds.add(Strings.messageRes4);
        messageIds.add(Strings.messageRes5);
        messageIds.add(Strings.messageRes6);
        // The seventh message is a candidate only on tablets.
        if (TabletCheck.isTablet(C())) {
            messageIds.add(Strings.messageRes7);
        }
        int screenWidthPx = getResources().getDisplayMetrics().widthPixels;
        int screenHeightPx = getResources().getDisplayMetrics().heightPixels;
        int widthPct = 7;
        int heightPct = 7;
        // By default the dialog takes 7/8 of the width and 7/10 of the height, so 1080x1920 px
        // gives 945x1344. Screens 480 px wide or narrower use 9/10 of each, so 480x800 gives
        // 432x720.
        if (this.dialogHeight == 0 || this.dialogWidth == 0) {
            this.dialogWidth = screenWidthPx * widthPct / 8;
            this.dialogHeight = screenHeightPx * heightPct / 10;
            if (screenWidthPx <= 480) {
                widthPct = 9;
                heightPct = 9;
                this.dialogWidth = screenWidthPx * widthPct / 10;
                this.dialogHeight = screenHeightPx * heightPct / 10;
            }
        }
        int layoutRes = Layouts.exitDialog;
        View view = null;
        try {
            view = LayoutInflater.from(w()).inflate(layoutRes, container);
        } catch (final Throwable throwable) {
            throwable.printStackTrace();
        }
        // If inflation failed, the view is null, nothing below runs and null is returned.
        if (view != null) {
            final RelativeLayout contentContainer = (RelativeLayout) view.findViewById(Ids.contentContainer);
            TextView messageText = (TextView) view.findViewById(Ids.messageText);
            ImageView iconImage = (ImageView) view.findViewById(Ids.iconImage);
            view.findViewById(Ids.closeButton).setOnClickListener(this);
            view.findViewById(Ids.quitButton).setOnClickListener(this);
            view.findViewById(Ids.continueButton).setOnClickListener(this);

            TextView snoozeText = (TextView) view.findViewById(Ids.snoozeText);
            snoozeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            snoozeText.getPaint().setAntiAlias(true);
            snoozeText.setOnClickListener(this);




            // In debug the counter replaces the random index, so with seven messages index 6 is
            // never chosen.
            int idx = new Random().nextInt(messageIds.size());
            if (Config.debug) {
                idx = rotationCounter;
            }
            messageText.setText(e0(((Integer) this.messageIds.get(idx)).intValue()));
            try {
                iconImage.setImageResource(Drawables.exitIcon);
            } catch (final Throwable throwable) {
                throwable.printStackTrace();
            }
            // Applies the size computed above to the content container.
            contentContainer.getLayoutParams().width = this.dialogWidth;
            contentContainer.getLayoutParams().height = this.dialogHeight;

            setupContent(view);

            requestCheck();
            t2().getWindow().setBackgroundDrawableResource(Colors.transparent);
            t2().getWindow().requestFeature(1);
        }

        return view;
    }






    public void onClick(View v) {
        // Every click is ignored unless s0() returns true.
        if (!s0()) {
            return;
        }
        if(v.getId() == Ids.closeButton) {
            Analytics2.logEvent(w(), "运动退出弹窗-点击close");                if (listener != null) {
                this.listener.onAction(true);
            }

            q2();
        } else if(v.getId() == Ids.quitButton) {
            // Quit and snooze leave the dialog open; only close and continue call q2.
            Analytics2.logEvent(w(), "运动退出弹窗-点击quit");                if (listener != null) {
                this.listener.onQuit();
            }
        } else if(v.getId() == Ids.snoozeText) {
            Analytics2.logEvent(w(), "运动退出弹窗-点击snooze");                if (listener != null) {
                this.listener.onSnooze();
            }
        } else if(v.getId() == Ids.continueButton) {
            Analytics2.logEvent(w(), "运动退出弹窗-点击continue");                if (listener != null) {
                this.listener.onAction(false);
            }

            q2();


        }
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is notified before the fragment's own dismissal handling runs.
        if (listener != null) {
            this.listener.dismiss();
        }
        super.onDismiss(dialog);

    }

    @Override
    public void q2() {
        r2();

    }
    @Override
    public void r2() {
        // Calls super.r2 only when t2() is non-null and showing; any exception is printed and
        // swallowed.
        try {
            if(t2() != null && t2().isShowing()) {
                super.r2();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
