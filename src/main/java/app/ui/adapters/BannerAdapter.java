/*
 * Binds a list of banners into RecyclerView rows; each banner has an optional title, image and
 * action button. Every bind first shows the loading overlays. It then either starts a Glide image
 * load, whose BannerImageTarget hides the overlays when the image arrives or fails, or, for a
 * banner with no image, hides them at once and shows the default placeholder. A button tap goes
 * through SelectionClickListener kind 0 to the callbacks passed into the constructor. The adapter
 * only reads the banners list and never assigns it.
 */
package app.ui.adapters;

import app.ui.listeners.HomeResultHandler;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewTask;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.ApiBanner;
import com.galrevik.raigarh.data.api.RetrofitClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class BannerAdapter extends RecyclerView.Adapter {
    public final HomeResultHandler callbacks;
    /**
     * Starts as an empty list, so getItemCount returns 0 until banners are assigned.
     */
    public List<ApiBanner> banners = CollectionsKt.emptyList();

    /**
     * Holds the views of one item_banner row; its target field ties the holder to its current
     * image load.
     */
    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final MaterialButton button;
        public final ImageView image;
        public final View imageFrame;
        public final ProgressBar progress;
        public final View shimmerView;
        public final TextView title;
        // The target of the holder's current image request, cleared on the next bind.
        public BannerImageTarget target;

        public BannerViewHolder(View itemView) {
            super(itemView);
            View imageView = itemView.findViewById(R.id.ivBanner);
            this.image = (ImageView) imageView;

            View titleView = itemView.findViewById(R.id.tvBannerTitle);
            this.title = (TextView) titleView;

            View buttonView = itemView.findViewById(R.id.btnBookBanner);
            this.button = (MaterialButton) buttonView;

            View progressView = itemView.findViewById(R.id.bannerProgress);
            this.progress = (ProgressBar) progressView;

            View imageFrameView = itemView.findViewById(R.id.bannerSkeleton);
            this.imageFrame = imageFrameView;

            View shimmer = itemView.findViewById(R.id.bannerShimmer);
            this.shimmerView = shimmer;
        }
    }

    public BannerAdapter(HomeResultHandler callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final int getItemCount() {
        return this.banners.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder adapter, int i) {
        BannerViewHolder holder = (BannerViewHolder) adapter;
        ApiBanner banner = banners.get(i);
        View imageFrame = holder.imageFrame;
        // Every bind resets the loading overlays, because a recycled holder may
        // have had them hidden.
        imageFrame.setVisibility(View.VISIBLE);
        View progress = holder.progress;
        progress.setVisibility(View.VISIBLE);
        View shimmer = holder.shimmerView;
        shimmer.setVisibility(View.VISIBLE);
        // The task posted to the shimmer view runs on a later turn of the UI thread; the hide
        // paths look for an animator in the shimmer's tag and cancel it.
        shimmer.post(new ViewTask(shimmer, 0));

        TextView titleView = holder.title;
        String title = banner.getTitle();
        // A null or empty title hides the text view entirely instead of leaving blank space.
        if (title != null && title.length() != 0) {
            titleView.setText(banner.getTitle());
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        String image = banner.getImage();
        // Clearing the previous target stops a load started for an earlier banner in this recycled
        // holder from landing on the new one.
        Glide.with(holder.itemView.getContext()).clear(holder.target);
        int placeholderRes = R.drawable.banner_placeholder;
        if (image != null && image.length() != 0) {
            // Relative paths get the API base URL in front: an image of "/img/a.png" becomes
            // BASE_URL + "/img/a.png". Any value starting with lower-case "http" is used
            // unchanged, because the prefix test is case-sensitive.
            String imageUrl = StringsKt.startsWith(banner.getImage(), "http", false) ? banner.getImage() : RetrofitClient.INSTANCE.getBASE_URL() + banner.getImage();
            String title1 = banner.getTitle();

            // Placeholder picked from the banner title
            // "NICU" contains "ICU", so an NICU title is left to the next test.
            if (title1 != null && StringsKt.contains(title1, "ICU", true) && !StringsKt.contains(title1, "NICU", true)) {
                placeholderRes = R.drawable.icu;
            } else {
                String title2 = banner.getTitle();
                if (title2 != null && StringsKt.contains(title2, "NICU", true)) {
                    placeholderRes = R.drawable.nicu;
                } else {
                    String title3 = banner.getTitle();
                    // Like the other tests, this is a case-insensitive substring match, so any
                    // title containing "ot" in any case picks modular_ot. A title that matches
                    // none of the four tests keeps banner_placeholder.
                    if (title3 != null && StringsKt.contains(title3, "OT", true)) {
                        placeholderRes = R.drawable.modular_ot;
                    } else {
                        String title4 = banner.getTitle();
                        if (title4 != null && StringsKt.contains(title4, "Pharmacy", true)) {
                            placeholderRes = R.drawable.pharmacy;
                        }
                    }
                }
            }

            RequestBuilder<Drawable> request = Glide.with(holder.itemView.getContext()).load(imageUrl);
            RequestBuilder<Drawable> options = request.centerCrop().placeholder(placeholderRes).error(placeholderRes);
            // The target is kept on the holder so the next bind can clear it; placeholderRes
            // travels with it for the failure path.
            BannerImageTarget target = holder.target = new BannerImageTarget(holder, placeholderRes);
            options.into(target);
        } else {
            progress.setVisibility(View.GONE);
            imageFrame.setVisibility(View.GONE);
            shimmer.setVisibility(View.GONE);
            Object tag = shimmer.getTag();

            Animator animator = (Animator) (tag instanceof ObjectAnimator ? tag : null);
            if (animator != null) {
                animator.cancel();
            }

            // Clearing the tag leaves no stale animator reference on a recycled view.
            shimmer.setTag(null);

            holder.image.setImageResource(placeholderRes);
        }

        String buttonText = banner.getButtonText();
        MaterialButton button = holder.button;
        if (buttonText != null && buttonText.length() != 0) {
            button.setText(banner.getButtonText());
            button.setVisibility(View.VISIBLE);
            // A fresh listener on each bind captures this row's banner, so a recycled button never
            // reports the banner it showed before.
            button.setOnClickListener(new SelectionClickListener(0, this, banner));
        } else {
            button.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while the row still
        // gets the parent's layout parameters.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        return new BannerViewHolder(inflate);
    }
}
