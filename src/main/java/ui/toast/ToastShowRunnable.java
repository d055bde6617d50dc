/*
 * Runs the entrance: the bar slides into place while the mask fades in over 300 ms, then
 * ToastShowListener takes over.
 */
package ui.toast;

import android.view.View;
import android.view.ViewGroup;

class ToastShowRunnable implements Runnable {
    final View slideView;
    final View fadeView;
    final ViewGroup group;
    final View toastView;

    ToastShowRunnable(
            final View slideView,
            final View fadeView,
            final ViewGroup group,
            final View toastView,
            final ToastHelper.ToastCallback callback
    ) {
        this.slideView = slideView;
        this.fadeView = fadeView;
        this.group = group;
        this.toastView = toastView;
    }

    @Override
    public void run() {
        // setY(-h) puts the bar's bottom at the parent's top. With top 80 and height 120,
        // translationY becomes -200 and animates back to 0.
        slideView.setY(-slideView.getHeight());
        slideView.setVisibility(View.VISIBLE);
        fadeView.setAlpha(0);
        fadeView.setVisibility(View.VISIBLE);
        fadeView.animate().alpha(1).setDuration(300L).start();
        slideView.animate().translationY(0).setDuration(300L).setListener(new ToastShowListener(this)).start();
    }
}
