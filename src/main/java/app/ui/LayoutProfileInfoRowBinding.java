package app.ui;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of layout_profile_info_row, included for each profile detail row; only the root is kept.
 */
public final class LayoutProfileInfoRowBinding {
    public final LinearLayout root;

    private LayoutProfileInfoRowBinding(LinearLayout root) {
        this.root = root;
    }

    public static LayoutProfileInfoRowBinding bind(View rootView) {
        return new LayoutProfileInfoRowBinding((LinearLayout) rootView);
    }
}
