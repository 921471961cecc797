package app.ui;

import android.widget.FrameLayout;

/**
 * Binding of include_ivf_shimmer (a ShimmerFrameLayout root), whose root is the only view kept.
 */
public final class IncludeIvfShimmerBinding {
    public final FrameLayout root;

    /** kind (4 here) tells nothing more: the views kept are the same whatever it is. */
    public IncludeIvfShimmerBinding(FrameLayout root, int kind) {
        this.root = root;
    }
}
