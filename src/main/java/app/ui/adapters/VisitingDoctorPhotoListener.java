/*
 * Ends a doctor card's loading state when Glide finishes the photo request started in
 * VisitingDoctorAdapter.onBindViewHolder. On failure the placeholder and shimmer are hidden at
 * once, and any ObjectAnimator kept in the shimmer's tag is cancelled and dropped. On success the
 * placeholder fades to alpha 0 over 300 ms, and a DelayedActionRunnable with this binding runs
 * when the fade ends. Both callbacks return false, so Glide still puts the error drawable or the
 * loaded photo into the ImageView itself.
 */
package app.ui.adapters;

import app.ui.ItemVisitingDoctorBinding;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.internal.Intrinsics;

/**
 * Removes the shimmer placeholder of a doctor item once its photo has loaded or failed.
 */
public final class VisitingDoctorPhotoListener implements RequestListener<Drawable> {
    /**
     * The binding of the row whose photo request this listener watches.
     */
    public final ItemVisitingDoctorBinding binding;

    public VisitingDoctorPhotoListener(ItemVisitingDoctorBinding binding) {
        this.binding = binding;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(target, "target");
        ItemVisitingDoctorBinding binding = this.binding;
        binding.placeholderView.setVisibility(View.GONE);
        View view = binding.shimmerView;
        view.setVisibility(View.GONE);
        Object tag = view.getTag();
        ObjectAnimator objectAnimator = null;
        if (tag instanceof ObjectAnimator) {
            objectAnimator = (ObjectAnimator) tag;
        }
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        view.setTag(null);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable obj, Object obj2, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(obj2, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        ItemVisitingDoctorBinding binding = this.binding;
        // The fade uses the placeholder's own ViewPropertyAnimator and starts from its current
        // alpha.
        binding.placeholderView.animate().alpha(0.0f).setDuration(300L).withEndAction(new DelayedActionRunnable(binding, 0)).start();
        return false;
    }
}
