package includes;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding of include_loading as the diagnostics screen includes it; only the root is kept.
 */
public final class IncludeLoadingBinding {
    public final FrameLayout overlay;

    private IncludeLoadingBinding(FrameLayout overlay) {
        this.overlay = overlay;
    }

    public static IncludeLoadingBinding bind(View rootView) {
        return new IncludeLoadingBinding((FrameLayout) rootView);
    }
}
