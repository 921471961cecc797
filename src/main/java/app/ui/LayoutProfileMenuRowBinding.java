package app.ui;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of layout_profile_menu_row, included for each profile menu row; only the root is kept
 * (ProfileFragment.setupMenuRow finds the row's icon, title and subtitle itself).
 */
public final class LayoutProfileMenuRowBinding {
    public final LinearLayout root;

    private LayoutProfileMenuRowBinding(LinearLayout root) {
        this.root = root;
    }

    public static LayoutProfileMenuRowBinding bind(View rootView) {
        return new LayoutProfileMenuRowBinding((LinearLayout) rootView);
    }
}
