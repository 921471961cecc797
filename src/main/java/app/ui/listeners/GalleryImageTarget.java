/*
 * Glide target that writes a loaded drawable into a gallery row's image view and hides the row's
 * loading view when the load ends. It is bound to one GalleryViewHolder for its whole life and
 * reused for every load in that row. Extending CustomTarget instead of loading straight into the
 * ImageView is what allows the loading view to be hidden on completion.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import android.view.View;
import android.widget.ImageView;

import app.ui.ItemIvfGalleryBinding;
import app.ui.adapters.IvfGalleryAdapter;

public final class GalleryImageTarget extends CustomTarget<Drawable> {
    public final IvfGalleryAdapter.GalleryViewHolder holder;

    public GalleryImageTarget(IvfGalleryAdapter.GalleryViewHolder holder) {
        // Holds the holder strongly; the holder in turn owns this target, so the two share one
        // lifetime.
        this.holder = holder;
    }

    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        Drawable resource = (Drawable) obj;
        ItemIvfGalleryBinding binding = this.holder.binding;
        // The onResourceReady and onLoadFailed paths both hide the loading view. The onLoadCleared path only swaps the drawable and
        // leaves the loading view as it is.
        binding.loadingView.setVisibility(View.GONE);
        ((ImageView) binding.imageView).setImageDrawable(resource);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        IvfGalleryAdapter.GalleryViewHolder galleryViewHolder = this.holder;
        galleryViewHolder.binding.loadingView.setVisibility(View.GONE);
        ((ImageView) galleryViewHolder.binding.imageView).setImageDrawable(drawable);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        ((ImageView) this.holder.binding.imageView).setImageDrawable(drawable);
    }
}
