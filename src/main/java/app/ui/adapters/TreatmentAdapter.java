/*
 * Displays a list of treatment items as cards in a RecyclerView. ListAdapter uses the DiffUtil
 * callback given to the constructor to compare each newly submitted list with the previous one.
 * onCreateViewHolder inflates the card layout, checks its child views and fills a binding with
 * them. onBindViewHolder writes the title and description, shows the loading view, and starts a
 * Glide image load into the holder's own target.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.ui.ItemIvfTreatmentBinding;
import app.ui.listeners.TreatmentImageTarget;
import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.ApiIvfTreatment;
import androidx.viewbinding.ViewBindings;

/**
 * Every item is cast to ApiIvfTreatment when bound, so a submitted list holding any other type
 * fails with ClassCastException.
 */
public final class TreatmentAdapter extends ListAdapter {

    /**
     * Method areContentsTheSame equates items by full equals, while areItemsTheSame equates them by getId alone.
     */
    public static final class TreatmentDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Returning false here makes the adapter rebind the row for that item.
            return ((ApiIvfTreatment) oldItem).equals((ApiIvfTreatment) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            ApiIvfTreatment oldTreatment = (ApiIvfTreatment) oldItem;
            ApiIvfTreatment newTreatment = (ApiIvfTreatment) newItem;
            // Items with equal ids count as the same row, so DiffUtil then asks areContentsTheSame
            // whether that row needs a rebind.
            return oldTreatment.getId() == newTreatment.getId();
        }
    }

    public static final class TreatmentViewHolder extends RecyclerView.ViewHolder {

        public final ItemIvfTreatmentBinding binding;
        /**
         * Created during construction with the holder itself, so each holder keeps one target for
         * its whole life and reuses it on every bind.
         */
        public final TreatmentImageTarget target = new TreatmentImageTarget(this);

        public TreatmentViewHolder(ItemIvfTreatmentBinding treatmentItemBinding) {
            // The cast requires the binding's root to be a CardView; any other root type throws
            // ClassCastException.
            super((CardView) treatmentItemBinding.root);
            this.binding = treatmentItemBinding;
        }
    }

    /**
     * Any ItemCallback may be passed; nothing here requires TreatmentDiffCallback.
     */
    public TreatmentAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are created only by onCreateViewHolder below, so this cast holds for every
        // holder this adapter makes.
        TreatmentViewHolder treatmentHolder = (TreatmentViewHolder) holder;
        Object item = getItem(position);
        ApiIvfTreatment treatment = (ApiIvfTreatment) item;
        // Text is replaced on every bind, so a recycled card never keeps the previous item's title
        // or description, and the loading view is shown again before the new request starts.
        ItemIvfTreatmentBinding treatmentItemBinding = treatmentHolder.binding;
        ((TextView) treatmentItemBinding.title).setText(treatment.getTreatmentName());
        ((TextView) treatmentItemBinding.description).setText(treatment.getDescription());
        ((View) treatmentItemBinding.loadingView).setVisibility(View.VISIBLE);

        // The same drawable resource is passed to both placeholder and error.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with((ImageView) treatmentItemBinding.image).load(treatment.getImage()).placeholder(R.drawable.img_placeholder)).error(R.drawable.img_placeholder);
        // Each holder loads into its one target, so a new bind cancels the request of the item it
        // showed before.
        request.into(treatmentHolder.target);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every required child is looked up in turn. missingId tracks the one being checked, so
        // the exception names the first absent view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ivf_treatment, parent, false);
        // For example, if tvTreatmentDesc is absent, missingId already holds R.id.tvTreatmentDesc
        // when that lookup returns null, so the remaining checks are skipped and the message names
        // that resource.
        int missingId = R.id.ivTreatment;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTreatment);
        if (imageView != null) {
            missingId = R.id.treatmentImageContainer;
            // This view must exist but is not stored in the binding.
            if (ViewBindings.findChildViewById(view, R.id.treatmentImageContainer) != null) {
                missingId = R.id.treatmentLoading;
                View loadingView = ViewBindings.findChildViewById(view, R.id.treatmentLoading);
                if (loadingView != null) {
                    missingId = R.id.tvTreatmentDesc;
                    TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.tvTreatmentDesc);
                    if (descriptionText != null) {
                        missingId = R.id.tvTreatmentName;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.tvTreatmentName);
                        if (nameText != null) {
                            // Only the children are null-checked; a root that is not a CardView
                            // fails here with ClassCastException rather than the missing-view
                            // message.
                            CardView cardView = (CardView) view;
                            // All five fields are set before the holder is built, because the
                            // holder's constructor reads binding.root.
                            ItemIvfTreatmentBinding treatmentItemBinding = new ItemIvfTreatmentBinding();
                            treatmentItemBinding.root = cardView;
                            treatmentItemBinding.image = imageView;
                            treatmentItemBinding.loadingView = loadingView;
                            treatmentItemBinding.description = descriptionText;
                            treatmentItemBinding.title = nameText;
                            return new TreatmentViewHolder(treatmentItemBinding);
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
