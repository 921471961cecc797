/*
 * A Glide listener for one gallery row that hides the row's loading view when the image load ends,
 * whether it succeeded or failed.
 */
package app.ui.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the row's placeholder view (binding.placeholderView) whichever of b or a is called, so it never stays
 * visible after either.
 */
public final class GalleryImageListener implements RequestListener<Drawable> {
    public final GalleryAdapter.GalleryViewHolder holder;

    public GalleryImageListener(GalleryAdapter.GalleryViewHolder holder) {
        this.holder = holder;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ((View) this.holder.binding.placeholderView).setVisibility(View.GONE);
        // Returning false leaves Glide to set the loaded drawable on the target itself; this
        // listener only hides the loading view.
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        ((View) this.holder.binding.placeholderView).setVisibility(View.GONE);
        // Returning false lets Glide carry on with its own failure handling for the target.
        return false;
    }
}
