/*
 * Lists ApiFacility entries as icon-and-name rows in a RecyclerView. onCreateViewHolder finds the
 * icon and name views in item_facility and wraps them with the root in a ViewModelLookup held by a
 * FacilityViewHolder. onBindViewHolder sets the name, then either shows the bundled icu drawable
 * for a missing icon or loads the icon URL through Glide. It then attaches a click listener built
 * with this adapter and the facility.
 */
package app.ui.adapters;

import app.ui.listeners.HomeSelectionHandler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewModelLookup;
import app.ui.PlaceholderDrawable;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.ApiFacility;
import com.galrevik.raigarh.data.api.RetrofitClient;

import java.util.List;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class FacilityAdapter extends RecyclerView.Adapter {
    /**
     * Callers replace this list directly. It starts empty, so getItemCount returns 0 until a list
     * is assigned and the adapter is notified.
     */
    public List<ApiFacility> facilities;
    /**
     * Not invoked by the adapter's own methods; the row click listener receives this adapter and
     * can reach it.
     */
    public final HomeSelectionHandler onFacilityAction;

    public final class FacilityViewHolder extends RecyclerView.ViewHolder {
        public final ViewModelLookup binding;

        public FacilityViewHolder(ViewModelLookup binding) {
            // ViewModelLookup fields: root item layout, icon image, nameText name.
            super((LinearLayout) binding.root);
            this.binding = binding;
        }
    }

    public FacilityAdapter(HomeSelectionHandler onFacilityAction) {
        this.onFacilityAction = onFacilityAction;
        this.facilities = CollectionsKt.emptyList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.facilities.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. The root must be a
        // LinearLayout, because it is cast to one when the binding is built.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_facility, parent, false);
        int viewId = R.id.ivFacility;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivFacility);
        if (imageView != null) {
            viewId = R.id.tvFacilityNameItem;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvFacilityNameItem);
            if (textView != null) {
                ViewModelLookup binding = new ViewModelLookup((LinearLayout) itemView, imageView, textView);
                return new FacilityViewHolder(binding);
            }
        }
        // Reached only when the icon or name view is missing; viewId holds whichever lookup
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FacilityViewHolder viewHolder = (FacilityViewHolder) holder;
        final ApiFacility facility = this.facilities.get(position);
        ViewModelLookup binding = viewHolder.binding;
        ((TextView) binding.nameText).setText(facility.getFacilityName());
        String icon = facility.getIcon();
        // A null or empty icon counts as missing. Glide's clear cancels any load still pending
        // from the row's earlier use, so that load cannot later replace the icu drawable set next.
        if (icon == null || icon.length() == 0) {
            Glide.with(((ImageView) binding.icon).getContext()).clear((ImageView) binding.icon);
            ((ImageView) binding.icon).setImageResource(R.drawable.icu);
        } else {
            String icon2 = facility.getIcon();
            // An icon that passes startsWith against "http" is used as given. Others get BASE_URL
            // prefixed, e.g. "icons/lab.png" becomes BASE_URL + "icons/lab.png".
            String iconUrl = (icon2 != null && StringsKt.startsWith(icon2, "http", false)) ? facility.getIcon() : RetrofitClient.INSTANCE.getBASE_URL() + facility.getIcon();
            // This is the same drawable used above for a missing icon, passed here to placeholder.
            BaseRequestOptions request = Glide.with(((ImageView) binding.icon).getContext()).load(iconUrl).placeholder(R.drawable.icu);
            ImageView imageView = (ImageView) binding.icon;
            Context context = imageView.getContext();
            ((RequestBuilder) request.error(new PlaceholderDrawable(context))).into((ImageView) binding.icon);
        }
        ((LinearLayout) binding.root).setOnClickListener(new ClickActionListener(1, this, facility));
    }
}
