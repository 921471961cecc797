package app.ui.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.GalleryItemBinding;
import transitions.ImageTransform;

import com.galrevik.raigarh.data.api.ApiFacilityGallery;
import com.galrevik.raigarh.data.api.RetrofitClient;

import java.util.List;

/**
 * galleryItems has no default value and must be assigned before c() runs, or size() throws.
 */
public final class GalleryAdapter extends RecyclerView.e_2 {
    public List<ApiFacilityGallery> galleryItems;

    public final class GalleryViewHolder extends RecyclerView.B_2 {
        public final GalleryItemBinding binding;

        public GalleryViewHolder(GalleryItemBinding galleryItemBinding) {
            super((LinearLayout) galleryItemBinding.a);
            this.binding = galleryItemBinding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public int c() {
        return this.galleryItems.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public RecyclerView.B_2 h(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131427422, parent, false);
        int viewId = 2131231120;
        // The first child is checked for presence only and is not kept in the binding.
        if (A1.b_2.o(itemView, 2131231120) != null) {
            viewId = 2131231121;
            View placeholderView = A1.b_2.o(itemView, 2131231121);
            if (placeholderView != null) {
                viewId = 2131231195;
                ImageView imageView = (ImageView) A1.b_2.o(itemView, 2131231195);
                if (imageView != null) {
                    viewId = 2131231688;
                    TextView textView = (TextView) A1.b_2.o(itemView, 2131231688);
                    if (textView != null) {
                        // Binding fields: a root, b placeholder, c image, d label.
                        GalleryItemBinding galleryItemBinding = new GalleryItemBinding((LinearLayout) itemView, placeholderView, imageView, textView);
                        return new GalleryViewHolder(galleryItemBinding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public void g(RecyclerView.B_2 holder, int i) {
        GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
        ApiFacilityGallery apiFacilityGallery = this.galleryItems.get(i);
        GalleryItemBinding galleryItemBinding = galleryViewHolder.binding;
        ((TextView) galleryItemBinding.d).setText(apiFacilityGallery.getLabel());
        // An image that passes a0 against "http" is used as given. Otherwise BASE_URL is prefixed
        // with no separator added.
        String imageUrl = l3.i_2.a0(apiFacilityGallery.getImage(), "http", false) ? apiFacilityGallery.getImage() : RetrofitClient.INSTANCE.getBASE_URL() + apiFacilityGallery.getImage();
        ((View) galleryItemBinding.b).setVisibility(0);
        // Before this, the placeholder is made visible on every bind, and GalleryImageListener
        // hides it again.
        ImageView imageView = (ImageView) galleryItemBinding.c;
        com.bumptech.glide.j_2<Drawable> request = com.bumptech.glide.b_2.d(imageView.getContext()).o(imageUrl);
        U0.d_2 transitionOptions = new U0.d_2();
        // The transition options hold ImageTransform(11) in field a and are passed to F before the
        // load starts.
        transitionOptions.a = new ImageTransform(11);
        ((com.bumptech.glide.j_2) request.F(transitionOptions).l(2131165545)).D(new GalleryImageListener(galleryViewHolder)).B(imageView);
    }
}
