/*
 * Receives the result of one banner image load and updates the row that started it. On both
 * success and failure it hides the progress bar, skeleton frame and shimmer, cancels any animator
 * kept in the shimmer's tag, and then sets the image. A cleared load only swaps in the drawable
 * Glide supplies.
 */
package app.ui.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BannerImageTarget extends CustomTarget<Drawable> {
    public final BannerAdapter.BannerViewHolder holder;
    /**
     * Drawable resource that onLoadFailed shows when Glide supplies no error drawable.
     */
    public final int placeholderRes;

    public BannerImageTarget(BannerAdapter.BannerViewHolder holder, int placeholderRes) {
        this.holder = holder;
        this.placeholderRes = placeholderRes;
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        BannerAdapter.BannerViewHolder holder = this.holder;
        holder.progress.setVisibility(View.GONE);
        holder.imageFrame.setVisibility(View.GONE);
        View view = holder.shimmerView;
        view.setVisibility(View.GONE);
        Object tag = view.getTag();
        Animator animator = (Animator) (tag instanceof ObjectAnimator ? tag : null);
        if (animator != null) {
            animator.cancel();
        }
        view.setTag(null);
        holder.image.setImageDrawable(resource);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        this.holder.image.setImageDrawable(drawable);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        BannerAdapter.BannerViewHolder holder = this.holder;
        holder.progress.setVisibility(View.GONE);
        holder.imageFrame.setVisibility(View.GONE);
        holder.shimmerView.setVisibility(View.GONE);
        View shimmerView = holder.shimmerView;
        Object tag = shimmerView.getTag();
        Animator animator = null;
        if (tag instanceof ObjectAnimator) {
            animator = (ObjectAnimator) tag;
        }
        if (animator != null) {
            animator.cancel();
        }
        shimmerView.setTag(null);
        // The request also sets placeholderRes as its error drawable, so both paths normally end
        // on the placeholder chosen from the title.
        if (drawable != null) {
            holder.image.setImageDrawable(drawable);
        } else {
            holder.image.setImageResource(this.placeholderRes);
        }
    }
}
