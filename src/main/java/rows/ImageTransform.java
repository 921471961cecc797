package rows;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of layout_profile_menu_row, included for each profile menu row; only the root is kept
 * (ProfileFragment.setupMenuRow finds the row's icon, title and subtitle itself).
 */
public final class ImageTransform {
    public final LinearLayout root;

    private ImageTransform(LinearLayout root) {
        this.root = root;
    }

    public static ImageTransform bind(View rootView) {
        return new ImageTransform((LinearLayout) rootView);
    }
}
