/*
 * Reacts to the end of a DoctorAdapter photo load for one row's binding. On success the overlay
 * fades to transparent over 300 ms, and a UiTaskRunner built with the binding runs when the fade
 * ends. On failure the overlay and shimmer are removed at once and the animator kept in the
 * shimmer's tag is cancelled.
 */
package app.ui.adapters;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.ui.ItemDoctorBinding;

public final class DoctorPhotoListener implements RequestListener<Drawable> {
    public final ItemDoctorBinding binding;

    public DoctorPhotoListener(ItemDoctorBinding binding) {
        this.binding = binding;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ItemDoctorBinding binding = this.binding;
        binding.doctorShimmerOverlay.animate().alpha(0.0f).setDuration(300L).withEndAction(new UiTaskRunner(binding, 1)).start();
        // Returning false lets Glide go on and place the image into the target itself.
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        ItemDoctorBinding binding = this.binding;
        // The overlay and shimmer both leave the layout.
        binding.doctorShimmerOverlay.setVisibility(View.GONE);
        View view = binding.doctorShimmer;
        view.setVisibility(View.GONE);
        // The running shimmer animator is kept in the view's tag.
        Object tag = view.getTag();
        ObjectAnimator animator = tag instanceof ObjectAnimator ? (ObjectAnimator) tag : null;
        if (animator != null) {
            animator.cancel();
        }
        view.setTag(null);
        // Returning false leaves Glide to show its error drawable in the target.
        return false;
    }
}
