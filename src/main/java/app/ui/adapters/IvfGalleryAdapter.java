/*
 * Shows gallery images in a RecyclerView through ListAdapter, using DiffUtil on ApiIvfGallery
 * items with a diff callback the caller supplies. onCreateViewHolder inflates item_ivf_gallery,
 * looks up its views and wraps them in a binding held by a GalleryViewHolder, which owns one
 * GalleryImageTarget. On bind, the loading view is made visible and Glide loads the item's image
 * into that target. The target then hides the loading view and sets the drawable when the load
 * ends.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.ApiIvfGallery;

import app.ui.ItemIvfGalleryBinding;
import app.ui.listeners.GalleryImageTarget;
import androidx.viewbinding.ViewBindings;

public final class IvfGalleryAdapter extends ListAdapter {

    /**
     * areContentsTheSame treats two items as the same only when they are fully equal. areItemsTheSame matches on id alone, so an
     * item whose fields change keeps its identity.
     */
    public static final class GalleryDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            ApiIvfGallery oldGallery = (ApiIvfGallery) oldItem;
            ApiIvfGallery newGallery = (ApiIvfGallery) newItem;
            return oldGallery.equals(newGallery);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            ApiIvfGallery oldGallery = (ApiIvfGallery) oldItem;
            ApiIvfGallery newGallery = (ApiIvfGallery) newItem;
            return oldGallery.getId() == newGallery.getId();
        }
    }

    public static final class GalleryViewHolder extends RecyclerView.ViewHolder {
        public final ItemIvfGalleryBinding binding;
        /**
         * One target per holder, built with the holder itself. Glide keeps the request on its
         * target, so a new load for a recycled row takes over from the row's earlier request
         * instead of racing it.
         */
        public final GalleryImageTarget target = new GalleryImageTarget(this);

        public GalleryViewHolder(ItemIvfGalleryBinding binding) {
            // The layout root is cast to CardView, so item_ivf_gallery must have a CardView at its
            // root or this throws ClassCastException.
            super((CardView) binding.root);
            this.binding = binding;
        }
    }

    public IvfGalleryAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GalleryViewHolder holder = (GalleryViewHolder) viewHolder;
        Object item = getItem(position);
        ApiIvfGallery galleryItem = (ApiIvfGallery) item;
        ItemIvfGalleryBinding binding = holder.binding;
        // Set before every load because holders are recycled and a previous load may have hidden
        // it. It stays visible until the target's ready or failed callback runs.
        binding.loadingView.setVisibility(View.VISIBLE);
        // Glide.with(imageView) ties the request to the lifecycle of the view's host. The same
        // placeholder is used while loading and on error, so onLoadFailed receives that drawable.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with((ImageView) binding.imageView)
                .load(galleryItem.getImage()).placeholder(R.drawable.img_placeholder)).error(R.drawable.img_placeholder);
        request.into(holder.target);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ivf_gallery, parent, false);
        // id always holds the view about to be looked up, so when a lookup fails the exception
        // names that view. For example, if galleryLoading is absent, id is galleryLoading when
        // control reaches the throw.
        int id = R.id.galleryImageContainer;
        // The container is only checked to exist; it is not passed into the binding.
        if (ViewBindings.findChildViewById(view, R.id.galleryImageContainer) != null) {
            id = R.id.galleryLoading;
            View overlay = ViewBindings.findChildViewById(view, R.id.galleryLoading);
            if (overlay != null) {
                id = R.id.ivGallery;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivGallery);
                if (imageView != null) {
                    ItemIvfGalleryBinding binding = new ItemIvfGalleryBinding((CardView) view, overlay, imageView);
                    return new GalleryViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
