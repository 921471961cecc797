/*
 * Glide request listener for the facility detail hero image that ends the loading state on both
 * outcomes. Either way it hides the progress bar, cancels the fragment's pulse animator if one
 * exists, and resets the image's background and alpha. On failure it also sets the placeholder
 * drawable given at construction. Both callbacks return false, so Glide still carries on with its
 * normal handling of the result.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.ui.FragmentFacilityDetailBinding;
import com.galrevik.raigarh.ui.fragments.FacilityDetailFragment;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

public final class FacilityImageListener implements RequestListener<Drawable> {
    public final FacilityDetailFragment fragment;
    /**
     * Drawable resource id that is put on the hero image only when the load fails.
     */
    public final int placeholderResId;

    public FacilityImageListener(FacilityDetailFragment fragment, int placeholderResId) {
        this.fragment = fragment;
        this.placeholderResId = placeholderResId;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        FacilityDetailFragment fragment = this.fragment;
        FragmentFacilityDetailBinding binding = fragment.binding;
        // Throws NullPointerException if the load finishes after the fragment's binding has been
        // cleared.
        Intrinsics.checkNotNull(binding);
        binding.progressBar.setVisibility(View.GONE);
        FragmentFacilityDetailBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        View imgFacility = binding2.heroImage;
        Animator animator = fragment.pulseAnimator;
        if (animator != null) {
            animator.cancel();
        }
        // Background and alpha are reset after cancelling, because cancel leaves animated
        // properties at whatever values they held at that moment.
        imgFacility.setBackgroundColor(Color.TRANSPARENT);
        imgFacility.setAlpha(1.0f);
        FragmentFacilityDetailBinding binding3 = fragment.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.heroImage.setImageResource(this.placeholderResId);
        // Returning false lets Glide go on with its own failure handling on the target after the
        // placeholder is set.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        FacilityDetailFragment fragment = this.fragment;
        FragmentFacilityDetailBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.progressBar.setVisibility(View.GONE);
        FragmentFacilityDetailBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        View imgFacility = binding2.heroImage;
        Animator animator = fragment.pulseAnimator;
        if (animator != null) {
            animator.cancel();
        }
        imgFacility.setBackgroundColor(Color.TRANSPARENT);
        imgFacility.setAlpha(1.0f);
        return false;
    }
}
