/*
 * Shows a temporary banner with an icon and text inside a caller's ViewGroup. The public show
 * methods choose a string or icon and funnel into showTextWithCallback. That method drops the
 * request while the group holds a toastContainer view, and on API 28 or later with an Activity it
 * first reads the cutout's top inset on a posted decor-view task. addToastView then inflates and
 * fills the layout, sizes the status-bar spacer, attaches the view and posts ToastShowRunnable,
 * which starts the chain of show, 2000 ms wait, hide and removal.
 */
package ui.toast;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.resource2.DrawableRes;
import app.res.LayoutRes;
import app.resource2.StringDecoder;
import app.res.ViewIds;

public class ToastHelper {
    public static void showMessage(
            final Context context,
            final ViewGroup group,
            int resId,
            int drawableId
    ) {
        showText(context, group, context.getString(resId), drawableId);
    }

    public static void showText(
            final Context context,
            final ViewGroup group,
            final String text,
            int drawableId
    ) {
        showTextWithCallback(context, group, text, drawableId, null);
    }

    public static void showTextWithCallback(
            final Context context,
            final ViewGroup group,
            final String text,
            int drawableId,
            final ToastCallback callback
    ) {
        // With no context or no group there is nowhere to inflate or attach the toast, so the call
        // is dropped silently.
        if (context == null || group == null) return;
        // A view with the toastContainer id already inside the group makes the call return, so a
        // request made while such a view is present is dropped rather than queued.
        if (group.findViewById(ViewIds.toastContainer) != null) return;
        // Cutout insets exist only from API 28 and are read through the Activity's decor view.
        // Posting defers the read until the view is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && context instanceof Activity) {
            View decorView = ((Activity) context).getWindow().getDecorView();
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If getRootWindowInsets returns null this throws, and the catch only
                        // prints the trace, so no toast appears.
                        DisplayCutout cutout = decorView.getRootWindowInsets().getDisplayCutout();
                        // With no cutout, top stays 50 px, and only a fullscreen window's spacer
                        // uses it. A cutout with a 90 px safe inset gives 90.
                        int top = 50;
                        if (cutout != null) {
                            top = cutout.getSafeInsetTop();
                        }
                        showToast(context, group, text, drawableId, top, null);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
        } else {
            // Before API 28, or without an Activity, the toast shows at once with top 0, so a
            // fullscreen window's spacer keeps its inflated height.
            showToast(context, group, text, drawableId, 0, callback);
        }
    }

    static void showToast(
            Context context,
            ViewGroup group,
            String text,
            int drawableId,
            int top,
            ToastCallback callback
    ) {
        addToastView(context, group, text, drawableId, top, callback);
    }

    private static int getStatusBarHeight(Context context) {
        int defaultHeight = 0;
        int identifier = context.getResources().getIdentifier(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
        );
        // getIdentifier returns 0 when no resource matches, and then the height stays 0.
        if (identifier > 0) {
            defaultHeight = context.getResources().getDimensionPixelSize(identifier);
        }
        return defaultHeight;
    }

    public static void showResId(final Context context, final ViewGroup group, int resId) {
        showMessage(context, group, resId, DrawableRes.toastIconDefault);
    }

    public static void showTextDefault(
            final Context context,
            final ViewGroup group,
            final String text
    ) {
        showText(context, group, text, DrawableRes.toastIconDefault);
    }

    private static void addToastView(
            Context context,
            ViewGroup group,
            String text,
            int drawableId,
            int top,
            ToastCallback callback
    ) {
        View toastView = LayoutInflater.from(context).inflate(
                LayoutRes.toastLayout,
                null
        );
        ImageView iconView = toastView.findViewById(ViewIds.toastIcon);
        TextView textView = toastView.findViewById(ViewIds.toastText);
        View toastBar = toastView.findViewById(ViewIds.toastBar);
        View spaceBar = toastView.findViewById(ViewIds.statusBarSpace);
        iconView.setImageResource(drawableId);
        textView.setText(text);
        final View maskView = toastView.findViewById(ViewIds.toastMask);
        // Inflating with a null parent leaves the root without layout params. addView supplies the
        // group's default params, which the width and height writes below rely on.
        group.addView(toastView);
        // In a fullscreen window the spacer takes top only when it is positive; otherwise it takes
        // the status-bar height.
        if (context instanceof Activity
            && (((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            if (top > 0) {
                spaceBar.getLayoutParams().height = top;
            }
        } else {
            spaceBar.getLayoutParams().height = getStatusBarHeight(context);
        }
        toastView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        toastView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Runs the entrance on a later main-thread pass after the view is attached, because
        // ToastShowRunnable reads toastBar's height, which is 0 before layout.
        toastView.post(new ToastShowRunnable(toastBar, maskView, group, toastView, callback));
    }

    public static void showInfo(final Context context, final ViewGroup group, String text) {
        showText(context, group, text, DrawableRes.toastIconInfo);
    }

    public static void showError(final Context context, final ViewGroup group, String text) {
        showText(context, group, text, DrawableRes.toastIconError);
    }

    public interface ToastCallback {

    }
}
