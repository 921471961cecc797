package app.ui.listeners;

import android.graphics.drawable.Drawable;

import app.ui.DoctorItemBinding2;

/**
 * This is the counterpart of GalleryImageTarget for testimonial thumbnails. It ends the loading
 * state set in TestimonialAdapter's bind.
 */
public final class GalleryImageTargetTestimonial extends c1.c_2 {
    public final TestimonialAdapter.TestimonialViewHolder holder;

    public GalleryImageTargetTestimonial(TestimonialAdapter.TestimonialViewHolder testimonialViewHolder) {
        this.holder = testimonialViewHolder;
    }

    @Override
    public final void a(Object obj, d1.b_2 transition) {
        Drawable resource = (Drawable) obj;
        DoctorItemBinding2 binding = this.holder.binding;
        binding.loadingView.setVisibility(8);
        binding.thumbnailView.setImageDrawable(resource);
    }

    @Override
    public final void b(Drawable drawable) {
        TestimonialAdapter.TestimonialViewHolder testimonialViewHolder = this.holder;
        testimonialViewHolder.binding.loadingView.setVisibility(8);
        testimonialViewHolder.binding.thumbnailView.setImageDrawable(drawable);
    }

    @Override
    public final void h(Drawable drawable) {
        // This only swaps the drawable, and the loading view stays as it is on this path.
        this.holder.binding.thumbnailView.setImageDrawable(drawable);
    }
}
