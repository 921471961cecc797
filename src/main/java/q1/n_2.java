package q1;

import android.widget.FrameLayout;

/**
 * Binding of an included loading layout, whose root is the only view kept: include_ivf_shimmer
 * (a ShimmerFrameLayout root) or include_loading (through LayoutBinding.bind).
 */
public class n_2 {
    public final FrameLayout root;
    /** The same root, under the name the departments screen reads. */
    public final FrameLayout b;

    /** kind names the included layout (4: include_ivf_shimmer); the views kept are the same. */
    public n_2(FrameLayout root, int kind) {
        this(root);
    }

    protected n_2(FrameLayout root) {
        this.root = root;
        this.b = root;
    }
}
