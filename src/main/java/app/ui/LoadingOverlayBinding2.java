package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Binding of two included layouts, keeping only the root: include_loading as the facility detail
 * screen includes it (the constructor; root is also read as rootView) and layout_profile_info_row
 * (bind, a LinearLayout root).
 */
public final class LoadingOverlayBinding2 {
    public final View root;
    public final FrameLayout rootView;

    /** kind names the included layout (0 here); the views kept are the same whatever it is. */
    public LoadingOverlayBinding2(FrameLayout rootView, int kind) {
        this.root = rootView;
        this.rootView = rootView;
    }

    private LoadingOverlayBinding2(LinearLayout root) {
        this.root = root;
        this.rootView = null;
    }

    public static LoadingOverlayBinding2 bind(View rootView) {
        return new LoadingOverlayBinding2((LinearLayout) rootView);
    }
}
