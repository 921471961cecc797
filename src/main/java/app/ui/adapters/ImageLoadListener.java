/*
 * Ends the loading state of one department row when its Glide request finishes, acting on the
 * views of the holder it was built with.
 */
package app.ui.adapters;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.ui.TreatmentItemBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Hides the loading views of a department image when its load fails or fades them out when it succeeds. */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public final DepartmentAdapter.DepartmentViewHolder holder;

    public ImageLoadListener(DepartmentAdapter.DepartmentViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> loadTarget, boolean isFirstResource) {
        TreatmentItemBinding binding = holder.binding;
        ((View) binding.loadingView).setVisibility(View.GONE);
        ((View) binding.placeholder).setVisibility(View.GONE);
        View placeholder = (View) binding.placeholder;
        Object tag = placeholder.getTag();
        ObjectAnimator animator = (ObjectAnimator) (tag instanceof ObjectAnimator ? tag : null);
        if (animator != null) {
            animator.cancel();
        }
        placeholder.setTag(null);
        // Returning false leaves Glide to carry on with its normal failure handling for the
        // target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        DepartmentAdapter.DepartmentViewHolder viewHolder = holder;
        ((View) viewHolder.binding.loadingView).animate().alpha(0.0f).setDuration(300L).withEndAction(new UiTaskRunner(viewHolder, 0)).start();
        // Returning false lets Glide place the loaded image on the target as usual.
        return false;
    }
}
