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
 * Rows are read through m(i) and compared by SearchResultDiffCallback. clickListener is kept for
 * the click handling that each bind sets up.
 */
public final class SearchResultAdapter extends ListAdapter<SearchResult, RecyclerView.ViewHolder> {
    public final HomeResultHandler clickListener;

    public SearchResultAdapter(HomeResultHandler homeResultHandler) {
        super(new SearchResultDiffCallback());
        this.clickListener = homeResultHandler;
    }

    public static final class SearchResultDiffCallback extends DiffUtil.ItemCallback {
        /**
         * a compares whole results with equals, so a change in any field counts as a change.
         */
        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            return ((SearchResult) obj).equals((SearchResult) obj2);
        }

        /**
         * b matches on both id and type, so a "doctor" and a "test" that share an id stay separate
         * items.
         */
        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            SearchResult searchResult = (SearchResult) obj;
            SearchResult searchResult2 = (SearchResult) obj2;
            return searchResult.getId() == searchResult2.getId() && Intrinsics.areEqual(searchResult.getType(), searchResult2.getType());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only so layout params resolve.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_result, viewGroup, false);
        Intrinsics.checkNotNull(viewInflate);
        return new SearchResultViewHolder(viewInflate);
    }

    public static final class SearchResultViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView subtitleText;
        public final TextView titleText;
        public final TextView typeText;

        /**
         * Each holder looks up its views once and keeps them across binds.
         */
        public SearchResultViewHolder(View view) {
            super(view);
            View viewFindViewById = view.findViewById(R.id.ivResult);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
            this.imageView = (ImageView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.tvResultName);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
            this.titleText = (TextView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(R.id.tvResultSubtitle);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
            this.subtitleText = (TextView) viewFindViewById3;
            View viewFindViewById4 = view.findViewById(R.id.tvResultType);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
            this.typeText = (TextView) viewFindViewById4;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SearchResultViewHolder searchResultViewHolder = (SearchResultViewHolder) holder;
        SearchResult searchResult = (SearchResult) getItem(i);
        Intrinsics.checkNotNull(searchResult);
        searchResultViewHolder.titleText.setText(searchResult.getName());
        searchResultViewHolder.subtitleText.setText(searchResult.getSubtitle());
        TextView textView = searchResultViewHolder.typeText;
        // Known result types get a display label, any other type is shown as is
        String type = searchResult.getType();
        int iHashCode = type.hashCode();
        // The hash comparison only narrows the choice and equals decides. A type whose hash
        // collides still falls back to its raw text.
        textView.setText(iHashCode != -1326477025 ? iHashCode != -655089753 ? (iHashCode == 3556498 && type.equals("test")) ? "Lab Test" : searchResult.getType() : type.equals("visiting_doctor") ? "Visiting Dr." : searchResult.getType() : !type.equals("doctor") ? searchResult.getType() : "Specialist");
        String image = searchResult.getImage();
        View view = searchResultViewHolder.itemView;
        int i2 = R.drawable.ic_person;
        ImageView imageView = searchResultViewHolder.imageView;
        // A null or empty image uses a local drawable. Tests get their own, and everything else
        // gets the default that also serves as the Glide placeholder below.
        if (image == null || image.length() == 0) {
            if (Intrinsics.areEqual(searchResult.getType(), "test")) {
                i2 = R.drawable.ic_lab;
            }
            imageView.setImageResource(i2);
        } else {
            ((RequestBuilder) ((RequestBuilder) Glide.with(view.getContext())
                    .load(searchResult.getImage()).placeholder(R.drawable.ic_person)).centerCrop()).into(imageView);
        }
        // The listener is replaced on every bind so a recycled row reports its current result, not
        // one bound earlier.
        view.setOnClickListener(new ClickActionListener(2, this, searchResult));
    }
}
