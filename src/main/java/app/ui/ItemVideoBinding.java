/*
 * Holds a video row's card, thumbnail and title as final fields taken straight from the
 * constructor. The constructor neither finds nor null-checks them, so the caller must pass views
 * it has already looked up.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_video: the card, its thumbnail and title.
 */
public final class ItemVideoBinding {
    public final MaterialCardView root;
    public final ImageView thumbnailImage;
    public final TextView titleText;

    public ItemVideoBinding(MaterialCardView root, ImageView thumbnailImage, TextView titleText) {
        this.root = root;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
    }
}
