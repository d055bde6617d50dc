/*
 * Forwards only the end event to the abstract onEnded; start, cancel and repeat do nothing.
 */
package ui.toast;

import android.animation.Animator;

public abstract class AnimatorEndAdapter implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onEnded(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * Android also reports the end after a cancel, so this runs then too.
     */
    protected abstract void onEnded(Animator animation);
}
