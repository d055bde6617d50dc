/*
 * Starts the hide: over 300 ms the mask fades to 0 while the bar slides up by its own height, and
 * ToastHideListener removes the toast when the slide ends.
 */
package ui.toast;

class ToastHideDelayRunnable implements Runnable {
    final ToastShowListener listener;

    ToastHideDelayRunnable(final ToastShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.runnable.fadeView.animate().alpha(0).setDuration(300L).start();
        listener.runnable.slideView.animate().translationY(-listener.runnable.slideView.getHeight())
                .setDuration(300L).setListener(new ToastHideListener(this)).start();
    }
}
