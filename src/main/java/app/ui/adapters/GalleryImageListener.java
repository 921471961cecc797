package app.ui.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Hides the row's placeholder view (binding.b) whichever of b or a is called, so it never stays
 * visible after either.
 */
public final class GalleryImageListener implements b1.f_2<Drawable> {
    public final GalleryAdapter.GalleryViewHolder holder;

    public GalleryImageListener(GalleryAdapter.GalleryViewHolder galleryViewHolder) {
        this.holder = galleryViewHolder;
    }

    @Override // b1.f_2
    public void b(Object resource, Object model, J0.a_2 dataSource) {
        ((View) this.holder.binding.b).setVisibility(8);
    }

    @Override // b1.f_2
    public void a(c1.g_2 target) {
        ((View) this.holder.binding.b).setVisibility(8);
    }
}
