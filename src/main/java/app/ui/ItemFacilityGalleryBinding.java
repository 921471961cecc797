/*
 * Stores the four views of one gallery item in final fields, exactly as the public constructor
 * receives them; nothing is looked up.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of item_facility_gallery: the root, the loading placeholder, the image and its label.
 */
public final class ItemFacilityGalleryBinding {
    public final LinearLayout root;
    /**
     * placeholderView is typed as plain View, not as an image or progress view.
     */
    public final View placeholderView;
    public final ImageView imageView;
    public final TextView labelView;

    public ItemFacilityGalleryBinding(LinearLayout root, View placeholderView, ImageView imageView, TextView labelView) {
        this.root = root;
        this.placeholderView = placeholderView;
        this.imageView = imageView;
        this.labelView = labelView;
    }
}
