/*
 * Lists videos in a RecyclerView as cards, each with a thumbnail and a title. onCreateViewHolder
 * inflates item_video and builds an ItemVideoBinding only when both child views are found.
 * onBindViewHolder reads the video at that position from videos, loads its thumbnail with Glide
 * and sets a click listener on the card. getItemCount reports the size of the same list.
 */
package app.ui.adapters;

import app.ui.ItemVideoBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrevik.raigarh.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Rows come straight from videos by position, and getItemCount() reports its size.
 */
public final class VideoAdapter extends RecyclerView.Adapter {
    /**
     * Takes the selected video; it is held here, and the card's click listener receives this
     * adapter.
     */
    public final Function1<YouTubeVideo, Unit> listener;
    /**
     * Starts as an empty list, so the adapter shows no rows until a list is assigned.
     */
    public List<YouTubeVideo> videos;

    public VideoAdapter(Function1<YouTubeVideo, Unit> listener) {
        this.listener = listener;
        this.videos = CollectionsKt.emptyList();
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ItemVideoBinding binding;

        public VideoViewHolder(ItemVideoBinding binding) {
            // The root must be a MaterialCardView; it becomes the holder's itemView.
            super((MaterialCardView) binding.root);
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        // missingId always holds the id checked last, so the exception names the first view the layout
        // lacks.
        int missingId = R.id.ivThumbnail;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivThumbnail);
        if (imageView != null) {
            missingId = R.id.tvVideoTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvVideoTitle);
            if (textView != null) {
                // Reached only when both views exist; the inflated root itself is cast to
                // MaterialCardView.
                return new VideoViewHolder(new ItemVideoBinding((MaterialCardView) view, imageView, textView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        // position comes from RecyclerView and stays below videos.size(), the count that
        // getItemCount reports.
        YouTubeVideo video = this.videos.get(position);
        Intrinsics.checkNotNullParameter(video, "video");
        ItemVideoBinding binding = viewHolder.binding;
        ((TextView) binding.titleText).setText(video.title);
        // ic_person is shown while the thumbnail URL loads.
        ImageView imageView = (ImageView) binding.thumbnailImage;
        ((RequestBuilder) Glide.with(imageView.getContext()).load(video.thumbnailUrl).placeholder(R.drawable.ic_person)).into(imageView);
        ((MaterialCardView) binding.root).setOnClickListener(new SelectionClickListener(5, this, video));
    }

    @Override
    public final int getItemCount() {
        return this.videos.size();
    }
}
