package layouts;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import q1.n_2;

/**
 * Binding of two layouts: activity_splash (the constructor; root and splashRoot are the same view)
 * and include_loading (bind; the root is kept as frame and, through n_2, as root and b).
 */
public final class LayoutBinding extends n_2 {
    public final ConstraintLayout splashRoot;
    public final FrameLayout frame;

    public LayoutBinding(ConstraintLayout rootView, ConstraintLayout splashRoot) {
        super(null);
        this.splashRoot = splashRoot;
        this.frame = null;
    }

    private LayoutBinding(FrameLayout frame) {
        super(frame);
        this.splashRoot = null;
        this.frame = frame;
    }

    public static LayoutBinding bind(View rootView) {
        return new LayoutBinding((FrameLayout) rootView);
    }
}
