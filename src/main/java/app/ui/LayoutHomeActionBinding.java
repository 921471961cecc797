/*
 * Binds one included quick-action tile. bind finds the button and badge under the given root and
 * wraps them with that root, throwing if either is absent. The constructor is private, so bind is
 * the only way to get an instance.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galrevik.raigarh.R;

/**
 * Binding of layout_home_action, the quick-action tile included four times in the home screen.
 */
public final class LayoutHomeActionBinding {
    public final FrameLayout root;
    public final FrameLayout button;
    public final TextView tvBadge;

    private LayoutHomeActionBinding(FrameLayout root, FrameLayout button, TextView tvBadge) {
        this.root = root;
        this.button = button;
        this.tvBadge = tvBadge;
    }

    /**
     * id always holds the id checked last. The exception therefore names button if that is
     * missing, and otherwise tvBadge.
     */
    public static LayoutHomeActionBinding bind(View rootView) {
        int id = R.id.button;
        FrameLayout button = rootView.findViewById(id);
        if (button != null) {
            id = R.id.tvBadge;
            TextView tvBadge = rootView.findViewById(id);
            if (tvBadge != null) {
                return new LayoutHomeActionBinding((FrameLayout) rootView, button, tvBadge);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
