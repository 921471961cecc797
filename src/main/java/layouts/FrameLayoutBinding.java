package layouts;

import android.widget.FrameLayout;

/**
 * Binding of include_loading as the doctor detail screen includes it; only the root is kept.
 */
public final class FrameLayoutBinding {
    public final FrameLayout frame;

    /** kind names the included layout (1 here); the views kept are the same whatever it is. */
    public FrameLayoutBinding(FrameLayout frame, int kind) {
        this.frame = frame;
    }
}
