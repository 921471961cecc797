package databinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding of include_loading as the doctors screen includes it; only the root is kept.
 */
public final class ShimmerLayoutBinding {
    public final FrameLayout shimmerContainer;

    private ShimmerLayoutBinding(FrameLayout shimmerContainer) {
        this.shimmerContainer = shimmerContainer;
    }

    public static ShimmerLayoutBinding bind(View rootView) {
        return new ShimmerLayoutBinding((FrameLayout) rootView);
    }
}
