/*
 * Glide target that loads a treatment image into a view holder, hiding that item's loading view
 * when loading ends, whether it succeeds or fails.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import android.view.View;
import android.widget.ImageView;

import app.ui.ItemIvfTreatmentBinding;
import app.ui.adapters.TreatmentAdapter;

public final class TreatmentImageTarget extends CustomTarget<Drawable> {

    /**
     * Callbacks write to this holder's binding, so they affect whichever item the holder shows
     * when they run.
     */
    public final TreatmentAdapter.TreatmentViewHolder holder;

    public TreatmentImageTarget(TreatmentAdapter.TreatmentViewHolder holder) {
        super();
        this.holder = holder;
    }

    /**
     * Both onResourceReady and onLoadFailed hide the loading view and set the drawable.
     */
    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable) obj;
        ItemIvfTreatmentBinding binding = this.holder.binding;
        ((View) binding.loadingView).setVisibility(View.GONE);
        ((ImageView) binding.image).setImageDrawable(drawable);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        ItemIvfTreatmentBinding binding = this.holder.binding;
        ((View) binding.loadingView).setVisibility(View.GONE);
        ((ImageView) binding.image).setImageDrawable(drawable);
    }

    /**
     * When the request is cleared, only the image is reset to the given drawable, and the loading
     * view keeps its current visibility.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
        ((ImageView) this.holder.binding.image).setImageDrawable(drawable);
    }
}
