/*
 * Shows search results in a RecyclerView, each row with a name, a subtitle, a type label and an
 * image. ListAdapter diffs each new list through SearchResultDiffCallback, matching entries by id
 * and type and then comparing contents with equals. onCreateViewHolder inflates
 * item_search_result, and the view holder looks up its four views once. onBindViewHolder fills
 * those views from getItem(position), maps known type codes to display labels, picks a local icon
 * when there is no image URL, and sets a click listener that carries this adapter and the bound
 * result.
 */
package app.ui.adapters;

import app.ui.listeners.HomeResultHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.SearchResult;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rows are read through getItem(i) and compared by SearchResultDiffCallback. clickListener is kept for
 * the click handling that each bind sets up.
 */
public final class SearchResultAdapter extends ListAdapter<SearchResult, RecyclerView.ViewHolder> {
    public final HomeResultHandler clickListener;

    public SearchResultAdapter(HomeResultHandler clickListener) {
        super(new SearchResultDiffCallback());
        this.clickListener = clickListener;
    }

    /**
     * Drives ListAdapter's updates: areItemsTheSame decides which rows are the same entry, then
     * areContentsTheSame decides whether that row has to be rebound.
     */
    public static final class SearchResultDiffCallback extends DiffUtil.ItemCallback {
        /**
         * It compares whole results with equals, so a change in any field counts as a change.
         */
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return ((SearchResult) oldItem).equals((SearchResult) newItem);
        }

        /**
         * It matches on both id and type, so a "doctor" and a "test" that share an id stay separate
         * items.
         */
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            SearchResult oldResult = (SearchResult) oldItem;
            SearchResult newResult = (SearchResult) newItem;
            return oldResult.getId() == newResult.getId() && Intrinsics.areEqual(oldResult.getType(), newResult.getType());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params come from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, parent, false);
        Intrinsics.checkNotNull(view);
        return new SearchResultViewHolder(view);
    }

    public static final class SearchResultViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView subtitleText;
        public final TextView titleText;
        public final TextView typeText;

        /**
         * Each lookup is checked at once, so a layout that lacks one of the four ids fails when
         * the holder is built, not on the first bind.
         */
        public SearchResultViewHolder(View view) {
            super(view);
            View resultImage = view.findViewById(R.id.ivResult);
            Intrinsics.checkNotNullExpressionValue(resultImage, "findViewById(...)");
            this.imageView = (ImageView) resultImage;
            View nameView = view.findViewById(R.id.tvResultName);
            Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
            this.titleText = (TextView) nameView;
            View subtitleView = view.findViewById(R.id.tvResultSubtitle);
            Intrinsics.checkNotNullExpressionValue(subtitleView, "findViewById(...)");
            this.subtitleText = (TextView) subtitleView;
            View typeView = view.findViewById(R.id.tvResultType);
            Intrinsics.checkNotNullExpressionValue(typeView, "findViewById(...)");
            this.typeText = (TextView) typeView;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchResultViewHolder viewHolder = (SearchResultViewHolder) holder;
        SearchResult searchResult = (SearchResult) getItem(position);
        Intrinsics.checkNotNull(searchResult);
        viewHolder.titleText.setText(searchResult.getName());
        viewHolder.subtitleText.setText(searchResult.getSubtitle());
        TextView typeText = viewHolder.typeText;
        // Known result types get a display label, any other type is shown as is
        String type = searchResult.getType();
        // The hash narrows the type to a candidate and equals then confirms it: doctor shows as
        // Specialist, visiting_doctor as Visiting Dr. and test as Lab Test. Any other string,
        // including one that only shares a hash, shows its raw type.
        int typeHash = type.hashCode();
        typeText.setText(typeHash != -1326477025 ? typeHash != -655089753 ? (typeHash == 3556498 && type.equals("test")) ? "Lab Test" : searchResult.getType() : type.equals("visiting_doctor") ? "Visiting Dr." : searchResult.getType() : !type.equals("doctor") ? searchResult.getType() : "Specialist");
        String image = searchResult.getImage();
        View view = viewHolder.itemView;
        int placeholderRes = R.drawable.ic_person;
        ImageView imageView = viewHolder.imageView;
        // A null or empty URL uses a local icon: a test result gets ic_lab and every other type
        // keeps ic_person. Otherwise Glide loads the URL centre-cropped and shows ic_person until
        // it arrives.
        if (image == null || image.length() == 0) {
            if (Intrinsics.areEqual(searchResult.getType(), "test")) {
                placeholderRes = R.drawable.ic_lab;
            }
            imageView.setImageResource(placeholderRes);
        } else {
            ((RequestBuilder) ((RequestBuilder) Glide.with(view.getContext())
                    .load(searchResult.getImage()).placeholder(R.drawable.ic_person)).centerCrop()).into(imageView);
        }
        // Set on every bind, so a recycled row reports the result it shows now, not the one it
        // held before.
        view.setOnClickListener(new ClickActionListener(2, this, searchResult));
    }
}
