/*
 * Glide target for testimonial rows, working the same way as the gallery target: a finished load
 * hides the row's loading view, and the drawable goes into the thumbnail view. Each instance
 * belongs to one TestimonialViewHolder and is reused for every load in that row.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ui.ItemIvfTestimonialBinding;
import app.ui.adapters.TestimonialAdapter;

public final class GalleryImageTargetTestimonial extends CustomTarget<Drawable> {
    public final TestimonialAdapter.TestimonialViewHolder holder;

    public GalleryImageTargetTestimonial(TestimonialAdapter.TestimonialViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        Drawable resource = (Drawable) obj;
        ItemIvfTestimonialBinding binding = this.holder.binding;
        // Hidden before the image is set, so the indicator disappears as soon as any drawable
        // arrives.
        binding.loadingView.setVisibility(View.GONE);
        binding.thumbnailView.setImageDrawable(resource);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        TestimonialAdapter.TestimonialViewHolder testimonialViewHolder = this.holder;
        testimonialViewHolder.binding.loadingView.setVisibility(View.GONE);
        // Gets the placeholder the adapter sets as its error drawable, so a failed thumbnail shows
        // that image instead of an empty view.
        testimonialViewHolder.binding.thumbnailView.setImageDrawable(drawable);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Drops the cleared resource so a recycled row never shows a bitmap Glide may reuse; the
        // loading view is left as it is.
        this.holder.binding.thumbnailView.setImageDrawable(drawable);
    }
}
