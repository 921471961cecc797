package app.ui.listeners;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.ui.ReportsFragmentBinding;

/**
 * This target ends the loading state started in IvfGalleryAdapter's bind by writing into the
 * holder's views.
 */
public final class GalleryImageTarget extends c1.c_2 {
    public final IvfGalleryAdapter.GalleryViewHolder holder;

    public GalleryImageTarget(IvfGalleryAdapter.GalleryViewHolder galleryViewHolder) {
        this.holder = galleryViewHolder;
    }

    @Override
    public final void a(Object obj, d1.b_2 transition) {
        Drawable resource = (Drawable) obj;
        ReportsFragmentBinding binding = this.holder.binding;
        // The a and b paths both hide the loading view. The h path only swaps the drawable and
        // leaves the loading view as it is.
        binding.loadingView.setVisibility(8);
        ((ImageView) binding.imageView).setImageDrawable(resource);
    }

    @Override
    public final void b(Drawable drawable) {
        IvfGalleryAdapter.GalleryViewHolder galleryViewHolder = this.holder;
        galleryViewHolder.binding.loadingView.setVisibility(8);
        ((ImageView) galleryViewHolder.binding.imageView).setImageDrawable(drawable);
    }

    @Override
    public final void h(Drawable drawable) {
        ((ImageView) this.holder.binding.imageView).setImageDrawable(drawable);
    }
}
