/*
 * Binds one included quick card. bind finds its icon under the given root and throws if it is
 * absent. Otherwise it keeps the root, cast to MaterialCardView, together with that icon.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.galrevik.raigarh.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout_home_card, the quick card included three times in the home screen.
 */
public final class LayoutHomeCardBinding {
    public final MaterialCardView root;
    public final ImageView icon;

    private LayoutHomeCardBinding(MaterialCardView root, ImageView icon) {
        this.root = root;
        this.icon = icon;
    }

    public static LayoutHomeCardBinding bind(View rootView) {
        ImageView icon = rootView.findViewById(R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.icon)));
        }
        // The root is cast, so the included layout's root must be a MaterialCardView, or this
        // throws ClassCastException.
        return new LayoutHomeCardBinding((MaterialCardView) rootView, icon);
    }
}
