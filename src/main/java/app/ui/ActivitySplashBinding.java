package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of activity_splash; only the root is kept.
 */
public final class ActivitySplashBinding {
    public final ConstraintLayout root;

    public ActivitySplashBinding(ConstraintLayout root) {
        this.root = root;
    }
}
