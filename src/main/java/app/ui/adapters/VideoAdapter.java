package app.ui.adapters;

import app.ui.ReportsFragmentBinding;
import app.ui.listeners.HomeListHandler;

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
    public final Function1<YouTubeVideo, Unit> listener;
    public List<YouTubeVideo> videos;

    public VideoAdapter(Function1<YouTubeVideo, Unit> homeListHandler) {
        this.listener = homeListHandler;
        this.videos = CollectionsKt.emptyList();
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ReportsFragmentBinding binding;

        public VideoViewHolder(ReportsFragmentBinding reportsFragmentBinding) {
            super((MaterialCardView) reportsFragmentBinding.root);
            this.binding = reportsFragmentBinding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false);
        // i always holds the id checked last, so the exception names the first view the layout
        // lacks.
        int i = R.id.ivThumbnail;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivThumbnail);
        if (imageView != null) {
            i = R.id.tvVideoTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvVideoTitle);
            if (textView != null) {
                return new VideoViewHolder(new ReportsFragmentBinding((MaterialCardView) viewInflate, imageView, textView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        YouTubeVideo youTubeVideo = this.videos.get(i);
        Intrinsics.checkNotNullParameter(youTubeVideo, "video");
        ReportsFragmentBinding reportsFragmentBinding = videoViewHolder.binding;
        ((TextView) reportsFragmentBinding.titleText).setText(youTubeVideo.title);
        ImageView imageView = (ImageView) reportsFragmentBinding.thumbnailImage;
        ((RequestBuilder) Glide.with(imageView.getContext()).load(youTubeVideo.thumbnailUrl).placeholder(R.drawable.ic_person)).into(imageView);
        ((MaterialCardView) reportsFragmentBinding.root).setOnClickListener(new SelectionClickListener(5, this, youTubeVideo));
    }

    @Override
    public final int getItemCount() {
        return this.videos.size();
    }
}
