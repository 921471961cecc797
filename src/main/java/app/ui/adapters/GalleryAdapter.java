/*
 * Shows ApiFacilityGallery entries as labelled images in a RecyclerView. onCreateViewHolder checks
 * item_facility_gallery for its container, loading view, image and label, and wraps the last three
 * with the root in an ItemFacilityGalleryBinding. onBindViewHolder sets the label. It then either
 * shows the bundled icu drawable with the loading view hidden, or shows the loading view and
 * starts a cross-faded Glide load whose GalleryImageListener hides that view when the load ends.
 * The adapter declares no constructor and sets no click listeners.
 */
package app.ui.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemFacilityGalleryBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.ApiFacilityGallery;
import com.galrevik.raigarh.data.api.RetrofitClient;

import java.util.List;
import androidx.viewbinding.ViewBindings;
import kotlin.text.StringsKt;

/**
 * galleryItems has no default value and must be assigned before getItemCount() runs, or size() throws.
 */
public final class GalleryAdapter extends RecyclerView.Adapter {
    public List<ApiFacilityGallery> galleryItems;

    public final class GalleryViewHolder extends RecyclerView.ViewHolder {
        public final ItemFacilityGalleryBinding binding;

        public GalleryViewHolder(ItemFacilityGalleryBinding binding) {
            super((LinearLayout) binding.root);
            this.binding = binding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.galleryItems.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. The root is cast to
        // LinearLayout when the binding is built, so the layout root must be one.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_facility_gallery, parent, false);
        int viewId = R.id.galleryImageContainer;
        // galleryImageContainer only has to exist; it is not passed into the binding.
        if (ViewBindings.findChildViewById(itemView, R.id.galleryImageContainer) != null) {
            viewId = R.id.galleryLoading;
            View placeholderView = ViewBindings.findChildViewById(itemView, R.id.galleryLoading);
            if (placeholderView != null) {
                viewId = R.id.ivGallery;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivGallery);
                if (imageView != null) {
                    viewId = R.id.tvGalleryLabel;
                    TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvGalleryLabel);
                    if (textView != null) {
                        // Binding fields: root, placeholderView, imageView, labelView.
                        ItemFacilityGalleryBinding binding = new ItemFacilityGalleryBinding((LinearLayout) itemView, placeholderView, imageView, textView);
                        return new GalleryViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; viewId holds that one.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GalleryViewHolder viewHolder = (GalleryViewHolder) holder;
        ApiFacilityGallery item = this.galleryItems.get(position);
        ItemFacilityGalleryBinding binding = viewHolder.binding;
        ((TextView) binding.labelView).setText(item.getLabel());
        // An item without an image shows the default drawable and starts no load.
        if (item.getImage() == null || item.getImage().length() == 0) {
            ((View) binding.placeholderView).setVisibility(View.GONE);
            ((ImageView) binding.imageView).setImageResource(R.drawable.icu);
            // Returning here skips the Glide request. The loading view was hidden just above
            // because no listener would run to hide it.
            return;
        }
        // An image that passes startsWith against "http" is used as given. Otherwise BASE_URL is prefixed
        // with no separator added.
        String imageUrl = StringsKt.startsWith(item.getImage(), "http", false) ? item.getImage() : RetrofitClient.INSTANCE.getBASE_URL() + item.getImage();
        ((View) binding.placeholderView).setVisibility(View.VISIBLE);
        // The loading view was made visible just above and stays visible until
        // GalleryImageListener hides it, on either success or failure.
        ImageView imageView = (ImageView) binding.imageView;
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(imageUrl);
        // The options object is built here and handed to transition below. The icu drawable serves
        // as the placeholder while the remote image loads.
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        // A cross-fade is set on the transition options before the load starts.
        transitionOptions.crossFade();
        ((RequestBuilder<Drawable>) request.transition(transitionOptions).placeholder(R.drawable.icu)).listener(new GalleryImageListener(viewHolder)).into(imageView);
    }
}
