package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrevik.raigarh.data.api.ApiIvfGallery;

import app.ui.ReportsFragmentBinding;

public final class IvfGalleryAdapter extends androidx.recyclerview.widget.u_2 {

    /**
     * a treats two items as the same only when they are fully equal. b matches on id alone, so an
     * item whose fields change keeps its identity.
     */
    public static final class GalleryDiffCallback extends androidx.recyclerview.widget.p_2.d_2 {
        @Override
        public final boolean a(Object oldItem, Object newItem) {
            ApiIvfGallery oldGallery = (ApiIvfGallery) oldItem;
            ApiIvfGallery newGallery = (ApiIvfGallery) newItem;
            return oldGallery.equals(newGallery);
        }

        @Override
        public final boolean b(Object oldItem, Object newItem) {
            ApiIvfGallery oldGallery = (ApiIvfGallery) oldItem;
            ApiIvfGallery newGallery = (ApiIvfGallery) newItem;
            return oldGallery.getId() == newGallery.getId();
        }
    }

    public static final class GalleryViewHolder extends RecyclerView.B_2 {
        public final ReportsFragmentBinding binding;

        public GalleryViewHolder(ReportsFragmentBinding binding) {
            super((CardView) binding.root);
            this.binding = binding;
        }
    }

    public IvfGalleryAdapter(androidx.recyclerview.widget.p_2.d_2 diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void g(RecyclerView.B_2 viewHolder, int i) {
        GalleryViewHolder holder = (GalleryViewHolder) viewHolder;
        Object item = m(i);
        ApiIvfGallery galleryItem = (ApiIvfGallery) item;
        ReportsFragmentBinding binding = holder.binding;
        // The loading view is shown on every bind and hidden by GalleryImageTarget when the load
        // ends, so a reused holder starts from the loading state.
        binding.loadingView.setVisibility(0);
        // The same drawable resource is given to both calls.
        com.bumptech.glide.j_2 request = (com.bumptech.glide.j_2) ((com.bumptech.glide.j_2) com.bumptech.glide.b_2.e((ImageView) binding.imageView)
                .o(galleryItem.getImage()).l(2131165551)).f(2131165551);
        request.C(new GalleryImageTarget(holder), request);
    }

    @Override
    public final RecyclerView.B_2 h(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427424, parent, false);
        // id always names the view currently being checked, so the exception reports the first
        // required view that is missing.
        int id = 2131231120;
        // This view is required but is not kept in the binding.
        if (A1.b_2.o(view, 2131231120) != null) {
            id = 2131231121;
            View overlay = A1.b_2.o(view, 2131231121);
            if (overlay != null) {
                id = 2131231195;
                ImageView imageView = (ImageView) A1.b_2.o(view, 2131231195);
                if (imageView != null) {
                    ReportsFragmentBinding binding = new ReportsFragmentBinding((CardView) view, overlay, imageView);
                    return new GalleryViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
