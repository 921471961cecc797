package app.ui.listeners;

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
import com.galrevik.raigarh.data.api.ApiIvfTreatment;
import androidx.viewbinding.ViewBindings;

public final class TreatmentAdapter extends ListAdapter {

    /**
     * Method a equates items by full equals, while b equates them by getId alone.
     */
    public static final class TreatmentDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            return ((ApiIvfTreatment) obj).equals((ApiIvfTreatment) obj2);
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            ApiIvfTreatment apiIvfTreatment = (ApiIvfTreatment) obj;
            ApiIvfTreatment apiIvfTreatment2 = (ApiIvfTreatment) obj2;
            return apiIvfTreatment.getId() == apiIvfTreatment2.getId();
        }
    }

    public static final class TreatmentViewHolder extends RecyclerView.ViewHolder {

        public final ItemIvfTreatmentBinding binding;
        public final TreatmentImageTarget target = new TreatmentImageTarget(this);

        public TreatmentViewHolder(ItemIvfTreatmentBinding treatmentItemBinding) {
            super((CardView) treatmentItemBinding.root);
            this.binding = treatmentItemBinding;
        }
    }

    public TreatmentAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TreatmentViewHolder holder2 = (TreatmentViewHolder) holder;
        Object item = getItem(position);
        ApiIvfTreatment treatment = (ApiIvfTreatment) item;
        ItemIvfTreatmentBinding treatmentItemBinding = holder2.binding;
        ((TextView) treatmentItemBinding.title).setText(treatment.getTreatmentName());
        ((TextView) treatmentItemBinding.description).setText(treatment.getDescription());
        ((View) treatmentItemBinding.loadingView).setVisibility(0);

        // The same drawable resource is passed to both l and f.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with((ImageView) treatmentItemBinding.image).load(treatment.getImage()).placeholder(2131165551)).error(2131165551);
        // Each holder loads into its one target, so a new bind cancels the request of the item it
        // showed before.
        request.into(holder2.target);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every required child is looked up in turn. missingId tracks the one being checked, so
        // the exception names the first absent view.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131427427, viewGroup, false);
        int missingId = 2131231213;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131231213);
        if (imageView != null) {
            missingId = 2131231621;
            // This view must exist but is not stored in the binding.
            if (ViewBindings.findChildViewById(view, 2131231621) != null) {
                missingId = 2131231622;
                View loadingView = ViewBindings.findChildViewById(view, 2131231622);
                if (loadingView != null) {
                    missingId = 2131231755;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131231755);
                    if (textView != null) {
                        missingId = 2131231756;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131231756);
                        if (textView2 != null) {
                            CardView cardView = (CardView) view;
                            ItemIvfTreatmentBinding treatmentItemBinding = new ItemIvfTreatmentBinding();
                            treatmentItemBinding.root = cardView;
                            treatmentItemBinding.image = imageView;
                            treatmentItemBinding.loadingView = loadingView;
                            treatmentItemBinding.description = textView;
                            treatmentItemBinding.title = textView2;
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
