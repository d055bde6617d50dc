/*
 * After the slide-in ends, keeps the toast on screen for 2000 ms, then posts the hide step to the
 * main looper.
 */
package ui.toast;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;

class ToastShowListener extends AnimatorEndAdapter {
    final ToastShowRunnable runnable;

    ToastShowListener(ToastShowRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    protected void onEnded(Animator animation) {
        runnable.slideView.animate().setListener(null);
        new Handler(Looper.getMainLooper()).postDelayed(new ToastHideDelayRunnable(this), 2000);
    }
}
