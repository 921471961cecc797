package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * Binding of item_ivf_gallery: the card, its loading view and image.
 */
public final class ItemIvfGalleryBinding {
    public final CardView root;
    public final View loadingView;
    public final ImageView imageView;

    public ItemIvfGalleryBinding(CardView root, View loadingView, ImageView imageView) {
        this.root = root;
        this.loadingView = loadingView;
        this.imageView = imageView;
    }
}
