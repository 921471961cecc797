package app.ui.adapters;

import app.ui.DoctorItemBinding2;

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
public final class ImageLoadListener2 implements RequestListener<Drawable> {
    public final DoctorItemBinding2 binding;

    public ImageLoadListener2(DoctorItemBinding2 binding) {
        this.binding = binding;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(target, "target");
        DoctorItemBinding2 binding = this.binding;
        binding.placeholderView.setVisibility(View.GONE);
        View shimmer = binding.shimmerView;
        shimmer.setVisibility(View.GONE);
        Object tag = shimmer.getTag();
        ObjectAnimator animator = null;
        if (tag instanceof ObjectAnimator) {
            animator = (ObjectAnimator) tag;
        }
        if (animator != null) {
            animator.cancel();
        }
        shimmer.setTag(null);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        DoctorItemBinding2 binding = this.binding;
        binding.placeholderView.animate().alpha(0.0f).setDuration(300L).withEndAction(new DelayedActionRunnable(binding, 0)).start();
        return false;
    }
}
