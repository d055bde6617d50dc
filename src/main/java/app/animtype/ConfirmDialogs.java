/*
 * Shows a yes/no alert whose message comes from the context's resources. Only the positive button
 * does anything: it records an analytics event and then calls the listener. The negative button
 * just dismisses.
 */
package app.animtype;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import protection.ActivityGuard;

import app.resource2.StringRes;
import app.resource2.StringDecoder;

import app.analytics.Analytics2;

public class ConfirmDialogs {
    public static void showConfirmDialog(final Context context, final OnConfirmListener onConfirmListener) {
        // A null context returns before any dialog is built, so the listener is never called.
        if (context == null) {
            return;
        }
        ActivityGuard.verify(context);
        security.ActivityGuard.verify(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(StringRes.confirmMessage));
        builder.setPositiveButton(StringRes.confirmYes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                OnConfirmListener onConfirmListener2 = onConfirmListener;
                // A null listener makes the positive button only close the dialog, without the
                // analytics event.
                if (onConfirmListener2 != null) {
                    Analytics2.track(context, StringDecoder.decode("", ""));
                    onConfirmListener.onConfirm();
                }
            }
        });
        // show() is chained onto the builder, so the dialog appears as soon as this method runs,
        // and no reference to it is kept.
        builder.setNegativeButton(StringRes.confirmNo, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        }).show();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
