package app.ui;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding of include_loading, the loading skeleton several screens include; only the root is kept.
 */
public final class IncludeLoadingBinding {
    public final FrameLayout root;

    /** kind (0 or 1) tells nothing more: the views kept are the same whatever it is. */
    public IncludeLoadingBinding(FrameLayout root, int kind) {
        this(root);
    }

    private IncludeLoadingBinding(FrameLayout root) {
        this.root = root;
    }

    public static IncludeLoadingBinding bind(View rootView) {
        return new IncludeLoadingBinding((FrameLayout) rootView);
    }
}
