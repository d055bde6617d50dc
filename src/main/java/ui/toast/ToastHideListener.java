/*
 * Removes the toast view from its group once the slide-out ends.
 */
package ui.toast;

import android.animation.Animator;

class ToastHideListener extends AnimatorEndAdapter {
    final ToastHideDelayRunnable delayRunnable;

    ToastHideListener(ToastHideDelayRunnable delayRunnable) {
        this.delayRunnable = delayRunnable;
    }

    @Override
    protected void onEnded(Animator animation) {
        // View.animate() reuses one animator per view, so clearing the listener stops later
        // animations from re-running this removal.
        delayRunnable.listener.runnable.slideView.animate().setListener(null);
        delayRunnable.listener.runnable.group.removeView(delayRunnable.listener.runnable.toastView);
    }
}
