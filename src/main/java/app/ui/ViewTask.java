package app.ui;

import app.ui.adapters.DelayedActionRunnable;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

/**
 * Runs one of two view tasks chosen by {@code kind}: 0 starts the shimmer
 * sweep, any other value shows the soft keyboard.
 */
public final class ViewTask implements Runnable {
    public final int kind;
    public final View v;

    public ViewTask(View v, int kind) {
        this.kind = kind;
        this.v = v;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: { // start shimmer horizontal translation
                // Without a View parent there is no width to sweep across, so no animation starts.
                View parent = v.getParent() instanceof View ? (View) v.getParent() : null;
                if (parent == null) return;
                float width = parent.getWidth();
                if (width <= 0) {
                    // Parent not laid out yet; retry shortly
                    v.postDelayed(new DelayedActionRunnable(v, 3), 100);
                    return;
                }
                // Sweeps from 200px left of the start to 200px past the parent's width, e.g. -200
                // to 1280 in a 1080px parent, restarting every 1200 ms.
                android.animation.ObjectAnimator animator =
                    android.animation.ObjectAnimator.ofFloat(v, "translationX", -200f, width + 200f);
                animator.setDuration(1200);
                animator.setRepeatCount(android.animation.ObjectAnimator.INFINITE);
                animator.setRepeatMode(android.animation.ObjectAnimator.RESTART);
                animator.setInterpolator(new android.view.animation.LinearInterpolator());
                animator.start();
                // The running animator is kept in the view's tag, replacing any earlier tag.
                v.setTag(animator);
                break;
            }
            default: { // show soft input
                InputMethodManager imm = ContextCompat.getSystemService(v.getContext(), InputMethodManager.class);
                imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
        }
    }
}
