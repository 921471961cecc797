/*
 * Binds one included diagnostic card. bind looks up the description, icon and title under the
 * given root, in that order, and builds the binding only when all three exist. The private
 * constructor leaves bind as the only way in. The root is kept as a plain View, with no cast.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrevik.raigarh.R;

/**
 * Binding of layout_home_diag_card, the diagnostic card included three times in the home screen.
 */
public final class LayoutHomeDiagCardBinding {
    public final View root;
    public final TextView titleView;
    public final TextView descriptionView;
    public final ImageView iconView;

    private LayoutHomeDiagCardBinding(View root, TextView titleView, TextView descriptionView, ImageView iconView) {
        this.root = root;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
    }

    /**
     * id is updated before each lookup. When several views are missing, the message names the
     * first one in lookup order, e.g. descriptionView ahead of titleView.
     */
    public static LayoutHomeDiagCardBinding bind(View rootView) {
        int id = R.id.descriptionView;
        TextView descriptionView = rootView.findViewById(id);
        if (descriptionView != null) {
            id = R.id.iconView;
            ImageView iconView = rootView.findViewById(id);
            if (iconView != null) {
                id = R.id.titleView;
                TextView titleView = rootView.findViewById(id);
                if (titleView != null) {
                    return new LayoutHomeDiagCardBinding(rootView, titleView, descriptionView, iconView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
